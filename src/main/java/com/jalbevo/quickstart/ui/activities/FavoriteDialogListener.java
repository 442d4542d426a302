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
    final DragItemViewHolder adapter;
    final FavoriteAppManageActivity.FavoriteAppAdapter holder;

    FavoriteDialogListener(FavoriteAppManageActivity.FavoriteAppAdapter holder, MyPackageInfo info, FavoriteApp app, DragItemViewHolder adapter) {
        this.holder = holder;
        this.info = info;
        this.app = app;
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            LaunchHelper.startLauncherActivity(AppListHelper.LauncherIdCodec.getPackageName2(info.getLauncherId()),
                    AppListHelper.LauncherIdCodec.getClassName2(info.getLauncherId()), App.instance.findUserHandle(info.getUid()));
        } else if (which == 1) {
            androidx.appcompat.app.l.a_2 delete = new androidx.appcompat.app.l.a_2(holder.activity);
            delete.b(R.string.hint);
            delete.a(R.string.delete_hint);
            delete.d(R.string.confirm, new DeleteFavoriteListener(this));
            delete.b(R.string.cancel, null);
            delete.c();
        }
    }
}
