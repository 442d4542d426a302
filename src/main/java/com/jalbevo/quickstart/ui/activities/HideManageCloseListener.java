/*
 * Click handler that ends the given HideManageActivity with finish, whichever view was clicked.
 */
package com.jalbevo.quickstart.ui.activities;

import android.view.View;

class HideManageCloseListener implements View.OnClickListener {
    final HideManageActivity activity;

    HideManageCloseListener(HideManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
