/*
 * Click handler that sends the task to the background with a fade-in transition, but only outside
 * homeMode and when App's isClickOtherClose() is true; otherwise the click does nothing.
 */
package com.jalbevo.quickstart.ui.activities;

import android.view.View;

import com.jalbevo.quickstart.other.App;

class MainBackClickListener implements View.OnClickListener {

    final MainActivity activity;
    MainBackClickListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        if (!activity.homeMode && App.instance.isClickOtherClose()) {
            activity.moveTaskToBack(true);
            activity.overridePendingTransition(android.R.anim.fade_in, 0);
        }
    }
}
