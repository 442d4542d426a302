package com.jalbevo.quickstart.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.info.LaunchHelper;
import com.jalbevo.quickstart.other.App;

/**
 * The launcher entry, also opened by the notification (starttype 1), the float ball (2) and the
 * quick-settings tile (3); each of those opens the search popup when its page's choice is "1",
 * else the main screen. It closes itself.
 */
public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int type = getIntent().getIntExtra("starttype", 0);
        String key = type == 1 ? "notifySearchType" : type == 2 ? "floatSearchType" : type == 3 ? "tileSearchType" : null;
        if (key != null && "1".equals(App.prefs.getString(key, "0"))) LaunchHelper.openSearch(this);
        else startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
