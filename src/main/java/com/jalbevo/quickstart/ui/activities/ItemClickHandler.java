package com.jalbevo.quickstart.ui.activities;

import android.view.View;

import app.overlay.SwipeListener;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstartpro.R;

/**
 * Down falls back to up, and right falls back to left. Left runs the long-click listener stored on
 * the view.
 */
class ItemClickHandler extends SwipeListener {
    final MainActivity activity;

    ItemClickHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onSwipeDown(View v) {
        return onSwipeUp(v);
    }

    @Override
    public boolean onSwipeLeft(View v) {
        View.OnLongClickListener listener = (View.OnLongClickListener) v.getTag(R.integer.key_long_click_tag);
        if (listener != null) {
            return listener.onLongClick(v);
        } else {
            return false;
        }
    }

    @Override
    public boolean onSwipeRight(View v) {
        return onSwipeLeft(v);
    }

    @Override
    public boolean onSwipeUp(View v) {
        if (App.numStartAppEnable) {
            // The view tag must be a numeric string; for example, "5" gives key 5. Otherwise this
            // throws.
            int keyNum = Integer.valueOf(v.getTag().toString());
            activity.onContactKeyPressed(keyNum);
            return true;
        } else {
            return onSwipeLeft(v);
        }
    }
}
