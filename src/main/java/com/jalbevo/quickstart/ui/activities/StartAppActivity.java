/*
 * Invisible launch trampoline. It reads package, class, action, uid, uri and type from intent
 * extras, starts the target, and finishes with no animation. When package and class are both given
 * and the app's status check fails, it queues an enable command on a root shell and leaves the
 * launch to StartAppCallback. If root is missing or a check throws, it finishes at once. Otherwise
 * LaunchHelper.launchAppMaybeRoot does the launch.
 */
package com.jalbevo.quickstart.ui.activities;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import app.info.AppListHelper;
import app.info.LaunchHelper;
import app.info.ToastUtil;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstartpro.R;
import com.stericson.RootShell.RootShell;
import com.stericson.RootShell.exceptions.RootDeniedException;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

public class StartAppActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);
        String packageName = getIntent().getStringExtra("pn");
        String className = getIntent().getStringExtra("cls");
        String action = getIntent().getStringExtra("act");
        // -9999999 marks a missing uid
        Integer uid = getIntent().getIntExtra("uid", -9999999);
        // Boxed as Integer so null can stand for no uid; an intent without uid passes null to
        // buildEnableCommand.
        if (uid == -9999999) uid = null;
        String uri = getIntent().getStringExtra("uri");
        String type = getIntent().getStringExtra("type");
        // Without both names the status check is skipped, and launchAppMaybeRoot gets the extras
        // as they are, nulls included.
        if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(className)) {
            try {
                // A disabled app is enabled through a root shell before it is launched
                if (!AppListHelper.isStatusOk(App.instance, packageName)) {
                    if (RootShell.isRootAvailable()) {
                        RootShell.getShell(true).add(new StartAppCallback(this, 1, new String[]{LaunchHelper.buildEnableCommand(packageName, uid)}, packageName, className, action, uri, type));
                    } else {
                        ToastUtil.showFormattedResToast(R.string.no_root_permission, new Object[0]);
                        finish();
                    }
                    // Returning here skips the normal launch below, since StartAppCallback or the
                    // toast branch has taken over.
                    return;
                }
            } catch (PackageManager.NameNotFoundException | IOException | TimeoutException | RootDeniedException e) {
                // Any failure during the check or root setup closes the activity without
                // launching.
                finish();
                return;
            }
        }
        LaunchHelper.launchAppMaybeRoot(this, true, packageName, className, action, uri, type);
        finish();
        // Zero animations, so the trampoline leaves no visible transition.
        overridePendingTransition(0, 0);
    }
}
