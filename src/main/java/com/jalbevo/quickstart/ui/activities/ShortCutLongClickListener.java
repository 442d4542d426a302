package com.jalbevo.quickstart.ui.activities;

import android.view.View;

import app.overlay.VibrateClickListener;
import com.jalbevo.quickstart.entity.MyShortCut;
import com.jalbevo.quickstartpro.R;

class ShortCutLongClickListener extends VibrateClickListener {
    final MainActivity activity;

    ShortCutLongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onViewLongClick(View v) {
        // The tag under R.integer.app_info_tag must be a MyShortCut or absent. Any other type
        // throws ClassCastException.
        MyShortCut shortCut = (MyShortCut) v.getTag(R.integer.app_info_tag);
        activity.openShortcut(shortCut);
        return true;
    }
}
