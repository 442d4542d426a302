package com.jalbevo.quickstart.ui.activities;

import android.view.View;

class EditModeLongClickListener implements View.OnLongClickListener {
    final MainActivity activity;

    EditModeLongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        // The field is cleared before setDemoMode runs, so it already reads false there.
        activity.demoMode = false;
        activity.setDemoMode(false);
        return true;
    }
}
