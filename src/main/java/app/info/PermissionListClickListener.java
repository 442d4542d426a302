/*
 * Click handler for AppInfoDialog that reloads the package's PackageInfo with its requested
 * permissions, stores it back into owner.packageInfo, and shows the permissions in a numbered
 * dialog. A package with no requested permissions leaves that array null, so the loop throws and,
 * like any other failure, ends in a toast with the exception message.
 */
package app.info;

import android.content.pm.PackageManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

class PermissionListClickListener implements View.OnClickListener {
    final AppInfoDialog owner;

    PermissionListClickListener(AppInfoDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        try {
            owner.packageInfo = owner.context.getPackageManager().getPackageInfo(owner.packageName, PackageManager.GET_PERMISSIONS);
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < owner.packageInfo.requestedPermissions.length; ++i) {
                // Entries are numbered from 1 as "1 | <permission>", each followed by a blank
                // line.
                builder.append(i + 1).append(" | ").append(owner.packageInfo.requestedPermissions[i]).append("\n\n");
            }

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(owner.context);
            dialogBuilder.setPositiveButton("确定", null);
            dialogBuilder.setTitle("权限数：" + owner.packageInfo.requestedPermissions.length);
            dialogBuilder.setMessage(builder.toString());
            dialogBuilder.show();
        } catch (Exception e) {
            ToastUtil.showFormattedToast(e.getMessage());
        }
    }
}
