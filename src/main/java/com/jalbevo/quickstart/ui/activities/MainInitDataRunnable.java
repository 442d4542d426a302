package com.jalbevo.quickstart.ui.activities;

import app.info.ToastUtil;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstartpro.R;

class MainInitDataRunnable implements Runnable {
    final MainActivity activity;

    MainInitDataRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // apply writes asynchronously. The flag is cleared before the toast is shown.
        App.prefs.edit().putBoolean("isFirstInit", false).apply();
        ToastUtil.showLongToastRes(R.string.main_init_data);
    }
}
