/*
 * Turns broadcasts into updates of the main activity's layout, theme, icons, list and listener
 * bindings. All work is done directly on the activity inside onReceive, except type 12, which runs
 * a refresh on the activity's executor and reports back through handler message 1. Any exception
 * from any case is swallowed by the outer catch, so a bad broadcast fails silently.
 */
package com.jalbevo.quickstart.ui.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import app.launcher.SorterHolder;
import app.info.LaunchHelper;

import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.ui.apps.KeyBoardView;

/**
 * Applies setting changes sent as CONFIG_CHANGED broadcasts, keyed by the int extra "type". The
 * JALBEVO_ERSTART action closes the task.
 */
class MainBroadcastReceiver extends BroadcastReceiver{
    /**
     * Host activity whose fields and views every case reads or changes.
     */
    final MainActivity activity;

    MainBroadcastReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try{
            // An intent with no action is ignored; a switch on a null String would throw.
            if (intent.getAction() == null) return;
            switch (intent.getAction()) {
                case "com.jalbevo.quickstart.CONFIG_CHANGED":
                    // A missing type reads as -1, which matches no case, so such a broadcast does
                    // nothing.
                    switch (intent.getIntExtra("type", -1)) {
                        case 0:
                            // The grid is rebuilt before notifying, so items rebind against the
                            // new layout.
                            activity.setupGridLayout();
                            activity.appAdapter.notifyDataSetChanged();
                            break;
                        case 1:
                            activity.updateOtherAreaAlpha();
                            break;
                        case 2:
                            activity.showWallpaperBackground();
                            break;
                        case 3:
                            activity.applyBoardLayout();
                            break;
                        case 4:
                            activity.applyThemeColor();
                            activity.loadKeyIcons();
                            // After the colors and key icons are reapplied, the app list is run
                            // again through SorterHolder.sorter with the current search text, and
                            // the search adapter is notified.
                            String query4 = activity.searchEt.getText().toString();
                            activity.updateAppList(SorterHolder.sorter.search(query4), false);
                            activity.searchAdapter.notifyDataSetChanged();
                            break;
                        case 5:
                            // Runs the current query again without the theme and icon steps of
                            // type 4.
                            String query5 = activity.searchEt.getText().toString();
                            activity.updateAppList(SorterHolder.sorter.search(query5), false);
                            break;
                        case 6:
                            if (App.quickKeyboardEnabled) {
                                activity.loadKeyIcons();
                            }
                            break;
                        case 7:
                            // Each update has its own boolean extra. showAlpha and showNum default
                            // to true and the other two to false, so extras without these keys
                            // still update letters and numbers. Key icons reload whenever
                            // quickKeyboardEnabled is set, even with no extras.
                            Bundle b = intent.getExtras();
                            if (b != null) {
                                if (b.getBoolean("showAlpha", true)) {
                                    activity.updateLetterVisibility();
                                }
                                if (b.getBoolean("showNum", true)) {
                                    activity.updateNumberVisibility();
                                }
                                if (b.getBoolean("boardKeyIconLoc", false)) {
                                    activity.updateKeyIconLayout();
                                }
                                if (b.getBoolean("updateOrientation", false)) {
                                    activity.updateKeyOrientation();
                                }
                            }
                            if (App.quickKeyboardEnabled) {
                                activity.loadKeyIcons();
                            }
                            break;
                        case 8:
                            // Only the "key" values main and keyboard do anything. Without a "key"
                            // string, the comparison throws into the outer catch and nothing
                            // changes.
                            b = intent.getExtras();
                            if (b != null) {
                                if (b.getString("key").equals("main")) {
                                    activity.applyMainCorner(activity.mainLayout);
                                } else if (b.getString("key").equals("keyboard")) {
                                    activity.applyKeyCorner(activity.keyboard_bg_img);
                                }
                            }
                            break;
                        case 9:
                            b = intent.getExtras();
                            // No extras, or isLocal true or absent, reloads contacts; only an
                            // explicit isLocal false refreshes the app list.
                            if (b == null || b.getBoolean("isLocal", true)) {
                                activity.loadContactsAsync();
                            } else {
                                activity.refreshAppList();
                            }
                            break;
                        case 10:
                            LaunchHelper.clearIconPaths();
                            App.instance.loadIconPack();
                            activity.refreshAppList();
                            break;
                        case 11:
                            activity.updateTextSize();
                            break;
                        case 12:
                            // The refresh runs on the activity's executor. Its completion returns
                            // as handler message 1 through AsyncCallbackRunnable and
                            // HandlerMessageCallback.
                            activity.executorService.submit(new AsyncCallbackRunnable(this));
                            break;
                        case 13:
                            // pullEnable true attaches the pull touch listener. False resets the
                            // top padding and removes any touch listener from the recycler view.
                            if (App.prefs.getBoolean("pullEnable", false)) {
                                activity.recyclerView.setOnTouchListener(activity.pullTouchListener);
                            } else {
                                activity.updatePaddingTop();
                                activity.recyclerView.setOnTouchListener(null);
                            }
                            break;
                        case 14:
                            b = intent.getExtras();
                            if (b == null) break;
                            // A missing action reads as 0 and does nothing. Action 1 rebinds one
                            // group chosen by refreshType (0 enter, 1 contact, 2 slide, 3 back;
                            // the -1 default matches none), and action 2 rebinds the function
                            // buttons.
                            int action = b.getInt("action");
                            switch (action) {
                                case 1:
                                    b = intent.getExtras();
                                    if (b != null) {
                                        int type = b.getInt("refreshType", -1);
                                        switch (type) {
                                            case 0:
                                                activity.bindEnterListeners();
                                                break;
                                            case 1:
                                                activity.bindContactListeners();
                                                break;
                                            case 2:
                                                activity.setupSlideListeners();
                                                break;
                                            case 3:
                                                activity.bindBackListeners();
                                                break;
                                        }
                                    }
                                    break;
                                case 2:
                                    activity.bindFunctionButtons();
                                    break;
                            }
                            break;
                        case 15:
                            activity.updateEdgeStyle();
                            break;
                        case 16:
                            activity.setAllKeyClickListeners(activity.createKeyListener());
                            break;
                        case 17:
                            b = intent.getExtras();
                            if (b == null) break;
                            // Only key codes 0 and 1 are handled, each with its own symbol extra
                            // and keyBoardViews slot. Any other code, including the -1 default,
                            // breaks out before keyBoard is used.
                            int keyCode = b.getInt("key", -1);
                            String text = null;
                            KeyBoardView keyBoard = null;
                            if (keyCode == 0) {
                                text = b.getString("symbol0");
                                keyBoard = activity.keyBoardViews[0];
                            } else if (keyCode == 1) {
                                text = b.getString("symbol1");
                                keyBoard = activity.keyBoardViews[1];
                            } else {
                                break;
                            }
                            keyBoard.setDownText(text);
                            break;
                        case 18:
                            // The current orientation comes from the resources' configuration.
                            activity.updateArrowVisibility(activity.getResources().getConfiguration().orientation);
                            break;
                        case 19:
                            // The two branches are exclusive: with the quick keyboard on, icons
                            // are loaded; otherwise reloadKeyIcons runs.
                            if (App.quickKeyboardEnabled) {
                                activity.loadKeyIcons();
                                break;
                            }
                            activity.reloadKeyIcons();
                            break;
                        case 20:
                            activity.updateFunctionScale();
                            break;
                    }
                    break;
                case "JALBEVO_ERSTART":
                    // finishAndRemoveTask needs API 21 (LOLLIPOP), so on older devices this action
                    // does nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        activity.finishAndRemoveTask();
                    }
                    break;
            }
        }catch (Exception ignore){

        }
    }
}
