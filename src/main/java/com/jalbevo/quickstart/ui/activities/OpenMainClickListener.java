package com.jalbevo.quickstart.ui.activities;

import android.content.Intent;
import android.view.View;

class OpenMainClickListener implements View.OnClickListener {
    final AppCollectDialogActivity activity;

    OpenMainClickListener(AppCollectDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens MainActivity on top; the collect dialog activity is not finished here.
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
