/*
 * Dialog button handler that shares the rename dialog's APK under its app label with a null name,
 * using the handler of the dialog's owner.
 */
package app.info;

import android.content.DialogInterface;

class ExportApkListener implements DialogInterface.OnClickListener {
    final ShareRenameDialog owner;

    ExportApkListener(ShareRenameDialog shareRenameDialog) {
        owner = shareRenameDialog;
    }

    public void onClick(DialogInterface dialog, int which) {
        LaunchHelper.sendShareMessage(owner.owner.handler, owner.appLabel, owner.apkFile, null);
    }
}
