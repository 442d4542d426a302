/*
 * Robolectric tests that drive the main launcher screen end to end, as the app itself starts it.
 * Before each test, three launcher apps are installed and the shared launch record is cleared.
 * start() builds the activity and settle() pumps the main looper until the asynchronous app list
 * has loaded. The helpers below simulate keypad clicks, touches, swipes and dialog picks, and read
 * back the shown labels. The Launches shadow records every package the screen opens, so tests
 * compare launch order against it. Tests also change App's static fields and prefs directly before
 * or after start().
 */
package com.jalbevo.quickstart.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.os.UserHandle;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.info.AppListHelper;
import app.info.LaunchHelper;
import app.launcher.AppListSorter;
import app.launcher.FuzzySearcher;
import app.launcher.SimpleSearcher;
import app.launcher.SoundPlayer;
import app.overlay.Constants;
import app.overlay.WinInfos;
import app.launcher.SorterHolder;
import app.ui.adapter.ContactAdapter;
import com.jalbevo.quickstart.LaunchApp;
import com.jalbevo.quickstart.entity.AppInfoTag;
import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstartpro.R;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLauncherApps;
import org.robolectric.util.ReflectionHelpers;

/** The main screen's jobs, through MainActivity as the app starts it (NATIVE graphics: app labels need real text measuring). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.Launches.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    /** Robolectric has no LauncherApps.startMainActivity: record what the launcher starts. */
    @Implements(LauncherApps.class)
    public static class Launches extends ShadowLauncherApps {
        /**
         * Static because Robolectric creates the shadow instances itself, so tests can only read
         * the record through the class.
         */
        static final List<String> started = new ArrayList<>();

        @Implementation
        protected void startMainActivity(ComponentName c, UserHandle u, Rect r, Bundle b) {
            // Only the package name is kept; the user, bounds and options are ignored, so tests
            // assert launches as an ordered list of packages.
            started.add(c.getPackageName());
        }
    }

    /**
     * Assigned only by start(); it stays null in tests that never call it, such as the
     * root-command test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity a;

    @Before
    public void apps() {
        // Clearing here means each test's assertions on the launch record count only its own
        // launches.
        Launches.started.clear();
        // Two of the three labels are Chinese, so the pinyin and T9 searches have something to
        // match.
        for (String[] p : new String[][]{{"com.tencent.mm", "微信"}, {"org.example.notes", "Notes"}, {"com.android.camera", "相机"}})
            LaunchApp.installLauncherApp(shadowOf(app.getPackageManager()), p[0], p[1]);
    }

    private void start() {
        // setup() runs the activity through create, start, resume and becoming visible.
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Adapter position 0 is a tag row, so more than three items means all three installed apps
        // have loaded.
        settle(() -> a.appAdapter.getItemCount() > 3);
    }

    /**
     * Polls up to 100 times with 30 ms sleeps, about three seconds, and never fails on timeout, so
     * the assertion that follows reports a stall. The final idle runs tasks posted after the
     * condition became true. With () -> true the loop body never runs and only that final idle
     * happens.
     */
    private static void settle(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(30); } catch (InterruptedException ignored) { }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> names(List<Object> items) {
        List<String> names = new ArrayList<>();
        // Tag rows are skipped, so indexes here run one behind adapter positions.
        for (Object o : items) if (o instanceof MyPackageInfo) names.add(((MyPackageInfo) o).getShowName());
        return names;
    }

    private List<String> names() {
        return names(a.appAdapter.getPackageInfoList());
    }

    /** Function frames fl_fun1..4 hold setting, back, contact and enter by default. */
    private View fun(int slot) {
        // A slot outside 0..3 throws ArrayIndexOutOfBoundsException.
        return a.findViewById(new int[]{R.id.fl_fun1, R.id.fl_fun2, R.id.fl_fun3, R.id.fl_fun4}[slot]);
    }

    private static View row(RecyclerView list, int position) {
        // Measuring and laying out at 1080x1920 makes the RecyclerView bind holders; an unbound or
        // off-screen position returns null and the next line throws.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private View row(String name) {
        // The +1 skips the single leading tag. An unknown name gives indexOf -1, which becomes
        // position 0, the tag row.
        return row(a.recyclerView, names().indexOf(name) + 1);
    }

    /** The files this process holds open (Linux). */
    private static String openFiles() throws IOException {
        StringBuilder open = new StringBuilder();
        // Each entry under /proc/self/fd is a symlink to an open file. listFiles() returns null
        // off Linux, which throws here.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            // A descriptor can close between listing and reading, including the one used for the
            // listing itself; such entries are skipped.
            try { open.append(Files.readSymbolicLink(fd.toPath())).append('\n'); } catch (IOException closed) { }
        }
        return open.toString();
    }

    private void type(int... keys) {
        // Keys are indexes into keyBoardViews; job2 shows that index 9 types the character '9'.
        for (int k : keys) a.keyBoardViews[k].performClick();
        settle(() -> true);
    }

    private static void touch(View v, int action, int time, int y) {
        // The arguments are down time 0, event time, action, x = 10, the given y and no meta
        // state.
        v.dispatchTouchEvent(MotionEvent.obtain(0, time, action, 10, y, 0));
        settle(() -> true);
    }

    private static void swipeUp(View v) {
        // A 900-pixel upward move within 100 ms.
        touch(v, MotionEvent.ACTION_DOWN, 0, 900);
        touch(v, MotionEvent.ACTION_UP, 100, 0);
    }

    /**
     * Clicks the list row at that index of the latest dialog, passing the index as the id too.
     */
    private static void pick(int item) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
    }

    @Test
    public void job1_gridShowsInstalledAppsUnderATagWithIcons() throws Exception {
        // Notes has a second launcher activity: the scan lists each of the two once.
        LaunchApp.addLauncherActivity(shadowOf(app.getPackageManager()), shadowOf(app.getPackageManager()).getInternalMutablePackageInfo("org.example.notes").applicationInfo, "org.example.notes.Quick", "Quick");
        start();
        // Launcher ids take the form "p:<package>!<activity>", so the prefix selects both
        // activities of Notes.
        assertEquals(2, AppListHelper.getAllPackages().stream().filter(p -> p.getLauncherId().startsWith("p:org.example.notes!")).count());
        assertTrue(a.appAdapter.getPackageInfoList().get(0) instanceof AppInfoTag);
        assertTrue(names().containsAll(List.of("微信", "Notes", "相机")));
        ImageView icon = row("Notes").findViewById(R.id.iv_icon);
        settle(() -> icon.getDrawable() != null);
        assertTrue(icon.getDrawable() != null);
        // The icon and thumbnail files are closed once saved.
        settle(() -> a.appAdapter.getPackageInfoList().stream().allMatch(o -> !(o instanceof MyPackageInfo) || ((MyPackageInfo) o).getThumbnailPath() != null));
        String open = openFiles();
        assertFalse(open.contains(App.iconCachePath) || open.contains(App.thumbCachePath));
        // Line mode: a reinstalled app shows the recently-changed dot until it is opened.
        App.listMode = true;
        // Setting the install time to now before the broadcast makes the rescan treat Notes as
        // recently changed.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo("org.example.notes").firstInstallTime = System.currentTimeMillis();
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:org.example.notes")));
        settle(() -> row("Notes").findViewById(R.id.view_solid).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, row("Notes").findViewById(R.id.view_solid).getVisibility());
        assertEquals(View.GONE, row("微信").findViewById(R.id.view_solid).getVisibility());
        // Opening the app is what clears the dot, which the next assertion checks.
        row("Notes").performClick();
        settle(() -> true);
        assertEquals(View.GONE, row("Notes").findViewById(R.id.view_solid).getVisibility());
    }

    @Test
    public void job2_keypadFiltersByPinyinInitialsAndSwipeUpOpensTheNthItem() {
        start();
        // W and X are both on key 9, so "99" matches only the label whose pinyin initials are WX.
        type(9, 9);
        assertEquals("99", a.searchEt.getText().toString());
        assertEquals(List.of("微信"), names());
        App.numStartAppEnable = true;
        // With number start enabled, a swipe up on key 1 opens item 1 of the filtered list, the
        // only app left.
        swipeUp(a.keyBoardViews[1]);
        assertEquals(List.of("com.tencent.mm"), Launches.started);
    }

    @Test
    public void job3_tapLaunchesAndAFrozenAppIsUnfrozenThroughIceBoxFirst() {
        LaunchApp.installLauncherApp(shadowOf(app.getPackageManager()), "com.catchingnow.icebox", "IceBox");
        // Other settings: IceBox mode first explains and asks for IceBox's permission (106).
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, new Intent(app, SettingActivity.class).putExtra("type", 3)).setup().get();
        ListPreference mode = (ListPreference) ((PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.fl_setting)).findPreference("disableMode");
        // The listener returns false, so the preference does not take the value at once; a dialog
        // appears first.
        assertFalse(mode.getOnPreferenceChangeListener().onPreferenceChange(mode, "ice-box"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(() -> true);
        assertEquals(106, shadowOf(settings).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions("com.catchingnow.icebox.SDK");
        // The mode is expected to be stored by the time the permission has been granted.
        assertEquals("ice-box", App.prefs.getString("disableMode", null));
        start();
        // Launches the camera normally first, so it is first in the launch record.
        row("相机").performClick();
        // frozen: disabled in the package manager, and so reported by LauncherApps
        app.getPackageManager().setApplicationEnabledSetting("org.example.notes", PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER, 0);
        // The LauncherApps entry carries its own enabled flag, so it is cleared as well as the
        // package manager setting.
        App.instance.getLauncherApps().getActivityList("org.example.notes", Process.myUserHandle()).get(0).getApplicationInfo().enabled = false;
        row("Notes").performClick();
        settle(() -> Launches.started.size() == 2);
        assertEquals(List.of("com.android.camera", "org.example.notes"), Launches.started);
        // A launch that returns the setting to DEFAULT shows that the app was unfrozen before it
        // was opened.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, app.getPackageManager().getApplicationEnabledSetting("org.example.notes"));
    }

    @Test
    public void job4_longPressAnEmptyKeyBindsAnAppAndLongPressingItOpensIt() {
        start();
        // A long press on a key with no app bound opens a chooser dialog, and clicking its first
        // row binds that app.
        a.keyBoardViews[5].performLongClick();
        settle(() -> true);
        row(ShadowDialog.getLatestDialog().findViewById(R.id.rv), 0).performClick();
        a.keyBoardViews[5].performLongClick();
        // Exactly one launch: binding opens nothing, and only the second long press starts the
        // app.
        assertEquals(1, Launches.started.size());
    }

    @Test
    public void job5_contactsModeAsksPermissionThenLongPressEnterDialsTheTypedNumber() {
        start();
        fun(2).performClick();
        // The first tap only requests contacts permission; the second tap, after it is granted,
        // switches the list to contacts.
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE);
        fun(2).performClick();
        assertTrue(a.recyclerView.getAdapter() instanceof ContactAdapter);
        type(1, 2, 3);
        // A long press on enter with CALL_PHONE granted dials the digits typed, here 1, 2, 3
        // giving tel:123.
        fun(3).performLongClick();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:123"), call.getData());
    }

    @Test
    public void job6_functionButtonsRunTheirGestureCodes() {
        // Set before start() so the activity reads the enter long-press code when it is created.
        App.prefs.edit().putString("enterLongPress", "7").apply();
        start();
        type(1, 2);
        fun(1).performClick(); // back click: code 5, delete a character
        assertEquals("1", a.searchEt.getText().toString());
        swipeUp(fun(1)); // back swipe up: code 6, clear
        assertEquals("", a.searchEt.getText().toString());
        fun(0).performClick(); // settings
        assertEquals(SettingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // enter long press: code 7, demo mode; a function button and the input area play their own sounds
        fun(3).performLongClick();
        fun(0).performClick();
        a.findViewById(R.id.tv_key_word_area).performClick();
        // soundPool is private, so it is read by reflection in order to query the shadow for
        // played paths.
        SoundPool sounds = ReflectionHelpers.getField(SoundPlayer.getInstance(), "soundPool");
        assertTrue(shadowOf(sounds).wasPathPlayed(Constants.KEY_AUDIO_DIR + "/10.mp3"));
        assertTrue(shadowOf(sounds).wasPathPlayed(Constants.KEY_AUDIO_DIR + "/14.mp3"));
    }

    @Test
    public void job7_quickMenuTogglesFuzzySearch() {
        start();
        fun(3).performClick(); // enter click: code 1, quick menu
        settle(() -> true);
        // Item 3 of the quick menu switches the shared sorter and saves the superMatch flag.
        pick(3);
        assertTrue(SorterHolder.sorter instanceof FuzzySearcher);
        assertTrue(App.prefs.getBoolean("superMatch", false));
    }

    @Test
    public void job8_tagTapSortsAndTheInputAreaCollapsesTheKeyboard() {
        // With the key animation off, the keyboard becomes GONE at once rather than after an
        // animation.
        App.prefs.edit().putBoolean("keyAnim", false).apply();
        start();
        // Tapping the tag row opens the sort dialog; item 5 sets order type 5.
        row(a.recyclerView, 0).performClick();
        pick(5);
        assertEquals(5, AppListSorter.getOrderType());
        View area = a.findViewById(R.id.tv_key_word_area);
        // A down and an up at the same point 50 ms apart act as a tap on the input area.
        touch(area, MotionEvent.ACTION_DOWN, 0, 5);
        touch(area, MotionEvent.ACTION_UP, 50, 5);
        assertEquals(View.GONE, a.keyboardLayout.getVisibility());
    }

    @Test
    public void job9_settingsBroadcastsAndPackageChangesReachTheScreen() {
        start();
        App.prefs.edit().putInt("otherAreaAlpha", 100).apply();
        // The new alpha takes effect only after the config broadcast; the test expects an opaque
        // black root background.
        LaunchHelper.broadcastConfigChanged(1);
        settle(() -> true);
        assertEquals(Color.BLACK, ((ColorDrawable) a.findViewById(R.id.root).getBackground()).getColor());
        LaunchApp.installLauncherApp(shadowOf(app.getPackageManager()), "org.example.maps", "Maps");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:org.example.maps")));
        settle(() -> names().contains("Maps"));
        assertTrue(names().contains("Maps"));
        // The screen finishes itself when it receives this action.
        app.sendBroadcast(new Intent("JALBEVO_ERSTART"));
        settle(() -> true);
        assertTrue(a.isFinishing());
    }

    @Test
    public void job10_backgroundModeColoursTheBoard() {
        // Custom size mode with no custom size saved: the board takes the default mode's size.
        App.prefs.edit().putInt("bgMode", 1).putInt("bgBgColor", Color.RED).putInt("showMode", 6).apply();
        start();
        assertEquals(Color.RED, ((ColorDrawable) a.mainLayout.getBackground()).getColor());
        // Custom size mode (6) has no saved size, so the width falls back to preset 1.
        assertEquals(WinInfos.getPresetWinInfo(1).getWidth(), a.mainLayout.getLayoutParams().width);
    }

    @Test
    public void t9MatchesFullPinyinAndFuzzyAlsoMatchesASubsequence() {
        start();
        // 微信 = WEIXIN = 934946 on the keypad; 9346 is only a subsequence of it
        assertEquals(List.of("微信"), names(new SimpleSearcher().search("946")));
        // SimpleSearcher needs a contiguous run of the keypad digits: 946 is the XIN at the end of
        // 934946, but 9346 is not contiguous.
        assertEquals(List.of(), names(new SimpleSearcher().search("9346")));
        assertEquals(List.of("微信"), names(new FuzzySearcher().search("9346")));
        // 音乐 reads YINYUE (946983) from the built-in dictionary, with no user word
        LaunchApp.installLauncherApp(shadowOf(app.getPackageManager()), "com.netease.cloudmusic", "网易云音乐");
        // The new app reaches the list only through the package-added broadcast, so the test waits
        // for it before searching.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.netease.cloudmusic")));
        settle(() -> names().contains("网易云音乐"));
        assertEquals(List.of("网易云音乐"), names(new SimpleSearcher().search("946983")));
    }

    @Test
    public void rootCommandsNameTheUserWhenGiven() {
        // A given user id adds "--user N", even when it is 0; a null user leaves the flag out.
        assertEquals("pm enable --user 10 a.b", LaunchHelper.buildEnableCommand("a.b", 10));
        assertEquals("pm unhide a.b", LaunchHelper.buildUnhideCommand("a.b", null));
        assertEquals("pm disable --user 0 a.b", LaunchHelper.buildDisableCommand("a.b", 0));
    }
}
