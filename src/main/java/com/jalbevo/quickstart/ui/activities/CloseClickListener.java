package com.jalbevo.quickstart.ui.activities;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final BookmarkListActivity activity;

    CloseClickListener(BookmarkListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Closes the whole bookmark list activity.
        activity.finish();
    }
}
