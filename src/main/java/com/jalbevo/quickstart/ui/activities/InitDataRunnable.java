/*
 * Marks first-run setup as done by clearing the isFirstInit preference, then shows a long toast.
 */
package com.jalbevo.quickstart.ui.activities;

import app.info.ToastUtil;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstartpro.R;

class InitDataRunnable implements Runnable {
    final SearchActivity activity;

    InitDataRunnable(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // apply writes in the background, so the toast does not wait for disk.
        App.prefs.edit().putBoolean("isFirstInit", false).apply();
        ToastUtil.showLongToastRes(R.string.main_init_data);
    }
}
