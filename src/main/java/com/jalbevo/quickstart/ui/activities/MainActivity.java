/*
 * Runs a compact launcher panel: a grid or list of apps, or a list of contacts, sits above a
 * ten-key pad and four function buttons, and preferences decide each button's role and gestures.
 * onCreate binds the gesture actions, starts a fifteen-thread executor, registers the broadcast
 * receiver and the App state listener, and binds the views. It then submits a refresh task, sets
 * up the key icons and sizes the panel from the current WinInfo; onDestroy undoes the receivers
 * and shuts the executor down. appendKeyText adds key text to searchEt, and the SearchTextWatcher
 * attached in onCreate reacts to each change. Apps and shortcuts start through launchApp and
 * openShortcut, which first enable or unhide a frozen package through a root shell or the IceBox
 * handler. Shared fields such as contactMode, homeMode, pullActive and keyboardHeight decide which
 * adapter, padding and exit behaviour apply.
 */
package com.jalbevo.quickstart.ui.activities;

import android.Manifest;
import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.UserHandle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.catchingnow.icebox.sdk_client.IceBox;
import com.stericson.RootShell.RootShell;
import com.stericson.RootShell.exceptions.RootDeniedException;
import com.stericson.RootShell.execution.Command;

import app.overlay.SwipeListener;
import app.overlay.TagClickListener;
import app.overlay.TagViewHolder;
import app.overlay.VibrateClickListener;
import app.overlay.WinInfos;
import app.ui.adapter.ContactAdapter;
import app.ui.adapter.DragItemViewHolder;
import app.launcher.AppListSorter;
import app.launcher.SoundPlayer;
import app.info.AppDataManager;
import app.info.AppListHelper;
import app.info.AppQuery;
import app.info.ContactFilter;
import app.info.ContactLoader;
import app.info.DensityUtil;
import app.info.DisableModePrefs;
import app.info.LaunchHelper;
import app.info.ToastUtil;

import com.jalbevo.quickstart.entity.AppInfoTag;
import com.jalbevo.quickstart.entity.Contact;
import com.jalbevo.quickstart.entity.KeyListener;
import com.jalbevo.quickstart.entity.MenuItem;
import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstart.entity.MyShortCut;
import com.jalbevo.quickstart.entity.WinInfo;
import com.jalbevo.quickstart.greendao.MyShortCutDao;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.other.DaoManager;
import com.jalbevo.quickstart.other.FeatureFlags;
import com.jalbevo.quickstart.other.GestureListener;
import com.jalbevo.quickstart.ui.apps.AppEditDialog;
import com.jalbevo.quickstart.ui.apps.ExportIconDialog;
import com.jalbevo.quickstart.ui.apps.KeyBoardView;
import com.jalbevo.quickstart.ui.apps.RCImageView;
import com.jalbevo.quickstart.ui.apps.RCRelativeLayout;
import com.jalbevo.quickstart.ui.apps.ShortcutEditDialog;
import com.jalbevo.quickstartpro.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeoutException;

import static app.overlay.Constants.GRADIENT_ORIENTATION;
import static app.overlay.Constants.ScanMenu.ACTIVITY_COLLECT_ITEM;
import static app.overlay.Constants.ScanMenu.APP_COLLECT_ITEM;
import static app.overlay.Constants.ScanMenu.BLANK_ITEM_10;
import static app.overlay.Constants.ScanMenu.BLANK_ITEM_3;
import static app.overlay.Constants.ScanMenu.BLANK_ITEM_4;
import static app.overlay.Constants.ScanMenu.BLANK_ITEM_5;
import static app.overlay.Constants.ScanMenu.BLANK_ITEM_6;
import static app.overlay.Constants.ScanMenu.BLANK_ITEM_7;
import static app.overlay.Constants.ScanMenu.BLANK_ITEM_9;
import static app.overlay.Constants.ScanMenu.INPUT_SEARCH_ITEM;
import static app.overlay.Constants.ScanMenu.QUICK_SCAN_PAY_ITEM;
import static app.overlay.Constants.ScanMenu.SORT_ITEM;
import static app.info.ViewUtil.showRecentDot;

