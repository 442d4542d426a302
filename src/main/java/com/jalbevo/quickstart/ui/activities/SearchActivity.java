/*
 * Host activity for the app search dialog. onCreate registers a state listener and a broadcast
 * receiver for layout changes, builds an AppSearchDialog from the cached installed apps, may start
 * SearchThread, and then shows the dialog. loadApps reads the visible packages and either fills
 * the cache and messages the handler or starts first-time setup; either way it then asks
 * AppDataManager to refresh. Back moves the task to the background instead of finishing, so the
 * activity and its dialog are kept.
 */
package com.jalbevo.quickstart.ui.activities;

import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;

import app.info.AppDataManager;
import app.info.LaunchHelper;
import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.ui.apps.AppSearchDialog;

import java.util.List;

public class SearchActivity extends androidx.appcompat.app.AppCompatActivity {
    AppSearchDialog dialog;
    private BroadcastReceiver receiver = new UpdateReceiver(this);
    /**
     * Built when the activity is constructed, so it uses that thread's looper; loadApps sends
     * message 0 to it after filling the cache.
     */
    Handler handler = new Handler(new SearchHandlerCallback(this));
    private App.StateListener appListener = new AppEventListener(this);
    private DialogInterface.OnDismissListener dismissListener = new SearchDismissListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LaunchHelper.setImmersiveWindow(getWindow());
        App.addStateListener(appListener);
        dialog = new AppSearchDialog(this, App.instance.getInstalledApps());
        registerReceiver(receiver, new IntentFilter("com.jalbevo.quickstartpro.APP_UPDATE_INPUT_COLUMN_ROW"));
        // isUpdate defaults to true, so the reload thread runs unless the caller passes false.
        if (getIntent().getBooleanExtra("isUpdate", true)) new SearchThread(this).start();
        dialog.showDialog().setOnDismissListener(dismissListener);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A second launch while the dialog is open keeps the existing dialog; otherwise a fresh
        // one is built from the current app list.
        if (dialog.getDialog().isShowing()) return;
        dialog = new AppSearchDialog(this, App.instance.getInstalledApps());
        dialog.showDialog().setOnDismissListener(dismissListener);
    }

    final void loadApps() {
        List<MyPackageInfo> packageInfoList = AppDataManager.loadVisiblePackages();
        // An empty result starts first-time setup only while the isFirstInit preference is true,
        // and errors from that check are swallowed.
        if (packageInfoList.isEmpty()) {
            try {
                if (App.prefs.getBoolean("isFirstInit", true)) runOnUiThread(new InitDataRunnable(this));
            } catch (Exception ignore) {
            }
        } else {
            App.instance.setInstalledApps(packageInfoList);
            handler.sendEmptyMessage(0);
        }
        // Runs in both branches, so a refresh is requested even when the cache was just filled.
        AppDataManager.refresh(new SearchRefreshCallback(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // unregisterReceiver throws if the receiver is not registered; the catch lets teardown
            // go on to remove the state listener.
            unregisterReceiver(receiver);
        } catch (Exception ignored) {
        }
        App.removeStateListener(appListener);
    }

    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }
}
