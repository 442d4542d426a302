package com.jalbevo.quickstart.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.UserHandle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.info.LaunchHelper;
import app.launcher.AppListSorter;
import app.launcher.FuzzySearcher;
import app.launcher.SimpleSearcher;
import app.launcher.SorterHolder;
import app.ui.adapter.ContactAdapter;
import com.jalbevo.quickstart.LaunchApp;
import com.jalbevo.quickstart.entity.AppInfoTag;
import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstartpro.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.Launches.class)
public class MainActivityTest {
    /** Robolectric has no LauncherApps.startMainActivity: record what the launcher starts. */
    @Implements(LauncherApps.class)
    public static class Launches {
        static final List<String> started = new ArrayList<>();

        @Implementation
        protected void startMainActivity(ComponentName c, UserHandle u, Rect r, Bundle b) {
            started.add(c.getPackageName());
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity a;

    @Before
    public void apps() {
        Launches.started.clear();
        for (String[] p : new String[][]{{"com.tencent.mm", "微信"}, {"org.example.notes", "Notes"}, {"com.android.camera", "相机"}})
            LaunchApp.installLauncherApp(shadowOf(app.getPackageManager()), p[0], p[1]);
    }

    private void start() {
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(() -> a.appAdapter.getItemCount() > 3);
    }

    private static void settle(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(30); } catch (InterruptedException ignored) { }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> names() {
        return names(a.appAdapter.getPackageInfoList());
    }

    private static List<String> names(List<Object> items) {
        List<String> names = new ArrayList<>();
        for (Object o : items) if (o instanceof MyPackageInfo) names.add(((MyPackageInfo) o).getShowName());
        return names;
    }

    /** Function frames fl_fun1..4 hold setting, back, contact and enter by default. */
    private View fun(int slot) {
        return a.findViewById(new int[]{R.id.fl_fun1, R.id.fl_fun2, R.id.fl_fun3, R.id.fl_fun4}[slot]);
    }

    private View row(String name) {
        int pos = names().indexOf(name) + 1;
        a.recyclerView.measure(1080, 1920);
        a.recyclerView.layout(0, 0, 1080, 1920);
        return a.recyclerView.findViewHolderForAdapterPosition(pos).itemView;
    }

    private void type(int... keys) {
        for (int k : keys) a.keyBoardViews[k].performClick();
        settle(() -> true);
    }

    private static void swipeUp(View v) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 900, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 10, 0, 0));
        settle(() -> true);
    }

    private AlertDialog menu() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void job1_gridShowsInstalledAppsUnderATagWithIcons() {
        start();
        assertTrue(a.appAdapter.getPackageInfoList().get(0) instanceof AppInfoTag);
        assertTrue(names().containsAll(List.of("微信", "Notes", "相机")));
        ImageView icon = row("Notes").findViewById(R.id.iv_icon);
        settle(() -> icon.getDrawable() != null);
        assertTrue(icon.getDrawable() != null);
    }

    @Test
    public void job2_keypadFiltersByPinyinInitialsAndSwipeUpOpensTheNthItem() {
        start();
        type(9, 9);
        assertEquals("99", a.searchEt.getText().toString());
        assertEquals(List.of("微信"), names());
        App.numStartAppEnable = true;
        swipeUp(a.keyBoardViews[1]);
        assertEquals(List.of("com.tencent.mm"), Launches.started);
    }

    @Test
    public void job3_tapLaunchesAndAFrozenAppIsUnfrozenThroughIceBoxFirst() {
        App.prefs.edit().putString("disableMode", "ice-box").apply();
        LaunchApp.installLauncherApp(shadowOf(app.getPackageManager()), "com.catchingnow.icebox", "IceBox");
        start();
        App.instance.startIceBoxThread();
        row("相机").performClick();
        app.getPackageManager().setApplicationEnabledSetting("org.example.notes", PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER, 0);
        row("Notes").performClick();
        settle(() -> Launches.started.size() == 2);
        assertEquals(List.of("com.android.camera", "org.example.notes"), Launches.started);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, app.getPackageManager().getApplicationEnabledSetting("org.example.notes"));
    }

    @Test
    public void job4_longPressAnEmptyKeyBindsAnAppAndLongPressingItOpensIt() {
        start();
        a.keyBoardViews[5].performLongClick();
        settle(() -> true);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        a.keyBoardViews[5].performLongClick();
        assertEquals(1, Launches.started.size());
    }

    @Test
    public void job5_contactsModeAsksPermissionThenLongPressEnterDialsTheTypedNumber() {
        start();
        View contact = fun(2);
        contact.performClick();
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE);
        contact.performClick();
        assertTrue(a.recyclerView.getAdapter() instanceof ContactAdapter);
        type(1, 2, 3);
        fun(3).performLongClick();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:123"), call.getData());
    }

    @Test
    public void job6_functionButtonsRunTheirGestureCodes() {
        start();
        type(1, 2);
        fun(1).performClick(); // back click: code 5, delete a character
        assertEquals("1", a.searchEt.getText().toString());
        swipeUp(fun(1)); // back swipe up: code 6, clear
        assertEquals("", a.searchEt.getText().toString());
        fun(0).performClick(); // settings
        assertEquals(SettingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void job7_quickMenuTogglesFuzzySearch() {
        start();
        fun(3).performClick(); // enter click: code 1, quick menu
        settle(() -> true);
        menu().getListView().performItemClick(null, 3, 3);
        assertTrue(SorterHolder.sorter instanceof FuzzySearcher);
        assertTrue(App.prefs.getBoolean("superMatch", false));
    }

    @Test
    public void job8_tagTapSortsAndTheInputAreaCollapsesTheKeyboard() {
        App.prefs.edit().putBoolean("keyAnim", false).apply();
        start();
        a.recyclerView.measure(1080, 1920);
        a.recyclerView.layout(0, 0, 1080, 1920);
        a.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        menu().getListView().performItemClick(null, 5, 5);
        assertEquals(5, AppListSorter.getOrderType());
        View area = a.findViewById(R.id.tv_key_word_area);
        area.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        area.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(View.GONE, a.keyboardLayout.getVisibility());
    }

    @Test
    public void job9_settingsBroadcastsAndPackageChangesReachTheScreen() {
        start();
        App.prefs.edit().putInt("otherAreaAlpha", 100).apply();
        LaunchHelper.broadcastConfigChanged(1);
        settle(() -> true);
        assertEquals(Color.BLACK, ((ColorDrawable) a.findViewById(R.id.root).getBackground()).getColor());
        LaunchApp.installLauncherApp(shadowOf(app.getPackageManager()), "org.example.maps", "Maps");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:org.example.maps")));
        settle(() -> names().contains("Maps"));
        assertTrue(names().contains("Maps"));
        app.sendBroadcast(new Intent("JALBEVO_ERSTART"));
        settle(() -> true);
        assertTrue(a.isFinishing());
    }

    @Test
    public void job10_backgroundModeColoursTheBoard() {
        App.prefs.edit().putInt("bgMode", 1).putInt("bgBgColor", Color.RED).apply();
        start();
        assertEquals(Color.RED, ((ColorDrawable) a.mainLayout.getBackground()).getColor());
    }

    @Test
    public void t9MatchesFullPinyinAndFuzzyAlsoMatchesASubsequence() {
        start();
        // 微信 = WEIXIN = 934946 on the keypad; 9346 is only a subsequence of it
        assertEquals(List.of("微信"), names(new SimpleSearcher().search("946")));
        assertEquals(List.of(), names(new SimpleSearcher().search("9346")));
        assertEquals(List.of("微信"), names(new FuzzySearcher().search("9346")));
    }

    @Test
    public void rootCommandsNameTheUserWhenGiven() {
        assertEquals("pm enable --user 10 a.b", LaunchHelper.buildEnableCommand("a.b", 10));
        assertEquals("pm unhide a.b", LaunchHelper.buildUnhideCommand("a.b", null));
        assertEquals("pm disable --user 0 a.b", LaunchHelper.buildDisableCommand("a.b", 0));
    }
}
