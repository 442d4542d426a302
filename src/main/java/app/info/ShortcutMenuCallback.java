/*
 * Handles taps and long presses in a shortcut list. A long press offers edit, add-to-desktop and
 * delete entries, which ShortcutDialogListener handles. A tap launches the shortcut's activity,
 * either directly or through root. When the package status check fails and root is available, it
 * instead queues a root shell command built by LaunchHelper.buildEnableCommand. The list dialog is
 * dismissed after a tap whatever happened.
 */
package app.info;

import android.app.Activity;

import com.jalbevo.quickstart.entity.MyShortCut;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.ui.apps.ShortcutListDialog;
import com.jalbevo.quickstart.ui.apps.ShortcutViewHolder;
import com.jalbevo.quickstartpro.R;
import com.stericson.RootShell.RootShell;
import com.stericson.RootShell.exceptions.RootDeniedException;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

final class ShortcutMenuCallback implements ShortcutListDialog.OnShortcutActionListener {
    final Activity activity;

    ShortcutMenuCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onShortcutLongClick(androidx.appcompat.app.AlertDialog dialog, ShortcutViewHolder viewHolder, MyShortCut item) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        builder.setTitle(R.string.title_select_item);
        builder.setItems(new String[]{App.instance.getString(R.string.edit), App.instance.getString(R.string.menu_title_add_shortcut), App.instance.getString(R.string.delete)}, new ShortcutDialogListener(this, item, viewHolder));
        builder.show();
        return true;
    }

    @Override
    public void onShortcutClick(androidx.appcompat.app.AlertDialog dialog, ShortcutViewHolder viewHolder, MyShortCut item) {
        try {
            // The package name is decoded from the shortcut's launcher id, and any exception from
            // here on ends in the open-failed toast.
            String packageName = AppListHelper.LauncherIdCodec.getPackageName2(item.getLauncherId());
            if (AppListHelper.isStatusOk(App.instance, packageName)) {
                // Exported activities start normally under the user handle found for the item's
                // uid; the others go through LaunchHelper.startActivityByRoot.
                if (item.getIsExported()) {
                    LaunchHelper.startLauncherActivity(packageName, item.getClassName(), App.instance.findUserHandle(item.getUid()));
                } else {
                    LaunchHelper.startActivityByRoot(packageName, item.getClassName());
                }
            } else if (RootShell.isRootAvailable()) {
                // IO failures and timeouts show the open-failed toast, root refusal its own.
                try {
                    // EnableShortcutTask receives the code 201, the command, the item and the
                    // package name, and the shell is requested with root.
                    RootShell.getShell(true).add(new EnableShortcutTask(this, 201,
                            new String[]{LaunchHelper.buildEnableCommand(packageName, item.getUid())},
                            item, packageName));
                } catch (IOException ioException) {
                    ToastUtil.showShortResToast(R.string.main_open_app_fail);
                } catch (TimeoutException timeoutException) {
                    ToastUtil.showShortResToast(R.string.main_open_app_fail);
                } catch (RootDeniedException rootException) {
                    ToastUtil.showShortResToast(R.string.no_root_permission);
                }
            }
        } catch (Exception ex) {
            ToastUtil.showShortResToast(R.string.main_open_app_fail);
        }
        // Reached on every path, including when the status check fails and root is unavailable; in
        // that case nothing is launched and no toast appears.
        dialog.dismiss();
    }
}
