/*
 * Passes App state events on to MainActivity: an update reloads the app list, and any state other
 * than 0 redraws the app grid.
 */
package com.jalbevo.quickstart.ui.activities;

import com.jalbevo.quickstart.other.App;

class MainAppListener implements App.StateListener {
    final MainActivity activity;

    MainAppListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdate() {
        activity.refreshAppList();
    }

    @Override
    public void onStateChanged(int state, boolean changeBundle) {
        // State 0 is skipped; EnableAppCallback sends 0 only after it has already redrawn the grid
        // itself.
        if (state != 0) {
            activity.appAdapter.notifyDataSetChanged();
        }
    }
}
