/*
 * Receives the multi-select result of the favorite picker and rebuilds the favorite list of the
 * activity reached through LoadAppsRunnable and FavoriteLoadThread.
 */
package com.jalbevo.quickstart.ui.activities;

import android.view.View;

import app.info.LaunchHelper;

import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstart.ui.apps.AppSelectDialog;

import java.util.Collections;
import java.util.List;

class AppSelectCallback implements AppSelectDialog.OnAppSelectedListener{
    final LoadAppsRunnable owner;
    AppSelectCallback(LoadAppsRunnable o){
        this.owner = o;
    }
    @Override
    public void onAppSelected(MyPackageInfo info) {

    }

    @Override
    public void onAppsSelected(List<MyPackageInfo> list) {
        // Merges the chosen apps with the current items under the activity's favoriteId, then
        // sorts the merged list with the activity's comparator before it is shown.
        List<MyPackageInfo> packageInfos = LaunchHelper.syncFavoriteApps(list, owner.owner.activity.adapter.items, owner.owner.activity.favoriteId);
        Collections.sort(packageInfos, owner.owner.activity.comparator);
        owner.owner.activity.adapter.setItems(packageInfos);
        owner.owner.activity.adapter.notifyDataSetChanged();
        // The empty hint is visible only when the rebuilt list has no items.
        owner.owner.activity.emptyHint.setVisibility(
                owner.owner.activity.adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
