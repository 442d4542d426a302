package com.jalbevo.quickstart.ui.activities;

import android.content.Intent;

import app.info.LaunchHelper;
import com.jalbevo.quickstart.other.GestureListener;

/**
 * Gesture action 8: opens the app collection bar, as quick menu item 11 does.
 */
class OpenCollectDialogAction implements GestureListener {
    final MainActivity activity;
    OpenCollectDialogAction(MainActivity a) {
        this.activity = a;
    }
    @Override
    public void onGesture() {
        Intent intent = new Intent(activity, AppCollectDialogActivity.class);
        LaunchHelper.hideFromRecents(intent);
        activity.startActivity(intent);
    }
}
