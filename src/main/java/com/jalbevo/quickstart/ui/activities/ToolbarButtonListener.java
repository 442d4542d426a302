package com.jalbevo.quickstart.ui.activities;

import android.view.View;

import app.overlay.VibrateClickListener;

class ToolbarButtonListener extends VibrateClickListener {
    final MainActivity activity;

    ToolbarButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View v) {
        if (activity.enterGestures.getOnClick() != null) {
            activity.enterGestures.getOnClick().onGesture();
        }
    }

    @Override
    public boolean onViewLongClick(View v) {
        try {
            // In contact mode a long press dials the typed text instead of running the configured
            // long-press action.
            if (activity.contactMode) {
                String number = activity.searchEt.getText().toString();
                if (!number.isEmpty()) {
                    activity.dialPhone(number, true);
                }
                // Consumed even when the input is empty, so nothing else handles it.
                return true;
            }
            activity.enterGestures.getOnLongPress().onGesture();
        } catch (Exception e) {
        }
        return true;
    }
}
