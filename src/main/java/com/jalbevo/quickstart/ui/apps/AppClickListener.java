package com.jalbevo.quickstart.ui.apps;

import android.view.View;

import com.jalbevo.quickstart.entity.MyPackageInfo;

class AppClickListener implements View.OnClickListener {

    final AppSearchDialog.AppSearchAdapter holder;
    final MyPackageInfo info;

    AppClickListener(AppSearchDialog.AppSearchAdapter holder, MyPackageInfo info) {
        this.holder = holder;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        holder.outer.launchApp(info);
    }
}
