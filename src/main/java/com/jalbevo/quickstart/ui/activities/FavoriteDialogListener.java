/*
 * Click handler for the action list shown for a favourite app in FavoriteAppManageActivity. Item 0
 * launches the app: it decodes the package and class from the stored launcher id and resolves the
 * user handle from the uid. Item 1 opens a confirm dialog whose positive button runs
 * DeleteFavoriteListener. That listener reads this instance's info, app, holder and adapter
 * fields.
 */
package com.jalbevo.quickstart.ui.activities;

import android.content.DialogInterface;

import app.info.AppListHelper;
import app.info.LaunchHelper;
import app.ui.adapter.DragItemViewHolder;
import com.jalbevo.quickstart.entity.FavoriteApp;
import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstartpro.R;

class FavoriteDialogListener implements DialogInterface.OnClickListener {
    final MyPackageInfo info;
    final FavoriteApp app;
    final DragItemViewHolder holder;
    final FavoriteAppManageActivity.FavoriteAppAdapter adapter;

    FavoriteDialogListener(FavoriteAppManageActivity.FavoriteAppAdapter adapter, MyPackageInfo info, FavoriteApp app, DragItemViewHolder holder) {
        this.adapter = adapter;
        this.info = info;
        this.app = app;
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any other index does nothing.
        if (which == 0) {
            LaunchHelper.startLauncherActivity(AppListHelper.LauncherIdCodec.getPackageName2(info.getLauncherId()),
                    AppListHelper.LauncherIdCodec.getClassName2(info.getLauncherId()), App.instance.findUserHandle(info.getUid()));
        } else if (which == 1) {
            androidx.appcompat.app.AlertDialog.Builder delete = new androidx.appcompat.app.AlertDialog.Builder(adapter.activity);
            delete.setTitle(R.string.hint);
            delete.setMessage(R.string.delete_hint);
            // The listener receives this instance, so the delete acts on the same entry, row and
            // adapter that opened the menu.
            delete.setPositiveButton(R.string.confirm, new DeleteFavoriteListener(this));
            delete.setNegativeButton(R.string.cancel, null);
            delete.show();
        }
    }
}
