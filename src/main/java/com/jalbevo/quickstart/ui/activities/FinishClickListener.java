/*
 * Click handler that closes the favorite app management screen by finishing its activity.
 */
package com.jalbevo.quickstart.ui.activities;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final FavoriteAppManageActivity activity;

    FinishClickListener(FavoriteAppManageActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
