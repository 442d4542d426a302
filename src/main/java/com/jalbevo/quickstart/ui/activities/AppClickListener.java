/*
 * Click handler bound to one app entry; a tap passes that stored entry to the adapter's activity
 * through launchApp.
 */
package com.jalbevo.quickstart.ui.activities;

import android.view.View;

import com.jalbevo.quickstart.entity.MyPackageInfo;

class AppClickListener implements View.OnClickListener {
    final MainActivity.PackageAdapter adapter;
    final MyPackageInfo info;
    AppClickListener(MainActivity.PackageAdapter a,MyPackageInfo i){
        this.adapter = a;
        this.info = i;
    }
    @Override
    public void onClick(View v) {
        adapter.activity.launchApp(info);
    }
}
