/*
 * Robolectric tests open SettingActivity with a type extra that chooses which preference fragment
 * fills fl_setting. They tap preferences by key, answer the dialogs that appear and check
 * SharedPreferences, the database, broadcasts and the main screen. open keeps the new activity in
 * a field; each later call replaces it, and menu clicks and started-activity checks use it. The
 * dialog helpers work on ShadowDialog's latest dialog and idle after every action, so listeners
 * and posted work finish before the asserts.
 */
package com.jalbevo.quickstart.ui.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Intent;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.preference.*;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevo.quickstart.entity.*;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.greendao.DaoSession;
import com.jalbevo.quickstart.other.DaoManager;
import com.jalbevo.quickstart.ui.activities.AppCollectDialogActivity;
import com.jalbevo.quickstart.ui.activities.MainActivity;
import com.jalbevo.quickstart.ui.activities.SettingActivity;
import com.jalbevo.quickstart.ui.apps.KeyBoardView;
import com.jalbevo.quickstartpro.R;

import androidx.appcompat.widget.SearchView;

import app.info.AppListHelper;
import app.info.AppSettings;
import app.info.MenuConfig;
import app.launcher.FuzzySearcher;
import app.launcher.SorterHolder;

import com.soundcloud.android.crop.CropImageActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Holds the newest activity from open; tests that call open several times act on the last one.
     */
    private SettingActivity activity;

    private Fragment open(int type, String... sktext) {
        Intent intent = new Intent(App.instance, SettingActivity.class).putExtra("type", type);
        // sktext is put only when given. The page for type 5 checks it against the saved key.
        if (sktext.length > 0) intent.putExtra("sktext", sktext[0]);
        activity = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        idle();
        // The page is a framework Fragment taken from the platform fragment manager, not the
        // support one.
        return activity.getFragmentManager().findFragmentById(R.id.fl_setting);
    }

    private static DaoSession db() { return DaoManager.getInstance(); }

    private static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    /** A tap on the row, as the list of the screen delivers it. */
    public static void click(Fragment page, String key) {
        // Scans the root adapter for rows with the key and calls onItemClick as the list would. A
        // missing key does nothing, and a key that appears twice is clicked twice.
        PreferenceScreen screen = ((PreferenceFragment) page).getPreferenceScreen();
        for (int i = 0; i < screen.getRootAdapter().getCount(); i++)
            if (key.equals(((Preference) screen.getRootAdapter().getItem(i)).getKey()))
                screen.onItemClick(null, null, i, 0);
        idle();
    }

    /**
     * Throws ClassCastException if the latest dialog is not an AppCompat AlertDialog.
     */
    private static AlertDialog dialog() { return (AlertDialog) ShadowDialog.getLatestDialog(); }

    private static void button(int which) {
        dialog().getButton(which).performClick();
        idle();
    }

    private static void item(int position) {
        // The clicked view is passed as null.
        dialog().getListView().performItemClick(null, position, 0);
        idle();
    }

    @Test
    public void eachTypeShowsItsPageAndBackCloses() {
        // The array index is the type extra. The null skips type 5, which the secret-page test
        // opens with a key.
        String[] pages = {"Setting", "AppearanceSettings", "HandleSetting", "OtherSettings", "FloatSettings", null,
                "VibrationSettings", "Backup", "Notification", "Gesture", "Launcher", "AppMenu", "ExtendSetting",
                "FunPos", "KeyAudio", "Tile", "QuickKeyboard"};
        for (int type = 0; type < pages.length; type++)
            if (pages[type] != null)
                assertEquals(pages[type] + "Fragment", open(type).getClass().getSimpleName());
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Each ImageButton in the toolbar, the back arrow among them, is clicked, and the activity
        // must be finishing afterwards.
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void appearanceStoresValuesAndTellsTheMainScreen() throws Exception {
        // MainActivity is built first, so its views can show the effect of changes made on the
        // appearance page.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment page = open(1);
        click(page, "keyTextSize");
        ((EditText) dialog().findViewById(R.id.edt_letter)).setText("20");
        button(AlertDialog.BUTTON_POSITIVE);
        click(page, "enableListBoardEdge");
        // A text size of 20 is in sp, so the expected pixel size is 20 times scaledDensity; at
        // scaledDensity 1 that is 20 px.
        float sp = main.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(20 * sp, ((KeyBoardView) main.findViewById(R.id.layout_key_0)).getDownTv().getTextSize(), 0.1);
        assertEquals(View.VISIBLE, main.findViewById(R.id.divide).getVisibility());
        click(page, "hideTag");
        assertTrue(App.hideTag && App.prefs.getBoolean("hideTag", false));
        List<Intent> sent = shadowOf(App.instance).getBroadcastIntents();
        // Toggling hideTag sets both the static flag and the pref, and the last broadcast has type
        // 5.
        assertEquals(5, sent.get(sent.size() - 1).getIntExtra("type", -1));
        click(page, "showMode");
        item(2);
        assertEquals(2, App.prefs.getInt("showMode", 1));
        click(page, "iconSize");
        ((SeekBar) dialog().findViewById(R.id.sb)).setProgress(20);
        button(AlertDialog.BUTTON_POSITIVE);
        assertEquals(50, App.iconSize);
        click(page, "bg");
        item(1);
        // bg item 1 shows a picker DialogFragment tagged 123 in the support manager. Confirming it
        // stores bgMode 1.
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("123");
        ((AlertDialog) picker.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, App.prefs.getInt("bgMode", 0));
        // An image: picked, cropped in the crop screen into the files folder, shown on the main board.
        File picked = new File(App.instance.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(page, "bg");
        item(3);
        // Item 3 starts an image picker for a result. Once that result delivers the file's Uri,
        // the activity starts the crop screen for a result.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(App.instance).checkActivities(true); // the crop screen must be declared
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent cropping = shadowOf(activity).getNextStartedActivityForResult().intent;
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropping).setup().get();
        // Cropping works off the main thread, so the loop idles and sleeps 30 ms up to 100 times
        // until the crop screen finishes. Done is pressed once, on pass 20, giving the image time
        // to load first.
        for (int i = 0; i < 100 && !crop.isFinishing(); i++) {
            idle();
            if (i == 20) crop.findViewById(com.soundcloud.android.crop.R.id.btn_done).performClick();
            try { Thread.sleep(30); } catch (InterruptedException ignored) { }
        }
        // Robolectric does not deliver the crop screen's result, so its code and intent are passed
        // to the settings activity here.
        shadowOf(activity).receiveResult(cropping, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        idle();
        // The crop is stored as bg.jpg in the files folder and shown on board_view as a
        // BitmapDrawable.
        assertTrue(new File(App.instance.getFilesDir(), "bg.jpg").exists());
        assertTrue(main.findViewById(R.id.board_view).getBackground() instanceof BitmapDrawable);
    }

    @Test
    public void handleSwitchesTheSorterAndOtherClearsTheRunLog() {
        click(open(2), "superMatch");
        // superMatch switches the shared sorter to a FuzzySearcher.
        assertTrue(SorterHolder.sorter instanceof FuzzySearcher);
        db().getRunLogDao().insert(new RunLog("t", "m", "k"));
        // clearLog asks first. RunLog is emptied only after the positive button.
        click(open(3), "clearLog");
        button(AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, db().getRunLogDao().count());
    }

    @Test
    public void secretPageOpensFreshSetsThePasswordThenAsksForIt() throws Exception {
        // No password yet: the menu opens the page at once; a password is set there.
        open(0);
        // Menu item 5 starts SettingActivity with type 5. With no key saved it does so at once,
        // and the sktext it carries is passed on to open.
        shadowOf(activity).clickMenuItem(5);
        Intent secret = shadowOf(activity).getNextStartedActivity();
        assertEquals(5, secret.getIntExtra("type", 0));
        Fragment page = open(5, secret.getStringExtra("sktext"));
        assertFalse(activity.isFinishing());
        click(page, "sk");
        // Setting a key takes two dialogs, the new password and its repeat, both answered 1234.
        for (int step = 0; step < 2; step++) {
            typeInDialog("1234");
            // Both the new password and its repeat are typed masked.
            ViewGroup box = (ViewGroup) ((ViewGroup) dialog().findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
            assertTrue(((EditText) box.getChildAt(0)).getTransformationMethod() instanceof PasswordTransformationMethod);
            button(AlertDialog.BUTTON_POSITIVE);
        }
        assertTrue(AppSettings.checkKey("1234"));
        // Now the menu asks for it: a wrong one opens nothing, the right one the page.
        open(0);
        // The wrong 0000 starts nothing. Only 1234 starts the page, so exactly one intent is
        // queued.
        for (String typed : new String[]{"0000", "1234"}) {
            shadowOf(activity).clickMenuItem(5);
            typeInDialog(typed);
            button(AlertDialog.BUTTON_POSITIVE);
        }
        assertEquals("1234", shadowOf(activity).getNextStartedActivity().getStringExtra("sktext"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A direct open also checks sktext: 0000 finishes the page, and 1234 keeps it open.
        open(5, "0000");
        assertTrue(activity.isFinishing());
        page = open(5, "1234");
        assertFalse(activity.isFinishing());
        click(page, "sk");
        // The neutral button of the sk dialog removes the saved key from prefs.
        button(AlertDialog.BUTTON_NEUTRAL);
        assertNull(App.prefs.getString("sk", null));
    }

    private static void typeInDialog(String text) {
        // The password field is the first child of the first child inside the dialog's custom
        // frame.
        ViewGroup custom = dialog().findViewById(androidx.appcompat.R.id.custom);
        ((EditText) ((ViewGroup) custom.getChildAt(0)).getChildAt(0)).setText(text);
    }

    @Test
    public void gestureLauncherFunPosAndMenuPages() {
        ListPreference gesture = (ListPreference) ((PreferenceFragment) open(9)).findPreference("enterClick");
        // The change listener is called directly with value 3. The summary must then be the entry
        // paired with that value.
        gesture.getOnPreferenceChangeListener().onPreferenceChange(gesture, "3");
        assertEquals(gesture.getEntries()[gesture.findIndexOfValue("3")], gesture.getSummary());

        click(open(10), "launcher");
        // A click on launcher must put LActivity in component state 1, PackageManager's
        // COMPONENT_ENABLED_STATE_ENABLED.
        assertEquals(1, App.instance.getPackageManager().getComponentEnabledSetting(
                new ComponentName(App.instance, "com.jalbevo.quickstart.ui.activities.LActivity")));

        android.view.View funPos = open(13).getView();
        funPos.findViewById(R.id.fl_1).performClick();
        funPos.findViewById(R.id.fl_2).performClick();
        // After fl_1 and then fl_2 are tapped, the stored fun_setting is 2.
        assertEquals(2, App.otherPrefs.getInt(activity.getString(R.string.fun_setting), 1));

        AppMenuFragment menu = (AppMenuFragment) open(11);
        RecyclerView rv = menu.getView().findViewById(R.id.rv);
        // Untick a row, then let its holder be rebound elsewhere and back, as a scroll does.
        AppMenuFragment.MenuViewHolder row = (AppMenuFragment.MenuViewHolder) rv.findViewHolderForAdapterPosition(1);
        String unticked = menu.menus.get(1).getKey();
        row.itemView.performClick();
        // The holder is rebound to position 3 and then to 1. The untick must be stored in
        // otherPrefs under the row's key and drawn again from there, not carried over by the
        // recycled checkbox.
        menu.adapter.onBindViewHolder(row, 3);
        assertFalse(App.otherPrefs.getBoolean(unticked, true));
        menu.adapter.onBindViewHolder(row, 1);
        assertFalse(row.checkBox.isChecked());
        MenuTouchCallback drag = new MenuTouchCallback(menu);
        // Moving row 0 to position 2 and ending the drag saves order 2 for am_app_info. Menu item
        // 11 then puts am_app_info back at the top.
        drag.onMove(rv, rv.findViewHolderForAdapterPosition(0), rv.findViewHolderForAdapterPosition(2));
        drag.onSelectedChanged(null, 0);
        assertEquals(2, MenuConfig.getMenuOrder("am_app_info", 0));
        shadowOf(activity).clickMenuItem(11);
        assertEquals("am_app_info", menu.menus.get(0).getKey());
    }

    @Test
    public void backupThenRestoreBringsTheDataBack() {
        // The backup file is written to and read from storage, so both permissions are granted.
        shadowOf(App.instance).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        db().getDictionaryDao().insert(new Dictionary(null, "重庆", "chong,qing"));
        // A launcher id that holds ':' and '!' must come back unchanged.
        db().getFavoriteAppDao().insert(new FavoriteApp(0, "p:a!o!c:b", 1L, null));
        Fragment page = open(7);
        click(page, "backup");
        button(AlertDialog.BUTTON_POSITIVE);
        db().getDictionaryDao().deleteAll();
        db().getFavoriteAppDao().deleteAll();
        click(page, "recovery");
        // After the backup just written, the first item of each of the two lists and a
        // confirmation restore it.
        item(0);
        item(0);
        button(AlertDialog.BUTTON_POSITIVE);
        assertEquals("chong,qing", db().getDictionaryDao().loadAll().get(0).getPinyinArray());
        assertEquals("p:a!o!c:b", db().getFavoriteAppDao().loadAll().get(0).getLauncherId());
    }

    @Test
    public void favouritesSearchAndFreezeAllFromTheCollectDialog() {
        String id = AppListHelper.LauncherIdCodec.buildLauncherId("com.x", "com.x.Main");
        MyPackageInfo info = new MyPackageInfo();
        info.setLauncherId(id);
        info.setUid(App.instance.getUserId());
        info.setShowName("Alpha");
        // Both pinyin fields are empty, so the matches below come from the show name: al finds
        // Alpha and zz finds nothing.
        info.setQuanPin("");
        info.setFirstPin("");
        info.setIsEnabled(true);
        info.setIsMainLauncher(true);
        db().getMyPackageInfoDao().insert(info);
        long group = db().getAppFavoriteDao().insert(new AppFavorite(0, "G", null));
        db().getFavoriteAppDao().insert(new FavoriteApp(0, id, group, null, info.getUid()));
        AppCollectDialogActivity collect = Robolectric.buildActivity(AppCollectDialogActivity.class).setup().get();
        idle();
        FavoriteListFragment list = (FavoriteListFragment) collect.getSupportFragmentManager().getFragments().get(0);
        SearchView search = list.getView().findViewById(R.id.sv);
        search.setQuery("zz", false);
        assertEquals(0, list.adapter.getItemCount());
        search.setQuery("al", false);
        assertEquals(1, list.adapter.getItemCount());
        // With disableMode set to ice-box and its handler thread started, the container button
        // freezes the listed apps once confirmed.
        App.prefs.edit().putString("disableMode", "ice-box").apply();
        App.instance.startIceBoxThread();
        list.getView().findViewById(R.id.btn_container).performClick();
        idle();
        button(AlertDialog.BUTTON_POSITIVE);
        // The freeze runs on the IceBox handler's looper, so that looper is idled before the main
        // one.
        shadowOf(App.instance.getIceBoxHandler().getLooper()).idle();
        idle();
        assertFalse(db().getMyPackageInfoDao().loadAll().get(0).isEnabled());
    }

    @Test
    public void restoreListsOnlyBackupsNewestFirst() throws Exception {
        BackupFragment page = new BackupFragment();
        File dir = new File(App.instance.getCacheDir(), "b");
        dir.mkdirs();
        for (String name : new String[]{"2020-01-01_0000.qsbd", "2021-01-01_0000.qsbd", "note.txt"})
            new File(dir, name).createNewFile();
        // Of the three files, note.txt is dropped and the 2021 backup must come first.
        List<File> files = page.listBackupFiles(dir);
        assertEquals(2, files.size());
        assertEquals("2021-01-01_0000.qsbd", files.get(0).getName());
    }
}
