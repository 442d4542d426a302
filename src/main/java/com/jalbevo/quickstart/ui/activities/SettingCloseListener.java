/*
 * Click handler that finishes the SettingActivity it was given, closing that screen.
 */
package com.jalbevo.quickstart.ui.activities;

import android.view.View;

class SettingCloseListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingCloseListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
