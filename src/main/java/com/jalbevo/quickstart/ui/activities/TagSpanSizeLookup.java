/*
 * Span sizes for MainActivity's app grid: an AppInfoTag item, or every item while App.listMode is
 * on, returns appRows, and other apps return 1.
 */
package com.jalbevo.quickstart.ui.activities;

import androidx.recyclerview.widget.GridLayoutManager;

import com.jalbevo.quickstart.entity.AppInfoTag;
import com.jalbevo.quickstart.other.App;

class TagSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final MainActivity activity;

    TagSpanSizeLookup(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        // Tags and list mode take the whole row
        if (activity.appAdapter.getPackageInfoList().get(position) instanceof AppInfoTag || App.listMode) {
            // Example: with appRows at 5, a tag returns 5 and fills the row, while an app returns
            // 1 and shares it with four others.
            return activity.appRows;
        } else {
            return 1;
        }
    }
}
