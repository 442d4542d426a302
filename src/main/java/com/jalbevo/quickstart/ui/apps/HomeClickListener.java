/*
 * Opens MainActivity from the search dialog and then moves the whole task to the back, so the app
 * leaves the foreground right after the launch.
 */
package com.jalbevo.quickstart.ui.apps;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalbevo.quickstart.ui.activities.MainActivity;

class HomeClickListener implements View.OnClickListener {
    final AppSearchDialog host;
    final Activity activity;

    HomeClickListener(AppSearchDialog dialog, Activity activity) {
        host = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.moveTaskToBack(true);
    }
}
