package com.jalbevo.quickstart.ui.activities;

import android.content.DialogInterface;

import app.launcher.AppListSorter;
import app.launcher.SorterHolder;
import app.info.ToastUtil;
import com.jalbevo.quickstart.other.App;

class SortOrderDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    SortOrderDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The chosen index is the order type. It is set before the search so the refreshed list
        // and the toast use it, and it is stored as "orderType".
        AppListSorter.setOrderType(which);
        App.prefs.edit().putInt("orderType", which).apply();
        activity.updateAppList(SorterHolder.sorter.search(activity.searchEt.getText().toString()), true);
        dialog.dismiss();
        ToastUtil.showShortToast("已切换排序方式：" + AppListSorter.getOrderTypeName());

    }
}
