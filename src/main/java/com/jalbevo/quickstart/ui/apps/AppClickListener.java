/*
 * Click handler for one row of the search list: it keeps the row's adapter and package info, and
 * on a tap asks the adapter's outer dialog to launch that app.
 */
package com.jalbevo.quickstart.ui.apps;

import android.view.View;

import com.jalbevo.quickstart.entity.MyPackageInfo;

class AppClickListener implements View.OnClickListener {

    final AppSearchDialog.AppSearchAdapter adapter;
    final MyPackageInfo info;

    AppClickListener(AppSearchDialog.AppSearchAdapter adapter, MyPackageInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        adapter.outer.launchApp(info);
    }
}
