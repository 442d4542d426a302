/*
 * Dialog button handler that closes the rename dialog and starts an ExportThread, which shares the
 * APK under the name typed into the input field on a new thread.
 */
package app.info;

import android.content.DialogInterface;
import android.widget.EditText;

class ExportNameListener implements DialogInterface.OnClickListener {
    final EditText input;
    final ShareRenameDialog owner;

    ExportNameListener(ShareRenameDialog shareRenameDialog, EditText editText) {
        owner = shareRenameDialog;
        this.input = editText;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        new ExportThread(this).start();
    }
}