/**
 * 主界面
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Height of the area outside the list. In portrait it is the window height minus the mainBoard
     * percentage; in landscape it is the full window height. keyboardHeight / 5 is the height of
     * one strip: the function cells and the collapsed pad both use it. Example: height 1000 and
     * mainBoard 60 give 1000 - 600 = 400, so a strip is 80.
     */
    private int keyboardHeight;
    /**
     * Span count of the app grid. setupGridLayout reads it from the "appRows" preference and falls
     * back to 4.
     */
    int appRows;
    /**
     * Set by scrollToPullOffset when the list's top padding pushes the first rows down, and
     * cleared by updatePaddingTop. setBoardState and setBoardShown use it to re-apply the pull
     * after the pad changes height.
     */
    boolean pullActive = false;

    private View dividerView, keyWordArea, rootView;
    View keyboardLayout, keyboardContainer;
    private FrameLayout keyWordLayout, fl_list;
    ContactAdapter searchAdapter;
    ProgressDialog progressDialog;

    RecyclerView recyclerView;
    private ImageView arrow_img, list_bg_img, settingImage, contactImage, backImage, menuImage;
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, 0);
    EditText searchEt;
    ExecutorService executorService;
    WinInfo winInfo;

    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager listLayoutManager;
    private float screenHeight;

    private FrameLayout backLayout, settingLayout;
    private View enterLayout, contactLayout;
    /**
     * Each KeyListener holds one GestureListener slot per gesture number. The bindKeyAction calls
     * below use 0 for click, 1 for long press, 2 for slip up, 3 for slip down, 4 for slip left and
     * 5 for slip right, matching the preference names they read.
     */
    KeyListener enterGestures = new KeyListener();
    KeyListener contactGestures = new KeyListener();
    KeyListener settingGestures = new KeyListener();
    KeyListener backGestures = new KeyListener();

    RCRelativeLayout mainLayout;
    RCImageView keyboard_bg_img;
    /**
     * Indexed by digit, so keyBoardViews[i] is key i. Loops over the keys use the literal 10.
     */
    KeyBoardView[] keyBoardViews = new KeyBoardView[10];

    AppEditDialog appEditDialog;
    public ShortcutEditDialog shortcutEditDialog;
    ExportIconDialog exportIconDialog;

    ContactFilter contactFilter = new ContactFilter();
    int edgePx = DensityUtil.dpToPx(30);
    /**
     * When true, the list shows contacts through searchAdapter and listLayoutManager, number keys
     * dial contacts, and clearInputAndExit keeps the typed text.
     */
    boolean contactMode = false;
    /**
     * Holds the number between the CALL_PHONE request (code 7) in dialPhone and its result.
     * onRequestPermissionsResult then dials it.
     */
    private String pendingCallNumber;

    PackageAdapter appAdapter;
    public BroadcastReceiver wallpaperBroadcastReceiver;

    /**
     * The four physical button slots. bindFunctionButtons assigns the setting, back, contact and
     * enter roles to slots. getFunctionFrame and getFunctionIcon take 1-based slot numbers.
     */
    private final FrameLayout[] functionLayouts = new FrameLayout[4];
    private final ImageView[] functionIcons = new ImageView[4];

    /**
     * Created in onCreate on the main looper. loadPackageList sends message 1 to it, and
     * sendIconMessage sends message 2 with the target view.
     */
    Handler handler;
    /**
     * True when the last intent carried CATEGORY_HOME. In that state onBackPressed,
     * clearInputAndExit and exitIfAutoClose never move the task to the back.
     */
    protected boolean homeMode = false;
    boolean demoMode = false;
    /**
     * Records whether showWallpaperBackground has applied the panel, key and list backgrounds.
     * refreshWallpaperBackground uses it to apply or drop them only once per change.
     */
    private boolean hasSetBackground = false;
    /**
     * These listeners are built once with this activity and reused across views. setDemoMode swaps
     * several of them for tagClickListener and later puts them back.
     */
    private View.OnLongClickListener appLongClickListener = new MainActivityLongClickListener(this);
    private View.OnLongClickListener shortCutLongClickListener = new ShortCutLongClickListener(this);
    private SwipeListener mainTouchListener = new ItemClickHandler(MainActivity.this);
    View.OnTouchListener pullTouchListener = new PullRefreshTouchListener(MainActivity.this);
    VibrateClickListener backCloseClickListener = new MainCardClickListener(MainActivity.this);
    VibrateClickListener openSettingClickListener = new SettingsClickListener(MainActivity.this);
    public View.OnTouchListener backTouchListener = new MainPadZTouchListener(MainActivity.this);
    private View.OnTouchListener settingTouchListener = new MainPadAaTouchListener(MainActivity.this);
    private VibrateClickListener contactOpenClickListener = new ContactsToggleListener(MainActivity.this);
    private VibrateClickListener launchedClickListener = new ToolbarButtonListener(MainActivity.this);
    private View.OnTouchListener swipeListener = new PanelSwipeTouchListener(this);
    private App.StateListener stateListener = new MainAppListener(this);
    private BroadcastReceiver broadcastReceiver = new MainBroadcastReceiver(this);
    private TagClickListener tagClickListener = new TagClickListener();

    /**
     * Applies the default pad state without animation. "1" expands the pad, "2" collapses it, and
     * any other value, including the default "0", leaves it as it is. Exceptions are swallowed, so
     * a failure here never aborts the caller.
     */
    private void initKeyType() {
        try {
            String keyType = App.prefs.getString("keyDefType", "0");
            switch (keyType) {
                case "1":
                    setBoardExpanded(true, false);
                    break;
                case "2":
                    setBoardExpanded(false, false);
                    break;
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Leaves room for the status bar when the panel is anchored at top, start or end, or when it
     * almost fills the screen. Example: screenHeight 2000, panel height 1990 and status bar 60
     * give 10 < 30, so the padding is 60. Otherwise only tinyPadding is used. Either way any pull
     * offset is dropped.
     */
    final void updatePaddingTop() {
        pullActive = false;
        if (winInfo.getGravity() == Gravity.TOP || winInfo.getGravity() == Gravity.START || winInfo.getGravity() == Gravity.END
                || screenHeight - winInfo.getHeight() < App.getStatusBarHeight() / 2) {
            recyclerView.setPadding(0, App.getStatusBarHeight(), 0, 0);
        } else {
            recyclerView.setPadding(0, App.tinyPadding, 0, 0);
        }
    }

    final void setupGridLayout() {
        appRows = 4;
        try {
            // A preference that is not a number keeps the value 4 set just above.
            appRows = Integer.valueOf(App.prefs.getString("appRows", "4"));
        } catch (Exception ignore) {
        }
        gridLayoutManager = new GridLayoutManager(this, appRows);
        // In contact mode the list keeps listLayoutManager. The new grid manager is stored anyway,
        // so showAppList can install it later.
        if (!contactMode) {
            recyclerView.setLayoutManager(gridLayoutManager);
        }
        // TagSpanSizeLookup decides how many spans each item takes, which is how header items can
        // differ from app cells.
        gridLayoutManager.setSpanSizeLookup(new TagSpanSizeLookup(MainActivity.this));
    }

    /**
     * Gestures on the setting button. Long press defaults to code "2" (MainRefreshAction); every
     * other gesture defaults to "-1", which leaves its slot empty.
     */
    final void setupSlideListeners() {
        bindKeyAction(settingGestures, 2, getString(R.string.action_setting_slip_top), "-1");
        bindKeyAction(settingGestures, 1, getString(R.string.action_setting_long_press), "2");
        bindKeyAction(settingGestures, 3, getString(R.string.action_setting_slip_down), "-1");
        bindKeyAction(settingGestures, 4, getString(R.string.action_setting_slip_left), "-1");
        bindKeyAction(settingGestures, 5, getString(R.string.action_setting_slip_right), "-1");
    }

    /**
     * Binds and configures every view. The function buttons come first so that settingImage,
     * backImage, contactImage and menuImage exist before applyThemeColor tints them.
     * setupPullTouch runs last because it needs recyclerView.
     */
    private void bindViews() {
        functionLayouts[0] = findViewById(R.id.fl_fun1);
        functionLayouts[1] = findViewById(R.id.fl_fun2);
        functionLayouts[2] = findViewById(R.id.fl_fun3);
        functionLayouts[3] = findViewById(R.id.fl_fun4);
        functionIcons[0] = findViewById(R.id.iv_fun1);
        functionIcons[1] = findViewById(R.id.iv_fun2);
        functionIcons[2] = findViewById(R.id.iv_fun3);
        functionIcons[3] = findViewById(R.id.iv_fun4);
        bindFunctionButtons();
        updateFunctionScale();

        dividerView = findViewById(R.id.divide);
        keyWordLayout = findViewById(R.id.fl_input);
        searchEt = findViewById(R.id.tv_key_word);
        // The EditText never takes focus, so tapping it does not bring up a system keyboard. Code
        // such as appendKeyText and setText puts text into it.
        searchEt.setFocusable(false);
        fl_list = findViewById(R.id.fl_list);
        arrow_img = findViewById(R.id.iv_arrow);
        keyboardLayout = findViewById(R.id.layout_9_key_board);
        keyboard_bg_img = findViewById(R.id.iv_key_bg);
        list_bg_img = findViewById(R.id.iv_list_bg);
        keyBoardViews[0] = findViewById(R.id.layout_key_0);
        keyBoardViews[1] = findViewById(R.id.layout_key_1);
        keyBoardViews[2] = findViewById(R.id.layout_key_2);
        keyBoardViews[3] = findViewById(R.id.layout_key_3);
        keyBoardViews[4] = findViewById(R.id.layout_key_4);
        keyBoardViews[5] = findViewById(R.id.layout_key_5);
        keyBoardViews[6] = findViewById(R.id.layout_key_6);
        keyBoardViews[7] = findViewById(R.id.layout_key_7);
        keyBoardViews[8] = findViewById(R.id.layout_key_8);
        keyBoardViews[9] = findViewById(R.id.layout_key_9);
        // Every key shares one click listener. createKeyListener picks the sound variant when key
        // audio is enabled.
        setAllKeyClickListeners(createKeyListener());
        updateLetterVisibility();
        setKeyDownText();
        updateKeyIconLayout();
        updateNumberVisibility();
        updateKeyOrientation();

        keyboardContainer = findViewById(R.id.fl_key_view);
        mainLayout = findViewById(R.id.board_view);
        applyMainCorner(mainLayout);
        applyKeyCorner(keyboard_bg_img);
        rootView = findViewById(R.id.root);
        // MainBackClickListener handles taps on the root view around the panel.
        rootView.setOnClickListener(new MainBackClickListener(MainActivity.this));
        keyWordArea = findViewById(R.id.tv_key_word_area);
        // The typed-text area reacts to swipes. Demo mode removes this listener and setDemoMode
        // restores it on exit.
        keyWordArea.setOnTouchListener(swipeListener);
        recyclerView = findViewById(R.id.rv);
        setupPullTouch();
    }

    /**
     * Called after a successful launch, dial or SMS. The typed text is cleared only in app mode,
     * and the task moves to the back only outside home mode when auto close is on.
     */
    final void clearInputAndExit() {
        if (!contactMode) {
            searchEt.setText(null);
        }
        if (!homeMode && App.instance.isAutoClose()) {
            moveTaskToBack(true);
        }
    }

    /**
     * Same exit rule as clearInputAndExit, but the typed text is kept.
     */
    final void exitIfAutoClose() {
        if (!homeMode && App.instance.isAutoClose()) {
            moveTaskToBack(true);
        }
    }

    final void showWallpaperBackground() {
        // Any earlier wallpaper receiver is dropped first, so a mode-4 background in
        // applyMainBackground ends with a single registered receiver.
        registerWallpaperReceiver(false);
        applyMainBackground(getMainBoardView());
        // The "keybg" and "appbg" prefixes select the keyboard and list preference sets in
        // applyBackgroundMode.
        applyBackgroundMode(keyboard_bg_img, "keybg");
        applyBackgroundMode(list_bg_img, "appbg");
        hasSetBackground = true;
    }

    final void refreshAppList() {
        // Rebuilds the app list off the main thread with InitMainRunnable.
        executorService.submit(new InitMainRunnable(MainActivity.this));
    }

    final void updateEdgeStyle() {
        // The divider between list and pad shows only when the list edge is enabled; its colour
        // defaults to white. The panel stroke is 1dp when the main edge is on and 0 when it is
        // off.
        if (App.prefs.getBoolean("enableListBoardEdge", false)) {
            dividerView.setVisibility(View.VISIBLE);
            dividerView.setBackgroundColor(App.prefs.getInt("listBoardEdgeColor", Color.WHITE));
        } else {
            dividerView.setVisibility(View.GONE);
        }
        if (App.prefs.getBoolean("enableMainEdge", false)) {
            mainLayout.setStrokeWidth(DensityUtil.dpToPx(1));
            mainLayout.setStrokeColor(App.prefs.getInt("mainEdgeColor", Color.WHITE));
        } else {
            mainLayout.setStrokeWidth(0);
        }
    }

    final void updateKeyOrientation() {
        // "keyHorizontal" lays each key's number and letter side by side; otherwise they are
        // stacked.
        if (App.prefs.getBoolean("keyHorizontal", false)) {
            for (int i = 0; i < 10; i++) {
                keyBoardViews[i].setKeyOrientation(LinearLayout.HORIZONTAL);
            }
        } else {
            for (int i = 0; i < 10; i++) {
                keyBoardViews[i].setKeyOrientation(LinearLayout.VERTICAL);
            }
        }
    }

    final void loadContactsAsync() {
        executorService.submit(new LoadDataRunnable(MainActivity.this));
    }

    final void updateFunctionScale() {
        // Example: the default 80 becomes a scale of 0.8 on both axes, so each icon is drawn at
        // 80% inside its frame.
        float percent = App.otherPrefs.getInt("fun_percent", 80) / 100F;
        for (ImageView imageView : functionIcons) {
            imageView.setScaleX(percent);
            imageView.setScaleY(percent);
        }
    }

    final void showSortDialog() {
        // Sorting applies only to apps, so the dialog never opens in contact mode. The current
        // order type is preselected.
        if (contactMode) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("排序方式");
        builder.setSingleChoiceItems(AppListSorter.getOrderTypes(), AppListSorter.getOrderType(), new SortOrderDialogListener(MainActivity.this));
        builder.show();
    }

    private void setupPullTouch() {
        // The pull listener is attached only when "pullEnable" is true.
        if (App.prefs.getBoolean("pullEnable", false)) {
            recyclerView.setOnTouchListener(pullTouchListener);
        }
    }


    final VibrateClickListener createKeyListener() {
        // Sounds are loaded at most once, using the "audioSuffix" file suffix (".mp3" by default),
        // before the sound-playing listener is returned.
        if (App.prefs.getBoolean("enableKeyAudio", false)) {
            if (!SoundPlayer.getInstance().isLoaded()) {
                SoundPlayer.getInstance().loadSounds(App.prefs.getString("audioSuffix", ".mp3"));
            }
            return new KeySoundClickListener(MainActivity.this);
        } else {
            return new KeyClickListener(MainActivity.this);
        }
    }

    /**
     * Shows cached visible packages first. When the cache is empty and this is the first init,
     * MainInitDataRunnable is posted to the UI thread. Otherwise the cache goes into App.instance
     * and message 1 is sent to handler. In both cases AppDataManager.refresh starts afterwards
     * with MainActivityRefreshCallback.
     */
    final void loadPackageList() {
        List<MyPackageInfo> cachedPackages = AppDataManager.loadVisiblePackages();
        if (cachedPackages.isEmpty()) {
            try {
                if (App.prefs.getBoolean("isFirstInit", true)) {
                    runOnUiThread(new MainInitDataRunnable(MainActivity.this));
                }
            } catch (Exception ignore) {
            }
        } else {
            App.instance.setInstalledApps(cachedPackages);
            handler.sendEmptyMessage(1);
        }
        AppDataManager.refresh(new MainActivityRefreshCallback(MainActivity.this));
    }

    private void refreshWallpaperBackground() {
        // In home mode with App.autoCloseBg, the panel, key and list backgrounds are removed, so
        // the wallpaper set on rootView shows through. Outside that case they are applied once, if
        // not already set.
        if ((homeMode && App.autoCloseBg)) {
            if (hasSetBackground) {
                mainLayout.setBackground(null);
                keyboard_bg_img.setImageDrawable(null);
                list_bg_img.setImageDrawable(null);
                hasSetBackground = false;
            }
        } else if (!hasSetBackground) {
            showWallpaperBackground();
        }
    }

    final void updateLetterVisibility() {
        // "showAlpha" controls the lower text of every key.
        if (App.prefs.getBoolean("showAlpha", true)) {
            for (int i = 0; i < 10; i++) {
                keyBoardViews[i].getDownTv().setVisibility(View.VISIBLE);
            }
        } else {
            for (int i = 0; i < 10; i++) {
                keyBoardViews[i].getDownTv().setVisibility(View.GONE);
            }
        }
    }

    private void setKeyDownText() {
        // Only keys 0 and 1 take custom lower text. It is read from preferences keyed by resource
        // strings and is null when unset.
        String left = App.prefs.getString(getString(R.string.key_symbol_0), null);
        keyBoardViews[0].setDownText(left);
        String right = App.prefs.getString(getString(R.string.key_symbol_1), null);
        keyBoardViews[1].setDownText(right);
    }

    final void loadKeyIcons() {
        boolean showIcons = App.prefs.getBoolean("isShowKeyIcon", true);
        for (int i = 0; i < 10; i++) {
            // Finds the shortcut whose keyboardProperty is the digit as a string. unique() expects
            // at most one match per key and gives null when none exists.
            MyShortCut cut = DaoManager.getInstance().getMyShortCutDao().queryBuilder().where(MyShortCutDao.Properties.keyboardProperty.eq(String.valueOf(i))).unique();
            updateKeyIcon(keyBoardViews[i], cut, showIcons);
            keyBoardViews[i].setTextColor(App.instance.keyTextColor);
        }
        // Runs after the loop so the function icons, arrow and search text take the same
        // keyTextColor as the keys.
        applyThemeColor();
    }

    final void updateKeyIconLayout() {
        // Icons are a largePadding square placed by "boardKeyIconLoc", END | BOTTOM by default.
        // The same LayoutParams instance is set on all ten image views. When key icons are off,
        // the layout is left untouched.
        if (App.prefs.getBoolean("isShowKeyIcon", true)) {
            int position = App.prefs.getInt("boardKeyIconLoc", Gravity.END | Gravity.BOTTOM);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(App.largePadding, App.largePadding);
            layoutParams.gravity = position;
            for (int i = 0; i < 10; i++) {
                keyBoardViews[i].getBRImageView().setLayoutParams(layoutParams);
            }
        }
    }

    final void applyThemeColor() {
        // One tint is applied to all four function icons, the arrow and the search text, so they
        // follow App.instance.keyTextColor.
        ColorStateList colorStateList = ColorStateList.valueOf(App.instance.keyTextColor);
        ImageViewCompat.setImageTintList(settingImage, colorStateList);
        ImageViewCompat.setImageTintList(backImage, colorStateList);
        ImageViewCompat.setImageTintList(contactImage, colorStateList);
        ImageViewCompat.setImageTintList(menuImage, colorStateList);

        searchEt.setTextColor(App.instance.keyTextColor);
        ImageViewCompat.setImageTintList(arrow_img, colorStateList);
    }

    final void updateTextSize() {
        // setTextSize with a float uses sp units, so the defaults are 14sp for numbers and 12sp
        // for letters.
        int numSize = App.prefs.getInt("numSize", 14);
        int letterSize = App.prefs.getInt("letterSize", 12);
        for (int i = 0; i < 10; i++) {
            keyBoardViews[i].getDownTv().setTextSize(letterSize);
            keyBoardViews[i].getUpTv().setTextSize(numSize);
        }
    }

    final void updateNumberVisibility() {
        // "showNum" controls the upper text of every key.
        if (App.prefs.getBoolean("showNum", true)) {
            for (int i = 0; i < 10; i++) {
                keyBoardViews[i].getUpTv().setVisibility(View.VISIBLE);
            }
        } else {
            for (int i = 0; i < 10; i++) {
                keyBoardViews[i].getUpTv().setVisibility(View.GONE);
            }
        }
    }

    final void updateOtherAreaAlpha() {
        int progress = App.prefs.getInt("otherAreaAlpha", 50);
        // Maps a 0–100 percentage to an alpha of 0–255 for a black overlay. Example: the default
        // 50 gives (int)(0.5 × 255) = 127.
        int alpha = (int) (progress / 100F * 255);
        rootView.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
    }

    /**
     * Finds how far down to push the list so that whole rows fit. It starts at the configured pull
     * row count and tries fewer rows until header plus rows is under the list height; -1 means
     * none fit. Example: pullRow 2, header 40, row 200, height 400: 440 is too tall, then 240
     * fits.
     */
    private int calcPullOffset(int height, int firstHeight, int defaultHeight) {
        int pullCount = 1;
        try {
            // A value that is not a number keeps the default of one row.
            pullCount = Integer.valueOf(App.prefs.getString("pullRow", "1"));
        } catch (Exception ignore) {
        }
        // 从设置的下拉行数开始逐行减少, 取第一个小于列表高度的偏移量
        for (int i = pullCount; i > 0; i--) {
            int offset = firstHeight + defaultHeight * i;
            if (offset < height) {
                return offset;
            }
        }
        return -1;
    }

    /**
     * Returns the position of the value in R.array.cutKeyList, or -1 when it is absent.
     */
    int findCutKeyIndex(String cutKeyValue) {
        String[] cutKeyList = getResources().getStringArray(R.array.cutKeyList);
        for (int i = 0; i < cutKeyList.length; i++) {
            if (cutKeyList[i].equals(cutKeyValue)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Collapses the pad. In portrait the container shrinks to one strip, either animated or at
     * once with the key grid hidden, and the arrow turns back to 0. In landscape the pad stays
     * visible and the container keeps its weight of 100 - landscapeMainBoard, so nothing
     * collapses.
     */
    private void setBoardState(int orientation, boolean showAnim) {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏
            if (showAnim) {
                animateCollapse();
            } else {
                // 设置键盘高度, 隐藏九宫格键盘
                keyboardContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, keyboardHeight / 5));
                keyboardLayout.setVisibility(View.GONE);
            }
            arrow_img.setRotation(0);
            if (pullActive) {
                // The list now gets everything but the one-strip container. Example: height 1000
                // and keyboardHeight 400 re-pull within 1000 - 80 = 920.
                scrollToOffset(winInfo.getHeight() - keyboardHeight / 5);
            }
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (keyboardLayout.getVisibility() == View.GONE) {
                keyboardLayout.setVisibility(View.VISIBLE);
            }
            // 横屏
            keyboardContainer.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 100 - winInfo.getLandscapeMainBoard()));
        }
    }

    /**
     * Appends the tapped key's tag text and moves the cursor to the end. Input stops at 100
     * characters, and a key without a tag is ignored through the swallowed exception.
     */
    void appendKeyText(View keyboardView) {
        if (searchEt.length() >= 100) {
            return;
        }
        try {
            searchEt.append(keyboardView.getTag().toString());
            searchEt.setSelection(searchEt.getText().length());
        } catch (Exception ignore) {
        }
    }

    /**
     * pre selects the preference set: pre + "Mode", pre + "BgColor", pre + "_gradient_info", and
     * the file pre + ".jpg" in the app's files directory. Mode -1 (unset) and 0 clear the image;
     * unknown modes leave it unchanged.
     */
    private void applyBackgroundMode(ImageView imageView, String pre) {
        int mode = App.prefs.getInt(pre + "Mode", -1);
        if (mode == 0 || mode == -1) {
            // 透明背景
            imageView.setImageDrawable(null);
        } else if (mode == 1) {
            //自定义颜色背景
            int bgBgColor = App.prefs.getInt(pre + "BgColor", ContextCompat.getColor(this, R.color.colorPrimary));
            imageView.setImageDrawable(new ColorDrawable(bgBgColor));
        } else if (mode == 2) {
            // 渐变色背景
            int startColor = -1, endColor = -1;
            GradientDrawable.Orientation gradientOrientation = GRADIENT_ORIENTATION;
            try {
                // A missing or malformed value, or an orientation index outside the enum, ends in
                // the catch. The catch restores the default orientation and both colours -1, which
                // as an ARGB int is opaque white.
                JSONObject info = JSON.parseObject(App.prefs.getString(pre + "_gradient_info", null));
                startColor = info.getIntValue("startColor");
                endColor = info.getIntValue("endColor");
                int orientationIndex = info.getIntValue("orientation");
                gradientOrientation = GradientDrawable.Orientation.values()[orientationIndex];
            } catch (Exception ignore) {
                gradientOrientation = GRADIENT_ORIENTATION;
                startColor = -1;
                endColor = -1;
            }
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setOrientation(gradientOrientation);
            gradientDrawable.setColors(new int[]{startColor, endColor});
            imageView.setImageDrawable(gradientDrawable);
        } else if (mode == 3) {
            // 本地图片
            Drawable bitmapDrawable = BitmapDrawable.createFromPath(getFilesDir() + "/" + pre.concat(".jpg"));
            imageView.setImageDrawable(bitmapDrawable);
        }
    }

    /**
     * Also used by setDemoMode to route every key to tagClickListener and back.
     */
    void setAllKeyClickListeners(VibrateClickListener listener) {
        for (KeyBoardView boardView : keyBoardViews) {
            boardView.setOnClickListener(listener);
        }
    }

    /**
     * 绑定按键操作到相应的监听器
     *
     * @param keyListener 要设置的监听器
     * @param key         手势类型
     * @param keyName     按键动作的配置键
     * @param defaultVal  默认操作
     */
    private void bindKeyAction(KeyListener keyListener, int key, String keyName, String defaultVal) {
        GestureListener gestureListener;
        // Codes come from preferences with a per-call default. "-1" and any code not in the table,
        // for example "11", both leave the slot null. Each call builds a fresh action object, so
        // rebinding replaces the old one.
        String value = App.prefs.getString(keyName, defaultVal);
        switch (value) {
            case "-1":
                gestureListener = null;
                break;
            case "0":
                // ContactCallAction calls onContactKeyPressed(1), which opens the first app, or in
                // contact mode dials the first contact.
                gestureListener = new ContactCallAction();
                break;
            case "1":
                gestureListener = new ShortcutMenuAction();
                break;
            case "2":
                gestureListener = new MainRefreshAction(MainActivity.this);
                break;
            case "3":
                gestureListener = new MainActivityScanPayCallback(MainActivity.this);
                break;
            case "4":
                gestureListener = new MainActivityShortcutCallback(MainActivity.this);
                break;
            case "5":
                gestureListener = new MainActivityDeleteCallback(MainActivity.this);
                break;
            case "6":
                gestureListener = new MainActivityClearCallback(MainActivity.this);
                break;
            case "7":
                gestureListener = new MainActivityToggleCallback(MainActivity.this);
                break;
            case "8":
                gestureListener = new OpenCollectDialogAction(MainActivity.this);
                break;
            case "9":
                gestureListener = new MainActivitySearchCallback(MainActivity.this);
                break;
            case "10":
                gestureListener = new MainActivityBookmarkCallback(MainActivity.this);
                break;
            default:
                keyListener.setListener(key, null);
                return;
        }
        keyListener.setListener(key, gestureListener);
    }

    // *****************************冰箱模式 & Root模式 支持函数**************************

    void unfreezeApp(MyPackageInfo myPackageInfo) throws RootDeniedException, IOException, TimeoutException {
        // In ROOT mode, an enable command is queued on a root shell with EnableAppCallback when
        // root is available; otherwise a toast reports the failure. Any other mode posts
        // EnableIceboxAppRunnable to the IceBox handler. Root shell errors propagate to the
        // caller.
        String pkgName = AppListHelper.LauncherIdCodec.getPackageName2(myPackageInfo.getLauncherId());
        if (DisableModePrefs.getDisableMode().equals("ROOT")) {
            if (RootShell.isRootAvailable()) {
                App.suppressNextBroadcast();
                Command command = new EnableAppCallback(MainActivity.this, 2, new String[]{LaunchHelper.buildEnableCommand(pkgName, myPackageInfo.getUid())},
                        myPackageInfo);
                RootShell.getShell(true).add(command);
            } else {
                ToastUtil.showShortResToast(R.string.main_unfrozen_fail_root);
            }
        } else {
            App.instance.getIceBoxHandler().post(new EnableIceboxAppRunnable(MainActivity.this, pkgName, myPackageInfo));
        }
    }

    // ***************************冰箱模式 & Root模式 支持函数 End***************************

    /**
     * 打开快捷方式
     * 应用未冻结时直接启动, 否则通过ROOT命令或冰箱解冻后启动
     *
     * @param cut 快捷方式
     */
    void openShortcut(MyShortCut cut) {
        // Launches a bound key shortcut. If IceBox reports the package enabled (0), an app-only
        // shortcut starts the app's own class; an exported one starts its class for its user; any
        // other shortcut is started by root and only exits if that call returns true. Frozen
        // packages go through the same root or IceBox unfreezing as launchApp. Any exception shows
        // the open-fail toast.
        try {
            String pkgName = AppListHelper.LauncherIdCodec.getPackageName2(cut.getLauncherId());
            String clsName = AppListHelper.LauncherIdCodec.getClassName2(cut.getLauncherId());
            int enableStatus = IceBox.getAppEnabledSetting(App.instance, pkgName);
            if (enableStatus == 0) {
                // 正常启动
                if (!cut.getOnlyApp()) {
                    if (cut.getIsExported()) {
                        launchAppForUser(pkgName, cut.getClassName(), App.instance.findUserHandle(cut.getUid()));
                    } else {
                        if (LaunchHelper.startActivityByRoot(pkgName, cut.getClassName())) {
                            clearInputAndExit();
                        }
                    }
                } else {
                    launchAppForUser(pkgName, clsName, App.instance.findUserHandle(cut.getUid()));
                }
            } else {
                if (DisableModePrefs.getDisableMode().equals("ROOT")) {
                    if (RootShell.isRootAvailable()) {
                        try {
                            String cmd;
                            // IceBox status 1 is resolved by an enable command; any other non-zero
                            // status by an unhide command. LaunchShortCutCallback then receives
                            // the shortcut and names.
                            if (enableStatus == 1) {
                                // enable
                                cmd = LaunchHelper.buildEnableCommand(pkgName, cut.getUid());
                            } else {
                                // unhide
                                cmd = LaunchHelper.buildUnhideCommand(pkgName, cut.getUid());
                            }
                            Command command = new LaunchShortCutCallback(MainActivity.this, 5, new String[]{cmd}, cut, pkgName, clsName);
                            RootShell.getShell(true).add(command);
                        } catch (Exception e) {
                            ToastUtil.showShortResToast(R.string.main_frozen_fail);
                        }
                    } else {
                        ToastUtil.showShortResToast(R.string.main_frozen_fail_root);
                    }
                } else {
                    App.instance.getIceBoxHandler().post(new ShortCutFreezeRunnable(MainActivity.this, pkgName, cut, clsName));
                }
            }
        } catch (Exception e) {
            ToastUtil.showShortResToast(R.string.main_open_app_fail);
        }
    }

    /**
     * 设置主界面布局信息
     *
     * @param newWinInfo 主界面布局信息
     */
    private void applyWinInfo(WinInfo newWinInfo) {
        // Orientation comes from App.instance's configuration, and the new WinInfo is stored
        // before any size is computed, since later steps read winInfo.
        int orientation = App.instance.getResources().getConfiguration().orientation;
        updateArrowVisibility(orientation);
        winInfo = newWinInfo;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(winInfo.getWidth(), winInfo.getHeight());
        // Position type 2 places the panel by margins from the top-left; any other type aligns it
        // by winInfo's gravity.
        if (winInfo.getPosType() == 2) {
            // 切换到坐标模式
            layoutParams.gravity = Gravity.START;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                layoutParams.topMargin = winInfo.getTop();
                layoutParams.leftMargin = winInfo.getLeft();
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // In landscape the stored top and left are swapped, so the same saved point maps
                // onto the rotated axes.
                layoutParams.leftMargin = winInfo.getTop();
                layoutParams.topMargin = winInfo.getLeft();
            }
        } else {
            // 切换到对齐模式
            layoutParams.gravity = winInfo.getGravity();
        }
        mainLayout.setLayoutParams(layoutParams);
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(1));
            dividerView.setLayoutParams(linearParams);
            // Portrait example: width 900, height 1000 and mainBoard 60 give keyboardHeight 400, a
            // list weight of 60 and function cells of 300 × 80.
            keyboardHeight = winInfo.getHeight() - (int) (winInfo.getHeight() * (winInfo.getMainBoard() * 0.01F));
            mainLayout.setOrientation(LinearLayout.VERTICAL);
            fl_list.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, winInfo.getMainBoard()));
            functionLayouts[0].setLayoutParams(new LinearLayout.LayoutParams(winInfo.getWidth() / 3, keyboardHeight / 5));
            functionLayouts[1].setLayoutParams(new LinearLayout.LayoutParams(winInfo.getWidth() / 3, keyboardHeight / 5));
            keyWordLayout.setLayoutParams(new LinearLayout.LayoutParams(winInfo.getWidth() / 3, keyboardHeight / 5));
        } else {
            // 横屏模式
            LinearLayout.LayoutParams linearParams1 = new LinearLayout.LayoutParams(DensityUtil.dpToPx(1), LinearLayout.LayoutParams.MATCH_PARENT);
            dividerView.setLayoutParams(linearParams1);
            keyboardHeight = winInfo.getHeight();
            mainLayout.setOrientation(LinearLayout.HORIZONTAL);
            fl_list.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, winInfo.getLandscapeMainBoard()));
            // Landscape example: width 1800 and landscapeMainBoard 60 give a pad width of 0.4 ×
            // 1800 = 720, so each function cell is 240 wide and keyboardHeight / 5 tall.
            float width = (100 - winInfo.getLandscapeMainBoard()) * 0.01F * winInfo.getWidth();
            int functionWidth = (int) (width / 3.0F);
            functionLayouts[0].setLayoutParams(new LinearLayout.LayoutParams(functionWidth, keyboardHeight / 5));
            functionLayouts[1].setLayoutParams(new LinearLayout.LayoutParams(functionWidth, keyboardHeight / 5));
            keyWordLayout.setLayoutParams(new LinearLayout.LayoutParams(functionWidth, keyboardHeight / 5));
        }
        try {
            String keyType = App.prefs.getString("keyDefType", "0");
            // "2" starts the pad collapsed and any other value starts it expanded, both without
            // animation. A failure is swallowed.
            if (keyType.equals("2")) {
                setBoardState(orientation, false);
            } else {
                setBoardShown(orientation, false);
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Removes the key's icon and long-click handler and its stored long-click tag, but keeps
     * mainTouchListener.
     */
    private void clearKeyIcon(KeyBoardView keyView, MyShortCut cut) {
        keyView.getBRImageView().setImageDrawable(null);
        keyView.setTag(R.integer.key_long_click_tag, null);
        keyView.setOnTouchListener(mainTouchListener);
        keyView.setOnLongClickListener(null);
    }

    /**
     * 给按键设置图标,并且绑定快捷方式到按键上
     *
     * @param keyboardView  键盘按键
     * @param cut           快捷方式
     * @param isShowKeyIcon 是否显示按键图标
     */
    void updateKeyIcon(KeyBoardView keyboardView, MyShortCut cut, boolean isShowKeyIcon) {
        // The shortcut, possibly null, is stored under app_info_tag. A shortcut with a loadable
        // icon gets the shortcut long-click handler, even when the icon is hidden by
        // isShowKeyIcon. A missing shortcut, a null icon or an exception falls through to the app
        // long-click handler and no icon. The handler in use is mirrored under key_long_click_tag.
        keyboardView.setTag(R.integer.app_info_tag, cut);
        if (cut != null) {
            try {
                String pkgName = AppListHelper.LauncherIdCodec.getPackageName2(cut.getLauncherId());
                String clsName = AppListHelper.LauncherIdCodec.getClassName2(cut.getLauncherId());
                Drawable icon = App.iconPack.loadBadgedIcon(pkgName, clsName, cut.getUid());
                keyboardView.getBRImageView().setImageDrawable(isShowKeyIcon ? icon : null);
                if (icon != null) {
                    keyboardView.setOnLongClickListener(shortCutLongClickListener);
                    keyboardView.setTag(R.integer.key_long_click_tag, shortCutLongClickListener);
                    keyboardView.setOnTouchListener(mainTouchListener);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        keyboardView.setOnLongClickListener(appLongClickListener);
        keyboardView.setTag(R.integer.key_long_click_tag, appLongClickListener);
        keyboardView.setOnTouchListener(mainTouchListener);
        keyboardView.getBRImageView().setImageDrawable(null);
    }

    /**
     * Per-corner radii in dp, 15 each by default, converted to pixels. With corners off the radius
     * is 0.
     */
    void applyKeyCorner(RCImageView img) {
        if (App.prefs.getBoolean("enableKeyCorner", false)) {
            int lt = DensityUtil.dpToPx(App.prefs.getInt("keyboard_lt", 15));
            int rt = DensityUtil.dpToPx(App.prefs.getInt("keyboard_rt", 15));
            int lb = DensityUtil.dpToPx(App.prefs.getInt("keyboard_lb", 15));
            int rb = DensityUtil.dpToPx(App.prefs.getInt("keyboard_rb", 15));
            img.setCornerRadii(lt, rt, lb, rb);
        } else {
            img.setRadius(0);
        }
    }

    /**
     * Rounded corners and elevation are exclusive here. Corners on gives elevation 0; corners off
     * gives a 5dp elevation with square corners.
     */
    void applyMainCorner(RCRelativeLayout layout) {
        float elevation = 0;
        if (App.prefs.getBoolean("enableCorner", false)) {
            int lt = DensityUtil.dpToPx(App.prefs.getInt("main_lt", 15));
            int rt = DensityUtil.dpToPx(App.prefs.getInt("main_rt", 15));
            int lb = DensityUtil.dpToPx(App.prefs.getInt("main_lb", 15));
            int rb = DensityUtil.dpToPx(App.prefs.getInt("main_rb", 15));
            layout.setCornerRadii(lt, rt, lb, rb);
        } else {
            layout.setRadius(0);
            elevation = DensityUtil.dpToPx(5);
        }
        androidx.core.view.ViewCompat.setElevation(layout, elevation);
    }

    /**
     * Starts the activity for the given user, then applies the usual clear-and-exit rule.
     */
    void launchAppForUser(String packageName, String className, UserHandle user) {
        LaunchHelper.startLauncherActivity(packageName, className, user);
        clearInputAndExit();
    }

    /**
     * 拨打电话
     *
     * @param phoneNumber 电话号码
     * @param showToast   是否显示提示
     */
    void dialPhone(String phoneNumber, boolean showToast) {
        // Without CALL_PHONE the number is parked and permission is requested with code 7; the
        // result handler dials it again with a toast. The call is started from the App.instance
        // context, not an activity, which is why FLAG_ACTIVITY_NEW_TASK is added.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            pendingCallNumber = phoneNumber;
            ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 7);
        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + phoneNumber));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.instance.startActivity(intent);
            if (showToast) {
                ToastUtil.showLongToast(String.format(getString(R.string.main_calling), phoneNumber));
            }
            clearInputAndExit();
        }
    }

    /**
     * Acts only when the pad's visibility differs from the target, so repeated calls are no-ops.
     * Orientation is read at call time and passed to setBoardShown or setBoardState.
     */
    private void setBoardExpanded(boolean expand, boolean showAnim) {
        int orientation = App.instance.getResources().getConfiguration().orientation;
        if (expand) {
            if (keyboardLayout.getVisibility() == View.GONE) {
                setBoardShown(orientation, showAnim);
            }
        } else {
            if (keyboardLayout.getVisibility() == View.VISIBLE) {
                setBoardState(orientation, showAnim);
            }
        }
    }

    final void applyBoardLayout() {
        // Re-reads the stored WinInfo, rebuilds every size from it, then recomputes the list's top
        // padding.
        applyWinInfo(WinInfos.getCurrentWinInfo());
        updatePaddingTop();
    }

    /**
     * Pushes the list down by padding so its first rows sit at the bottom. Example: height 400 and
     * offset 240 give a top padding of 160. ScrollToTopRunnable is posted 1 ms later. When no
     * offset fits (-1), the padding is reset and pullActive cleared.
     */
    final void scrollToPullOffset(int recyclerViewHeight, int firstHeight, int defaultHeight) {
        int offset = calcPullOffset(recyclerViewHeight, firstHeight, defaultHeight);
        if (offset > 0) {
            recyclerView.setPadding(0, recyclerViewHeight - offset, 0, 0);
            recyclerView.postDelayed(new ScrollToTopRunnable(MainActivity.this), 1);
            pullActive = true;
        } else {
            updatePaddingTop();
        }
    }

    /**
     * Expands the pad and turns the arrow to 180°. In portrait the container grows to
     * calcBoardHeight, animated or at once. In landscape it only receives its weight share.
     */
    private void setBoardShown(int orientation, boolean showAnim) {
        arrow_img.setRotation(180f);
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (showAnim) {
                animateExpand();
            } else {
                keyboardContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, calcBoardHeight()));
                keyboardLayout.setVisibility(View.VISIBLE);
            }
            if (pullActive) {
                // With the pad open, the list has mainBoard percent of the window, so the pull is
                // recomputed for that height. Example: 1000 × 60 / 100 = 600.
                scrollToOffset((int) ((float) winInfo.getHeight() * winInfo.getMainBoard() / 100F));
            }
        } else {
            keyboardContainer.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 100 - winInfo.getLandscapeMainBoard()));
        }
    }

    /**
     * bgMode -1 (unset) is white and 0 is transparent. 1 uses "bgBgColor", 2 a gradient from
     * "bg_gradient_info", 3 the file bg.jpg, and 4 the system wallpaper. Any other value leaves
     * the current background.
     */
    private void applyMainBackground(View mainBodyView) {
        int bgMode = App.prefs.getInt("bgMode", -1);
        if (bgMode == -1) {
            // 白色背景
            mainBodyView.setBackgroundColor(Color.WHITE);
        } else if (bgMode == 0) {
            // 透明背景
            mainBodyView.setBackgroundColor(Color.TRANSPARENT);
        } else if (bgMode == 1) {
            //自定义颜色背景
            mainBodyView.setBackgroundColor(App.prefs.getInt("bgBgColor", ContextCompat.getColor(this, R.color.colorPrimary)));
        } else if (bgMode == 2) {
            // 渐变色背景
            int startColor = Color.WHITE, endColor = Color.WHITE;
            GradientDrawable.Orientation gradientOrientation = GRADIENT_ORIENTATION;
            try {
                JSONObject info = JSON.parseObject(App.prefs.getString("bg_gradient_info", null));
                startColor = info.getIntValue("startColor");
                endColor = info.getIntValue("endColor");
                int orientationIndex = info.getIntValue("orientation");
                gradientOrientation = GradientDrawable.Orientation.values()[orientationIndex];
            } catch (Exception ignore) {
                gradientOrientation = GRADIENT_ORIENTATION;
                startColor = Color.WHITE;
                endColor = Color.WHITE;
            }
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setOrientation(gradientOrientation);
            gradientDrawable.setColors(new int[]{startColor, endColor});
            mainBodyView.setBackground(gradientDrawable);
        } else if (bgMode == 3) {
            // 本地图片背景
            Drawable bitmapDrawable = BitmapDrawable.createFromPath(getFilesDir() + "/bg.jpg");
            mainBodyView.setBackground(bitmapDrawable);
        } else if (bgMode == 4) {
            // 桌面壁纸
            try {
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(MainActivity.this);
                Drawable wallpaperDrawable = wallpaperManager.getDrawable();
                mainBodyView.setBackground(wallpaperDrawable);
                // The receiver is registered only after the wallpaper has been applied, so
                // wallpaper changes can update the panel later.
                registerWallpaperReceiver(true);
            } catch (Exception e) {
                // A SecurityException without READ_EXTERNAL_STORAGE shows a hint and requests code
                // 6, which onRequestPermissionsResult handles. Every other failure just shows the
                // failure toast.
                if (e instanceof SecurityException) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ToastUtil.showLongToastRes(R.string.main_wallpaer_permission_hint);
                        ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 6);
                        return;
                    }
                }
                ToastUtil.showLongToastRes(R.string.set_sys_wallpaper_fail);
            }
        }
    }

    /**
     * Mirror of unfreezeApp with a disable command and DisableAppCallback. Here every exception,
     * including root shell errors, is caught and shown as a toast.
     */
    void freezeApp(MyPackageInfo myPackageInfo) {
        String pkgName = AppListHelper.LauncherIdCodec.getPackageName2(myPackageInfo.getLauncherId());
        try {
            if (DisableModePrefs.getDisableMode().equals("ROOT")) {
                if (RootShell.isRootAvailable()) {
                    App.suppressNextBroadcast();
                    Command command = new DisableAppCallback(MainActivity.this, 3, new String[]{LaunchHelper.buildDisableCommand(pkgName, myPackageInfo.getUid())},
                            myPackageInfo);
                    RootShell.getShell(true).add(command);
                } else {
                    ToastUtil.showFormattedResToast(R.string.main_frozen_fail);
                }
            } else {
                App.instance.getIceBoxHandler().post(new DisableIceboxAppRunnable(MainActivity.this, pkgName, myPackageInfo));
            }
        } catch (Exception e) {
            ToastUtil.showShortResToast(R.string.main_frozen_fail);
        }
    }

    /**
     * Opens the SMS composer for the number from the App context, hence NEW_TASK, then applies the
     * clear-and-exit rule.
     */
    void sendSms(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.instance.startActivity(intent);
        clearInputAndExit();
    }

    void setDemoMode(boolean demoMode) {
        // Entering demo mode opens the pad, clears any text, loads the default sounds if needed,
        // and routes all keys and function buttons to tagClickListener. Long-pressing the enter
        // button then runs EditModeLongClickListener.
        if (demoMode) {
            if (keyboardLayout.getVisibility() == View.GONE) {
                setBoardVisible(true);
            }
            // 演奏模式, 解绑操作
            if (searchEt.getText().length() > 0) {
                searchEt.setText(null);
            }
            if (!SoundPlayer.getInstance().isLoaded()) {
                SoundPlayer.getInstance().loadDefaultSounds();
            }
            keyWordArea.setOnTouchListener(null);
            keyWordArea.setOnClickListener(tagClickListener);
            backLayout.setOnClickListener(tagClickListener);
            settingLayout.setOnClickListener(tagClickListener);
            enterLayout.setOnClickListener(tagClickListener);
            contactLayout.setOnClickListener(tagClickListener);
            setAllKeyClickListeners(tagClickListener);
            enterLayout.setOnLongClickListener(new EditModeLongClickListener(MainActivity.this));
            ToastUtil.showLongToast("演奏模式已开启，长按飞机键即可关闭");
        } else {
            // Sounds are released only when the regular key audio does not need them.
            if (SoundPlayer.getInstance().isLoaded() && !App.prefs.getBoolean("enableKeyAudio", false)) {
                SoundPlayer.getInstance().release();
            }
            // 关闭演奏模式
            keyWordArea.setOnTouchListener(swipeListener);
            // Gesture slots are rebuilt from preferences before the click and long-click listeners
            // are restored.
            bindAllListeners();
            keyWordArea.setOnClickListener(null);
            enterLayout.setOnLongClickListener(launchedClickListener);
            setAllKeyClickListeners(createKeyListener());
            backLayout.setOnClickListener(backCloseClickListener);
            settingLayout.setOnClickListener(openSettingClickListener);
            enterLayout.setOnClickListener(launchedClickListener);
            contactLayout.setOnClickListener(contactOpenClickListener);
            ToastUtil.showShortToast("演奏模式已关闭");
        }
    }

    void onAppLaunched(MyPackageInfo info) {
        // After the start is recorded, the pad returns to the configured default state.
        LaunchHelper.recordAppStart(info);
        initKeyType();
    }

    /**
     * 加载联系人adapter到recyclerview上
     *
     * @param reLoad 是否重新加载联系人数据
     */
    void loadContactAdapter(boolean reLoad) {
        // The adapter and its listeners are built only once. Each call refilters the contacts from
        // ContactLoader against the current search text; reLoad is passed through to
        // ContactLoader.
        if (searchAdapter == null) {
            searchAdapter = new ContactAdapter(MainActivity.this);
            searchAdapter.setClickListener(new MainContactClickListener(MainActivity.this));
            searchAdapter.setLongClickListener(new ContactItemLongClickListener(MainActivity.this));
        }
        searchAdapter.setContacts(contactFilter.filterContacts(ContactLoader.getContacts(reLoad), searchEt.getText().toString()));
    }

    private boolean isHomeIntent(Intent intent) {
        // An intent without categories counts as not-home.
        return intent.getCategories() != null && intent.getCategories().contains(Intent.CATEGORY_HOME);
    }

    /**
     * 启动应用
     * 应用未冻结时直接启动, 否则通过ROOT命令或冰箱解冻后启动
     *
     * @param myPackageInfo 要启动的应用或activity
     */
    void launchApp(MyPackageInfo myPackageInfo) {
        // Like openShortcut, but the enabled state comes from the ApplicationInfo of the package,
        // class and user. An enabled app is started, recorded through onAppLaunched and exits. A
        // frozen one is enabled or unhidden by root through LaunchAppCallback, or by
        // PackageFreezeRunnable on the IceBox handler. Any exception shows the open-fail toast.
        String className = AppListHelper.LauncherIdCodec.getClassName2(myPackageInfo.getLauncherId());
        String pkgName = AppListHelper.LauncherIdCodec.getPackageName2(myPackageInfo.getLauncherId());
        try {
            ApplicationInfo applicationInfo = AppQuery.findApplicationInfo(pkgName, className, App.instance.findUserHandle(myPackageInfo.getUid()));
            int enableStatus = IceBox.getAppEnabledSetting(applicationInfo);
            if (enableStatus == 0) {
                LaunchHelper.startLauncherActivity(pkgName, className, App.instance.findUserHandle(myPackageInfo.getUid()));
                onAppLaunched(myPackageInfo);
                clearInputAndExit();
            } else {
                if (DisableModePrefs.getDisableMode().equals("ROOT")) {
                    if (RootShell.isRootAvailable()) {
                        String cmd;
                        App.suppressNextBroadcast();
                        if (enableStatus == 1) {
                            // enable
                            cmd = LaunchHelper.buildEnableCommand(pkgName, myPackageInfo.getUid());
                        } else {
                            // unhide
                            cmd = LaunchHelper.buildUnhideCommand(pkgName, myPackageInfo.getUid());
                        }
                        Command command = new LaunchAppCallback(MainActivity.this, 10, new String[]{cmd}, myPackageInfo, pkgName, className);
                        RootShell.getShell(true).add(command);
                    } else {
                        ToastUtil.showShortResToast(R.string.main_open_frozen_permission_tint);
                    }
                } else {
                    App.instance.getIceBoxHandler().post(new PackageFreezeRunnable(MainActivity.this, pkgName, myPackageInfo, className));
                }
            }
        } catch (Exception e) {
            ToastUtil.showShortResToast(R.string.main_open_app_fail);
        }
    }

    private void setWallpaperBackground(boolean inHomeMode) {
        // In home mode the root view shows the system wallpaper when storage read is granted;
        // otherwise permission is requested with code 112. Outside home mode the root gets the
        // translucent black overlay.
        if (inHomeMode) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Drawable drawable = WallpaperManager.getInstance(this).getDrawable();
                rootView.setBackground(drawable);
            } else {
                ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 112);
            }
        } else {
            updateOtherAreaAlpha();
        }
    }

    /**
     * Slot numbers run from 1 to 4 and map to array indexes 0 to 3. bindFunctionButtons only ever
     * passes 1 to 4.
     */
    private FrameLayout getFunctionFrame(int index) {
        return functionLayouts[index - 1];
    }

    /**
     * Unregistering is skipped when no receiver is held, and the field is nulled afterwards, so a
     * second unregister call does nothing.
     */
    private void registerWallpaperReceiver(boolean register) {
        if (register) {
            wallpaperBroadcastReceiver = new WallpaperReceiver(MainActivity.this);
            IntentFilter filter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
            registerReceiver(wallpaperBroadcastReceiver, filter);
        } else {
            BroadcastReceiver receiver = wallpaperBroadcastReceiver;
            if (receiver != null) {
                unregisterReceiver(receiver);
                wallpaperBroadcastReceiver = null;
            }
        }
    }

    private ImageView getFunctionIcon(int index) {
        return functionIcons[index - 1];
    }

    @Override
    public void onBackPressed() {
        // super is not called, so in home mode Back does nothing. Elsewhere the task moves to the
        // back with a fade-in transition.
        if (!homeMode) {
            moveTaskToBack(true);
            overridePendingTransition(android.R.anim.fade_in, 0);
        }
    }

    /**
     * Holds headers (AppInfoTag) and apps (MyPackageInfo) in one list. View type 0 is a header, 1
     * a list row when App.listMode is set, and 2 a grid cell. tagCount is the number of headers
     * before the first app, which updateIndex uses to number apps from 1.
     */
    class PackageAdapter extends RecyclerView.Adapter {

        final MainActivity activity = MainActivity.this;
        List<Object> packageInfoList = new ArrayList<>();
        private int tagCount;

        @Override
        public int getItemCount() {
            return packageInfoList.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (packageInfoList.get(position) instanceof AppInfoTag) {
                return 0;
            } else {
                return App.listMode ? 1 : 2;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 0) {
                return new TagViewHolder(getLayoutInflater().inflate(R.layout.item_tag, parent, false));
            } else if (viewType == 1) {
                return new DragItemViewHolder(getLayoutInflater().inflate(R.layout.item_line_app, parent, false));
            } else {
                return new AppViewHolder(getLayoutInflater().inflate(R.layout.item_app, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Object obj = packageInfoList.get(position);
            if (obj instanceof AppInfoTag) {
                AppInfoTag tag = (AppInfoTag) obj;
                TagViewHolder tagViewHolder = (TagViewHolder) holder;
                TextView tagText = tagViewHolder.tagText;
                // The header lines and text are recoloured together, and only when the text's
                // current colour differs from App.instance.textColor.
                if (tagText.getTextColors().getDefaultColor() != App.instance.textColor) {
                    tagViewHolder.leftLine.setBackgroundColor(App.instance.textColor);
                    tagViewHolder.rightLine.setBackgroundColor(App.instance.textColor);
                    tagText.setTextColor(App.instance.textColor);
                }
                tagText.setText(tag.getTag());
                // Tapping a header opens SortDialogClickListener.
                holder.itemView.setOnClickListener(new SortDialogClickListener(this));
                holder.itemView.setPadding(0, tag.getPaddingTop(), 0, tag.getPaddingBottom());
            } else if (obj instanceof MyPackageInfo) {
                MyPackageInfo info = (MyPackageInfo) obj;
                if (holder instanceof AppViewHolder) {
                    AppViewHolder myHolder = (AppViewHolder) holder;
                    updateIndex(position, myHolder.indexView);
                    // Holders are recycled, so the dot is hidden before it is decided again. When
                    // an app is both updated and new, the install-time call runs last.
                    if (myHolder.solidView.getVisibility() == View.VISIBLE) {
                        myHolder.solidView.setVisibility(View.GONE);
                    }
                    if (FeatureFlags.showUpdateTag && info.getIsUpdateApp()) {
                        showRecentDot(myHolder.solidView, info.getLastUpdateTime(), AppListSorter.updateColor);
                    }
                    if (FeatureFlags.showNewTag && info.getIsNewApp()) {
                        showRecentDot(myHolder.solidView, info.getInstallTime(), AppListSorter.installColor);
                    }
                    myHolder.nameView.setTextColor(App.instance.textColor);
                    myHolder.nameView.setText(info.getShowName());
                    myHolder.nameView.setTextSize(App.nameSize);
                    if (info.isEnabled()) {
                        myHolder.frozenView.setVisibility(View.GONE);
                    } else {
                        myHolder.frozenView.setVisibility(View.VISIBLE);
                    }
                    ImageView iconView = myHolder.iconView;
                    loadIcon(info, iconView);
                } else if (holder instanceof DragItemViewHolder) {
                    DragItemViewHolder lineHolder = (DragItemViewHolder) holder;
                    lineHolder.nameText.setTextColor(App.instance.textColor);
                    lineHolder.nameText.setText(info.getShowName());
                    lineHolder.nameText.setTextSize(App.listNameSize);
                    if (info.isEnabled()) {
                        lineHolder.frozenView.setVisibility(View.GONE);
                    } else {
                        lineHolder.frozenView.setVisibility(View.VISIBLE);
                    }
                    if (lineHolder.solidView.getVisibility() == View.VISIBLE) {
                        lineHolder.solidView.setVisibility(View.GONE);
                    }
                    if (FeatureFlags.showUpdateTag && info.getIsUpdateApp()) {
                        showRecentDot(lineHolder.solidView, info.getLastUpdateTime(), AppListSorter.updateColor);
                    }
                    if (FeatureFlags.showNewTag && info.getIsNewApp()) {
                        showRecentDot(lineHolder.solidView, info.getInstallTime(), AppListSorter.installColor);
                    }
                    updateIndex(position, lineHolder.indexText);
                    ImageView iconView = lineHolder.iconView;
                    loadIcon(info, iconView);
                }
                holder.itemView.setOnLongClickListener(new AppLongClickListener(this, info, holder));
                holder.itemView.setOnClickListener(new AppClickListener(this, info));

            }

        }

        private void updateIndex(int position, TextView indexView) {
            // Numbers the first ten apps 1–9 then 0, matching onContactKeyPressed, where key 0
            // selects position 9. Example: with one header, adapter position 10 gives index 9 and
            // shows "0". Index labels are shown only when App.numStartAppEnable is on; otherwise a
            // visible label is hidden.
            int index = position - tagCount;
            if (App.numStartAppEnable && index < 10) {
                // 显示序号
                String text;
                if (index == 9) {
                    text = "0";
                } else {
                    text = String.valueOf(index + 1);
                }
                indexView.setText(text);
                indexView.setVisibility(View.VISIBLE);
            } else {
                // 隐藏序号
                if (indexView.getVisibility() != View.VISIBLE) {
                    return;
                }
                indexView.setVisibility(View.GONE);
            }
        }

        // 把图标交给主线程的handler设置
        void sendIconMessage(ImageView imageView, Drawable drawable) {
            // A Message carries one object, so the view goes in obj and the drawable rides in the
            // view's tag.
            Message message = new Message();
            message.what = 2;
            message.obj = imageView;
            imageView.setTag(drawable);
            handler.sendMessage(message);
        }

        /**
         * 加载app图标
         *
         * @param info      要加载图标的app信息
         * @param imageView 要设置图标的view
         */
        private void loadIcon(MyPackageInfo info, ImageView imageView) {
            // A cached thumbnail is shown at once when its file decodes. A background task is
            // queued either way: LoadIconOrCacheRunnable after a cached hit, LoadIconRunnable
            // after a miss, with the view cleared first.
            Drawable drawable = Drawable.createFromPath(info.getThumbnailPath());
            if (drawable != null) {
                imageView.setImageDrawable(drawable);
                executorService.submit(new LoadIconOrCacheRunnable(this, info, imageView));
            } else {
                imageView.setImageDrawable(null);
                executorService.submit(new LoadIconRunnable(this, info, imageView));
            }
        }

        private MyPackageInfo getPackageAt(int position) {
            try {
                // With headers shown, the single header at index 0 is skipped, so position 0 maps
                // to item 1. An out-of-range position or a non-app item gives null.
                if (App.hideTag) {
                    return (MyPackageInfo) packageInfoList.get(position);
                } else {
                    return (MyPackageInfo) packageInfoList.get(position + 1);
                }
            } catch (Exception e) {
                return null;
            }
        }

        public List<Object> getPackageInfoList() {
            return packageInfoList;
        }

        /**
         * updateAppList sets this to 0 when headers are hidden and 1 otherwise.
         */
        public void setTagCount(int tagCount) {
            this.tagCount = tagCount;
        }
    }

    /**
     * Builds the quick menu each time the gesture fires. It renames the shared MenuItem constants
     * to show current settings, then lists their names. items stays in a field, and this action is
     * handed to MenuItemClickListener.
     */
    class ShortcutMenuAction implements GestureListener {
        final MainActivity activity = MainActivity.this;
        MenuItem[] items;

        @Override
        public void onGesture() {
            String forceUpdateTitle;
            if (contactMode) {
                // 联系人模式
                items = new MenuItem[]{BLANK_ITEM_4, QUICK_SCAN_PAY_ITEM, BLANK_ITEM_10};
                forceUpdateTitle = getString(R.string.force_update_contact);
                BLANK_ITEM_4.setName(forceUpdateTitle);
            } else {
                items = new MenuItem[]{SORT_ITEM, APP_COLLECT_ITEM, ACTIVITY_COLLECT_ITEM, BLANK_ITEM_5, BLANK_ITEM_6, BLANK_ITEM_7, QUICK_SCAN_PAY_ITEM,
                        BLANK_ITEM_9, BLANK_ITEM_3, BLANK_ITEM_10, INPUT_SEARCH_ITEM};
                // A custom "enterName" preference replaces the default hide-manage title.
                String customManageName = App.prefs.getString("enterName", null);
                String hideManageName;
                if (customManageName == null) {
                    hideManageName = getString(R.string.setting_hide_manage_title);
                } else {
                    hideManageName = customManageName;
                }
                BLANK_ITEM_9.setName(hideManageName);
                forceUpdateTitle = getString(R.string.force_update_app_info);
                BLANK_ITEM_3.setName(forceUpdateTitle);
                SORT_ITEM.setName("排序方式(" + AppListSorter.getOrderTypeName() + ")");

                String isSuperMatchStr;
                if (App.prefs.getBoolean("superMatch", false)) {
                    isSuperMatchStr = "关闭超级模糊匹配";
                } else {
                    isSuperMatchStr = "开启超级模糊匹配";
                }
                BLANK_ITEM_5.setName(isSuperMatchStr);
                String numberSearchStr;
                if (App.numStartAppEnable) {
                    numberSearchStr = "关闭" + getString(R.string.numStartApp);
                } else {
                    numberSearchStr = "开启" + getString(R.string.numStartApp);
                }
                BLANK_ITEM_6.setName(numberSearchStr);
                String pullRefreshStr;
                if (App.prefs.getBoolean("pullEnable", false)) {
                    pullRefreshStr = "关闭列表下拉";
                } else {
                    pullRefreshStr = "开启列表下拉";
                }
                BLANK_ITEM_7.setName(pullRefreshStr);
            }
            String demoModeStr;
            if (demoMode) {
                demoModeStr = "关闭演奏模式";
            } else {
                demoModeStr = "开启演奏模式";
            }
            BLANK_ITEM_10.setName(demoModeStr);
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            builder.setTitle("快捷菜单");
            builder.setItems(getMenuNames(), new MenuItemClickListener(this));
            builder.show();
        }

        /**
         * Names are read after the renames above, so the dialog shows the updated labels in item
         * order.
         */
        private String[] getMenuNames() {
            String[] menuNames = new String[items.length];
            for (int i = 0; i < items.length; i++) {
                menuNames[i] = items[i].getName();
            }
            return menuNames;
        }

    }

    private class ContactCallAction implements GestureListener {
        @Override
        public void onGesture() {
            onContactKeyPressed(1);
        }
    }

    /**
     * 按数字键打开对应序号的联系人或应用
     *
     * @param key 数字键 0-9
     */
    final void onContactKeyPressed(int key) {
        // Key 1–9 selects position 0–8 and key 0 selects position 9. In contact mode the contact
        // at that position is dialled; otherwise the app at that position is launched. A null
        // result does nothing.
        int position = key == 0 ? 9 : key - 1;
        if (contactMode) {
            Contact contact = searchAdapter.getContact(position);
            if (contact != null) {
                ContactLoader.dial(contact.getPhone());
                clearInputAndExit();
            }
        } else {
            MyPackageInfo info = appAdapter.getPackageAt(position);
            if (info != null) {
                launchApp(info);
            }
        }
    }

    final void updateArrowVisibility(int orientation) {
        // The arrow shows only in portrait and only when "isShowArrow" is on, since landscape
        // never collapses the pad.
        arrow_img.setVisibility(orientation == Configuration.ORIENTATION_PORTRAIT && App.prefs.getBoolean("isShowArrow", true) ? View.VISIBLE : View.GONE);
    }

    /**
     * i is a child index among the attached views, not an adapter position. Any failure, such as
     * no child at i, gives null.
     */
    final RecyclerView.ViewHolder getViewHolderAt(int i) {
        try {
            return recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Measures the first visible rows to find a pull offset within the given list height. A
     * leading header adds its height and the next row supplies the row height; without a header
     * the header height is 0. If the needed rows are not attached, nothing happens.
     */
    private void scrollToOffset(int offset) {
        RecyclerView.ViewHolder firstItemView = getViewHolderAt(0);
        if (firstItemView != null) {
            if (firstItemView instanceof TagViewHolder) {
                RecyclerView.ViewHolder realFirstItemView = getViewHolderAt(1);
                if (realFirstItemView != null) {
                    scrollToPullOffset(offset, firstItemView.itemView.getHeight(), realFirstItemView.itemView.getHeight());
                }
            } else {
                scrollToPullOffset(offset, 0, firstItemView.itemView.getHeight());
            }
        }
    }

    private void animateCollapse() {
        ValueAnimator valueAnimator = new ValueAnimator();
        // Animates over 100 ms, linearly, from the container's current measured height down to one
        // strip. The two listeners receive each value and the end of the run.
        valueAnimator.setIntValues(keyboardContainer.getMeasuredHeight(), keyboardHeight / 5);
        valueAnimator.setEvaluator(new IntEvaluator());
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(100);
        valueAnimator.addListener(new HidePanelAnimatorListener(MainActivity.this));
        valueAnimator.addUpdateListener(new ContentHeightAnimatorListener(MainActivity.this));
        valueAnimator.start();
    }

    private void animateExpand() {
        ValueAnimator valueAnimator = new ValueAnimator();
        int targetValue = calcBoardHeight();
        // Animates from one strip up to the full pad height over 100 ms.
        valueAnimator.setIntValues(keyboardHeight / 5, targetValue);
        valueAnimator.setEvaluator(new IntEvaluator());
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(100);
        valueAnimator.addListener(new ShowPanelAnimatorListener(MainActivity.this));
        valueAnimator.addUpdateListener(new HeightAnimatorUpdateListener(MainActivity.this));
        valueAnimator.start();
    }

    /**
     * Chosen by onCreate when App.quickKeyboardEnabled is off. Every key ends with no icon and no
     * long-click handler, takes keyTextColor, and then the function icons are retinted.
     */
    final void reloadKeyIcons() {
        boolean showIcons = App.prefs.getBoolean("isShowKeyIcon", true);
        for (int i = 0; i < 10; i++) {
            MyShortCut cut = DaoManager.getInstance().getMyShortCutDao().queryBuilder()
                    .where(MyShortCutDao.Properties.keyboardProperty.eq(String.valueOf(i))).unique();
            clearKeyIcon(keyBoardViews[i], cut);
            keyBoardViews[i].setTextColor(App.instance.keyTextColor);
        }
        applyThemeColor();
    }

    final void showAppList() {
        // Padding is reset and text cleared before the grid manager and app adapter return. The
        // contact button then shows the contact icon.
        updatePaddingTop();
        searchEt.setText(null);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(appAdapter);
        contactImage.setImageResource(R.drawable.ic_contact_key);
    }

    final void showContactList() {
        // loadContactAdapter runs first so searchAdapter exists before it is set on the list. The
        // contact button then shows the app icon, since it switches back.
        loadContactAdapter(false);
        updatePaddingTop();
        searchEt.setText(null);
        recyclerView.setLayoutManager(listLayoutManager);
        recyclerView.setAdapter(searchAdapter);
        contactImage.setImageResource(R.drawable.ic_app);
    }

    /**
     * Pad height from the mainBoard percentage. Example: 1000 × (100 - 60) / 100 = 400, the same
     * as keyboardHeight in portrait.
     */
    private int calcBoardHeight() {
        return (int) (winInfo.getHeight() * ((100 - winInfo.getMainBoard()) / 100F));
    }

    final View getMainBoardView() {
        return mainLayout;
    }

    /**
     * Back-button gestures default to code "6" (MainActivityClearCallback). A plain click defaults
     * to "5" (MainActivityDeleteCallback).
     */
    final void bindBackListeners() {
        bindKeyAction(backGestures, 2, getString(R.string.action_back_slip_top), "6");
        bindKeyAction(backGestures, 2, getString(R.string.action_back_slip_top), "6");
        bindKeyAction(backGestures, 1, getString(R.string.action_back_long_press), "6");
        bindKeyAction(backGestures, 3, getString(R.string.action_back_slip_down), "6");
        bindKeyAction(backGestures, 4, getString(R.string.action_back_slip_left), "6");
        bindKeyAction(backGestures, 5, getString(R.string.action_back_slip_right), "6");
        bindKeyAction(backGestures, 0, getString(R.string.action_back_click), "5");
    }

    /**
     * Slip up defaults to "8" (OpenCollectDialogAction) and long press to "4"
     * (MainActivityShortcutCallback). The rest default to nothing.
     */
    final void bindContactListeners() {
        bindKeyAction(contactGestures, 2, getString(R.string.action_contact_slip_top), "8");
        bindKeyAction(contactGestures, 1, getString(R.string.action_contact_long_press), "4");
        bindKeyAction(contactGestures, 5, getString(R.string.action_contact_slip_right), "-1");
        bindKeyAction(contactGestures, 3, getString(R.string.action_contact_slip_down), "-1");
        bindKeyAction(contactGestures, 4, getString(R.string.action_contact_slip_left), "-1");
    }

    /**
     * These preference keys are literal strings rather than resources. Slip up defaults to "0"
     * (open first entry), click to "1" (quick menu) and slip left to "9".
     */
    final void bindEnterListeners() {
        bindKeyAction(enterGestures, 2, "enterSlipTop", "0");
        bindKeyAction(enterGestures, 0, "enterClick", "1");
        bindKeyAction(enterGestures, 1, "enterLongPress", "-1");
        bindKeyAction(enterGestures, 4, "enterSlipLeft", "9");
        bindKeyAction(enterGestures, 5, "enterSlipRight", "-1");
        bindKeyAction(enterGestures, 3, "enterSlipDown", "-1");
    }

    private void bindFunctionIcons() {
        backImage.setImageResource(R.drawable.ic_back);
        settingImage.setImageResource(R.drawable.ic_setting);
        menuImage.setImageResource(R.drawable.ic_menu);
        contactImage.setImageResource(R.drawable.ic_contact_key);
    }

    private void bindAllListeners() {
        bindEnterListeners();
        bindContactListeners();
        setupSlideListeners();
        bindBackListeners();
    }

    /**
     * Each role reads a slot number from otherPrefs, with defaults setting 1, back 2, contact 3
     * and enter 4. Any value outside 1–4 falls back to the default slot. Icons and listeners are
     * attached only after all four roles have their frames.
     */
    final void bindFunctionButtons() {
        int mSettingIcon = App.otherPrefs.getInt(getString(R.string.fun_setting), 1);
        if (mSettingIcon == 2) {
            settingLayout = getFunctionFrame(2);
            settingImage = getFunctionIcon(2);
        } else if (mSettingIcon == 3) {
            settingLayout = getFunctionFrame(3);
            settingImage = getFunctionIcon(3);
        } else if (mSettingIcon == 4) {
            settingLayout = getFunctionFrame(4);
            settingImage = getFunctionIcon(4);
        } else {
            settingLayout = getFunctionFrame(1);
            settingImage = getFunctionIcon(1);
        }

        int mBackIcon = App.otherPrefs.getInt(getString(R.string.fun_back), 2);
        if (mBackIcon == 1) {
            backLayout = getFunctionFrame(1);
            backImage = getFunctionIcon(1);
        } else if (mBackIcon == 3) {
            backLayout = getFunctionFrame(3);
            backImage = getFunctionIcon(3);
        } else if (mBackIcon == 4) {
            backLayout = getFunctionFrame(4);
            backImage = getFunctionIcon(4);
        } else {
            backLayout = getFunctionFrame(2);
            backImage = getFunctionIcon(2);
        }

        int mContactIcon = App.otherPrefs.getInt(getString(R.string.fun_contact), 3);
        if (mContactIcon == 1) {
            contactLayout = getFunctionFrame(1);
            contactImage = getFunctionIcon(1);
        } else if (mContactIcon == 2) {
            contactLayout = getFunctionFrame(2);
            contactImage = getFunctionIcon(2);
        } else if (mContactIcon == 4) {
            contactLayout = getFunctionFrame(4);
            contactImage = getFunctionIcon(4);
        } else {
            contactLayout = getFunctionFrame(3);
            contactImage = getFunctionIcon(3);
        }

        int mEnterIcon = App.otherPrefs.getInt(getString(R.string.fun_enter), 4);
        if (mEnterIcon == 1) {
            enterLayout = getFunctionFrame(1);
            menuImage = getFunctionIcon(1);
        } else if (mEnterIcon == 2) {
            enterLayout = getFunctionFrame(2);
            menuImage = getFunctionIcon(2);
        } else if (mEnterIcon == 3) {
            enterLayout = getFunctionFrame(3);
            menuImage = getFunctionIcon(3);
        } else {
            enterLayout = getFunctionFrame(4);
            menuImage = getFunctionIcon(4);
        }
        bindFunctionIcons();
        settingLayout.setOnClickListener(openSettingClickListener);
        settingLayout.setOnLongClickListener(openSettingClickListener);
        settingLayout.setOnTouchListener(settingTouchListener);

        backLayout.setOnTouchListener(backTouchListener);
        backLayout.setOnClickListener(backCloseClickListener);
        backLayout.setOnLongClickListener(backCloseClickListener);

        enterLayout.setOnTouchListener(new MainPadBaTouchListener(MainActivity.this));
        enterLayout.setOnClickListener(launchedClickListener);
        enterLayout.setOnLongClickListener(launchedClickListener);

        contactLayout.setOnClickListener(contactOpenClickListener);
        contactLayout.setOnLongClickListener(contactOpenClickListener);
        contactLayout.setOnTouchListener(new MainPadCaTouchListener(MainActivity.this));
    }

    /**
     * Replaces the list contents in place; a null result leaves it empty. The tag count is set
     * from App.hideTag and the whole list is redrawn. The list scrolls to the top only when asked.
     */
    public void updateAppList(List<Object> result, boolean refreshLayoutManager) {
        appAdapter.getPackageInfoList().clear();
        if (result != null) {
            appAdapter.getPackageInfoList().addAll(result);
        }
        if (App.hideTag) {
            appAdapter.setTagCount(0);
        } else {
            appAdapter.setTagCount(1);
        }
        appAdapter.notifyDataSetChanged();
        if (refreshLayoutManager) {
            recyclerView.scrollToPosition(0);
        }
    }

    public void setBoardVisible(boolean visible) {
        // Whether the change animates comes from "keyAnim", on by default.
        boolean needAnim = App.prefs.getBoolean("keyAnim", true);
        setBoardExpanded(visible, needAnim);
    }

    /**
     * Request codes handled here: 1002 adds a favorite, 1004 sets a shortcut icon, 1003 sets an
     * app icon, 115 fills the export path. Only RESULT_OK is acted on. A missing uid reads as 0
     * and a missing id as -1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            String launcherId = data.getStringExtra("launcherId");
            int targetUserSerialHash = data.getIntExtra("uid", 0);
            long favoriteId = data.getLongExtra("id", -1);
            LaunchHelper.addFavoriteApp(targetUserSerialHash, launcherId, favoriteId);
        } else if (1004 == requestCode && Activity.RESULT_OK == resultCode) {
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(),
                        data.getData());
                shortcutEditDialog.setIcon(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (1003 == requestCode && Activity.RESULT_OK == resultCode) {
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(),
                        data.getData());
                appEditDialog.setIcon(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (115 == requestCode && Activity.RESULT_OK == resultCode) {
            if (exportIconDialog != null) {
                File file = (File) data.getSerializableExtra("file");
                exportIconDialog.getNameEdit().setText(file.getAbsolutePath());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gesture slots depend only on preferences, so they can be bound before the layout exists.
        bindAllListeners();
        executorService = Executors.newFixedThreadPool(15);
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        LaunchHelper.setImmersiveWindow(getWindow());
        // 注册广播
        IntentFilter filter = new IntentFilter("JALBEVO_ERSTART");
        filter.addAction("com.jalbevo.quickstart.CONFIG_CHANGED");
        registerReceiver(broadcastReceiver, filter);
        // 注册应用状态监听器
        App.addStateListener(stateListener);
        // Created before any background task is submitted, since loadPackageList and
        // sendIconMessage send messages to it.
        handler = new MainHandler(MainActivity.this, getMainLooper());

        setContentView(R.layout.activitiy_main);
        bindViews();

        // homeMode must be known before the root background is chosen.
        homeMode = isHomeIntent(getIntent());
        setWallpaperBackground(homeMode);

        updateEdgeStyle();
        listLayoutManager = new LinearLayoutManager(MainActivity.this);
        // The adapter is installed before setupGridLayout and before the refresh task starts, so
        // results have a list to land in.
        recyclerView.setAdapter(appAdapter = new PackageAdapter());
        setupGridLayout();
        executorService.submit(new RefreshRunnable(MainActivity.this));
        if (App.quickKeyboardEnabled) {
            loadKeyIcons();
        } else {
            reloadKeyIcons();
        }
        updateTextSize();
        searchEt.addTextChangedListener(new SearchTextWatcher(MainActivity.this));
        // Sizing needs the views bound above. refreshWallpaperBackground then applies or drops the
        // panel backgrounds according to homeMode.
        applyBoardLayout();
        refreshWallpaperBackground();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Code 456 is handled before the empty-result check. An empty result for it is ignored,
        // and a denial offers a retry through ContactsPermissionDialogListener.
        if (requestCode == 456) {
            if (grantResults.length != 0) {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setMessage(R.string.main_fail_get_contact);
                    builder.setPositiveButton(R.string.yes, new ContactsPermissionDialogListener(MainActivity.this));
                    builder.setNegativeButton(R.string.no, null);
                    builder.show();
                } else {
                    // With contacts granted, contact mode is set before showContactList, which
                    // installs the contact adapter with the linear layout and loads the cached
                    // contacts; a fresh load is then queued.
                    contactMode = true;
                    showContactList();
                    executorService.submit(new DataLoadRunnable(MainActivity.this));
                }
            }
            return;
        }
        // 请求被取消时没有结果
        if (grantResults.length == 0) {
            return;
        }
        // Code 6 comes from applyMainBackground. When granted, the wallpaper goes on the main
        // panel and the change receiver is registered; a denial shows a non-cancelable dialog.
        if (requestCode == 6) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setMessage(R.string.request_enable_wallpaper_permission);
                builder.setPositiveButton(R.string.yes, new MainActivityStoragePermissionListener(MainActivity.this));
                builder.setNegativeButton(R.string.cancel, new MainActivityDismissListener(this));
                builder.setCancelable(false);
                builder.show();
            } else {
                try {
                    WallpaperManager wallpaperManager = WallpaperManager.getInstance(MainActivity.this);
                    Drawable wallpaperDrawable = wallpaperManager.getDrawable();
                    getMainBoardView().setBackground(wallpaperDrawable);
                    registerWallpaperReceiver(true);
                } catch (Exception e) {
                    ToastUtil.showLongToastRes(R.string.set_sys_wallpaper_fail);
                }
            }
            return;
        }
        // 拨打电话权限
        if (requestCode == 7) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.main_request_call_permission);
                builder.setPositiveButton(R.string.yes, new MainActivityCallPhonePermissionListener(this));
                builder.setNegativeButton(R.string.no, null);
                builder.show();
            } else {
                // Retries with the number parked before the request and shows the calling toast.
                dialPhone(pendingCallNumber, true);
            }
        }
        // 桌面壁纸需要的存储权限
        if (requestCode == 112) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setMessage("桌面功能需要获取相关权限");
                builder.setPositiveButton(R.string.yes, new ReadStoragePermissionListener(MainActivity.this));
                builder.setNegativeButton(R.string.no, null);
                builder.show();
            } else {
                rootView.setBackground(WallpaperManager.getInstance(this).getDrawable());
            }
        }
        if (requestCode == 99) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.showShortToast("相关权限被拒绝");
            }
        }
        if (requestCode == 1001) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setMessage("相关权限被拒绝,无法导出图片,需要重新开启吗");
                builder.setPositiveButton(R.string.yes, new WriteStoragePermissionListener(MainActivity.this));
                builder.setNegativeButton(R.string.no, null);
                builder.show();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Each new intent can switch home mode on or off, so both background steps run again.
        homeMode = isHomeIntent(intent);
        refreshWallpaperBackground();
        setWallpaperBackground(homeMode);
        // A new intent always returns to the app list with empty input and the default pad state.
        if (contactMode) {
            contactMode = false;
            showAppList();
        } else {
            searchEt.setText(null);
        }
        initKeyType();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The wallpaper receiver is removed only if one is held. shutdown lets already-submitted
        // tasks finish but accepts no new ones.
        registerWallpaperReceiver(false);
        unregisterReceiver(broadcastReceiver);
        App.removeStateListener(stateListener);
        executorService.shutdown();
    }

    /**
     * Holds the grid cell's recent dot, name, icon, frozen marker and number label for
     * onBindViewHolder.
     */
    private class AppViewHolder extends RecyclerView.ViewHolder {
        View solidView;
        TextView nameView;
        ImageView iconView, frozenView;
        TextView indexView;

        AppViewHolder(View itemView) {
            super(itemView);
            solidView = itemView.findViewById(R.id.view_solid);
            nameView = itemView.findViewById(R.id.tv_name);
            iconView = itemView.findViewById(R.id.iv_icon);
            frozenView = itemView.findViewById(R.id.iv_frozen);
            indexView = itemView.findViewById(R.id.tv_index);
        }
    }


}
