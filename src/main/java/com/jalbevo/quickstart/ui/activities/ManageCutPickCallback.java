/*
 * Handles an app picker's result: a single chosen app becomes the target of the held shortcut,
 * which is saved, announced by a config-changed broadcast and shown by refreshing the owning
 * activity's list.
 */
package com.jalbevo.quickstart.ui.activities;

import app.info.LaunchHelper;
import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstart.entity.MyShortCut;
import com.jalbevo.quickstart.other.DaoManager;
import com.jalbevo.quickstart.ui.apps.AppSelectDialog;

import java.util.List;

class ManageCutPickCallback implements AppSelectDialog.OnAppSelectedListener {
    final ShortCutEditCallback outer;
    final MyShortCut cut;

    ManageCutPickCallback(ShortCutEditCallback outer, MyShortCut cut) {
        this.outer = outer;
        this.cut = cut;
    }

    /**
     * Multi-app selections are ignored.
     */
    @Override
    public void onAppsSelected(List<MyPackageInfo> infos) {
    }

    @Override
    public void onAppSelected(MyPackageInfo info) {
        cut.setLauncherId(info.getLauncherId());
        // Marks the shortcut as a plain app launch and drops it from favourites.
        cut.setOnlyApp(true);
        cut.setIsFavourite(false);
        cut.setUid(info.getUid());
        DaoManager.getInstance().getMyShortCutDao().insertOrReplace(cut);
        LaunchHelper.broadcastConfigChanged(6);
        outer.activity.adapter.notifyDataSetChanged();
    }
}
