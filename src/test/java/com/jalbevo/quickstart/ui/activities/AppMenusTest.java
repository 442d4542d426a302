/*
 * Exercises the app's menus end to end through real activities and dialogs. Each step opens UI the
 * way a user would, then checks the result in the database, the clipboard, the shortcut manager or
 * the next started intent. settle() polls the main looper until a condition holds, for work that
 * finishes later, while press() and choose() click and then idle once. The notes app is installed
 * before every test, and MainActivityTest.Launches, installed as a shadow, collects launched
 * package names in a static list that is cleared first.
 */
package com.jalbevo.quickstart.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.PackageInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevo.quickstart.LaunchApp;
import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstart.entity.MyShortCut;
import com.jalbevo.quickstart.greendao.MyShortCutDao;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.other.DaoManager;
import com.jalbevo.quickstart.ui.apps.ShortcutViewHolder;
import com.jalbevo.quickstartpro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.info.AppListHelper;
import app.info.AppQuery;
import app.info.AppSettings;
import app.info.LaunchHelper;

/** The app popup menu, the search popup, the saved-shortcut manager, scan-pay and the password dialog, each opened where the app opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.Launches.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppMenusTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Launcher id of the notes main activity; AppQuery.findPackage uses it, together with the
     * user's hash code, to look up the stored entry.
     */
    private final String notes = AppListHelper.LauncherIdCodec.buildLauncherId("org.example.notes", "org.example.notes.MainActivity");

    @Before
    public void notes() {
        // The list is static, so it is cleared to keep launches from earlier tests out of the
        // assertions.
        MainActivityTest.Launches.started.clear();
        // pick() later expects the notes app to be the row at child 1 of the main list.
        LaunchApp.installLauncherApp(shadowOf(app.getPackageManager()), "org.example.notes", "Notes");
    }

    private static void settle(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds of idling plus 30 ms sleeps, about three seconds in all. If the
        // condition never holds it returns quietly and the caller's assertion fails instead.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        // A final idle runs any work posted by the step that made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Dialog> T press(T dialog, int button) {
        ((AlertDialog) dialog).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static Dialog choose(int item) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static View child(Dialog dialog, int... path) {
        // Starts at the dialog's custom panel and walks the child indexes: child(d, 0, 0) is the
        // first child of the panel's first child.
        View view = dialog.findViewById(androidx.appcompat.R.id.custom);
        for (int i : path) view = ((ViewGroup) view).getChildAt(i);
        return view;
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // A RecyclerView makes no child views until measured and laid out; the fixed 1000 x 1000
        // area leaves room for the first rows.
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        return list;
    }

    private MainActivity main() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the adapter holds more than one item before any row is touched.
        settle(() -> activity.appAdapter.getItemCount() > 1);
        return activity;
    }

    /** Long-presses the app's row on the main list and picks the item from the popup menu. */
    private static AlertDialog pick(MainActivity activity, int itemId) {
        // The long press opens a PopupMenu, and its listener is called directly with the wanted
        // item rather than clicking the menu.
        laidOut(activity.findViewById(R.id.rv)).getChildAt(1).performLongClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the latest dialog, which for an item that opens none is an earlier one.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void appPopupMenu() throws Exception {
        // Edits the installed PackageInfo before the activity starts, so the dialogs read version
        // 2.1 and one requested permission. pom.xml is a file in the working directory, which
        // gives the share step a real source file to copy.
        PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo("org.example.notes");
        installed.versionName = "2.1";
        installed.applicationInfo.sourceDir = "pom.xml";
        installed.requestedPermissions = new String[]{Manifest.permission.CAMERA};
        MainActivity activity = main();
        // Info: a long press copies a detail; the permission list opens from it.
        AlertDialog info = pick(activity, R.id.menu_info);
        info.findViewById(R.id.ll_package_name).performLongClick();
        assertEquals("org.example.notes", app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        info.findViewById(R.id.tv_activity_permission).performClick();
        // The message is the count, a bar and the permission: one requested permission gives "1 |
        // android.permission.CAMERA".
        assertEquals("1 | android.permission.CAMERA", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().trim());

        // The app's activities: one goes to a key through "add to keyboard".
        laidOut(pick(activity, R.id.menu_export_activity).findViewById(R.id.rv)).getChildAt(0).performClick();
        choose(1);
        laidOut((RecyclerView) child(ShadowDialog.getLatestDialog(), 0)).getChildAt(1).performClick();
        // get(0) relies on this being the first shortcut row stored in the test.
        assertEquals("org.example.notes.MainActivity", DaoManager.getInstance().getMyShortCutDao().loadAll().get(0).getClassName());

        AlertDialog rename = pick(activity, R.id.menu_rename);
        ((EditText) rename.findViewById(R.id.edt_name)).setText("Memo");
        press(rename, AlertDialog.BUTTON_POSITIVE);
        // Looked up through AppQuery with the user's hash code, the same lookup used later for the
        // enabled and hidden flags.
        assertEquals("Memo", AppQuery.findPackage(notes, Process.myUserHandle().hashCode()).getShowName());

        laidOut((RecyclerView) child(pick(activity, R.id.menu_add_cut), 0)).getChildAt(0).performClick();
        // The add-cut dialog stores a second row, get(1), with onlyApp set.
        assertTrue(DaoManager.getInstance().getMyShortCutDao().loadAll().get(1).getOnlyApp());

        pick(activity, R.id.menu_dump_market);
        // The market item opens no dialog; its only result is the started intent.
        assertEquals("market://details?id=org.example.notes", shadowOf(activity).getNextStartedActivity().getDataString());

        // Share: the rename dialog offers "label[version].apk"; sharing sends it through the FileProvider.
        AlertDialog share = pick(activity, R.id.menu_share);
        // The naming dialog appears later, so the test waits until the latest dialog is no longer
        // the share dialog.
        settle(() -> ShadowDialog.getLatestDialog() != share);
        Dialog named = ShadowDialog.getLatestDialog();
        assertEquals("Notes[2.1].apk", ((EditText) child(named, 0, 0)).getText().toString());
        // The neutral button is the one that shares; the expected uri ends in Notes.apk rather
        // than the offered name.
        press(named, AlertDialog.BUTTON_NEUTRAL);
        Intent[] chooser = new Intent[1];
        settle(() -> (chooser[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals("content://com.jalbevo.quickstartpro.fileprovider/share/Notes.apk",
                chooser[0].<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM).toString());

        // Export the icon into a folder picked in FilesActivity (request 115).
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        new File(Environment.getExternalStorageDirectory(), "icons").mkdirs();
        AlertDialog export = pick(activity, R.id.menu_export_icon);
        export.findViewById(R.id.btn_select_path).performClick();
        // The folder is chosen in a real FilesActivity built from the request intent, and its
        // result is passed back with receiveResult.
        Intent pickFolder = shadowOf(activity).getNextStartedActivityForResult().intent;
        FilesActivity files = Robolectric.buildActivity(FilesActivity.class, pickFolder).setup().get();
        // Scanning starts at row 1 and stops at the entry named icons.
        int row = 1;
        while (!files.adapter.getItem(row).getName().equals("icons")) row++;
        ((ListView) files.findViewById(R.id.lv)).performItemClick(null, row, row);
        files.findViewById(R.id.btn_select).performClick();
        shadowOf(activity).receiveResult(pickFolder, shadowOf(files).getResultCode(), shadowOf(files).getResultIntent());
        // The chosen path lands in edt_2, and its last segment must be icons.
        File folder = new File(((EditText) export.findViewById(R.id.edt_2)).getText().toString());
        assertEquals("icons", folder.getName());
        press(export, AlertDialog.BUTTON_NEGATIVE);
        // The negative button writes the file, named after the current label Memo rather than
        // Notes.
        assertTrue(new File(folder, "Memo.png").exists());

        pick(activity, R.id.menu_add_app_favorite);
        // The favourite item only starts an activity for result; its request code is what gets
        // checked.
        assertEquals(1002, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        press(pick(activity, R.id.menu_add_shortcut), AlertDialog.BUTTON_POSITIVE);
        // The pinned shortcut's label is the current name, Memo.
        assertEquals("Memo", app.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0).getShortLabel());
        // Pin one of the app's activities with an image picked for its icon (request 1004).
        laidOut(pick(activity, R.id.menu_export_activity).findViewById(R.id.rv)).getChildAt(0).performClick();
        // Item 2 of the activity dialog opens the pin dialog, and tapping its image view asks for
        // a picture.
        AlertDialog pin = (AlertDialog) choose(2);
        pin.findViewById(R.id.iv).performClick();
        Intent pickIcon = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri image = Uri.parse("content://media/external/images/media/1");
        // The picked image uri comes back as the data of a RESULT_OK intent.
        shadowOf(activity).receiveResult(pickIcon, Activity.RESULT_OK, new Intent().setData(image));
        ((EditText) pin.findViewById(R.id.edt_name)).setText("Pinned");
        press(pin, AlertDialog.BUTTON_POSITIVE);
        ShortcutInfo pinned = null;
        for (ShortcutInfo shortcut : app.getSystemService(ShortcutManager.class).getPinnedShortcuts()) {
            if (shortcut.getShortLabel().equals("Pinned")) pinned = shortcut;
        }
        Bitmap icon = ReflectionHelpers.callInstanceMethod(ReflectionHelpers.callInstanceMethod(pinned, "getIcon"), "getBitmap");
        // Compared with the bitmap the content resolver loads from the same uri, so the pinned
        // icon is the picked image.
        assertTrue(icon.sameAs(MediaStore.Images.Media.getBitmap(app.getContentResolver(), image)));
        // Saved to the collection twice, the activity gets one row; its key row stays.
        long rows = DaoManager.getInstance().getMyShortCutDao().count();
        for (int i = 0; i < 2; i++) {
            laidOut(pick(activity, R.id.menu_export_activity).findViewById(R.id.rv)).getChildAt(0).performClick();
            // In this dialog the collection action is item 4; in the search popup the same action
            // is item 3.
            press(choose(4), AlertDialog.BUTTON_POSITIVE);
        }
        // rows + 1, not rows + 2: saving the same activity a second time adds no row.
        assertEquals(rows + 1, DaoManager.getInstance().getMyShortCutDao().count());
        press(pick(activity, R.id.menu_uninstall), AlertDialog.BUTTON_POSITIVE);
        // Uninstall confirms and then starts an intent whose data is package: plus the package
        // name.
        assertEquals("package:org.example.notes", shadowOf(app).getNextStartedActivity().getDataString());
        // Freeze (after a confirm) and unfreeze, here through IceBox.
        App.prefs.edit().putString("disableMode", "ice-box").commit();
        App.instance.startIceBoxThread();
        for (int item : new int[]{R.id.menu_disable, R.id.menu_enable}) {
            AlertDialog confirm = pick(activity, item);
            // Only disable asks for confirmation; enable acts on the menu click alone.
            if (item == R.id.menu_disable) press(confirm, AlertDialog.BUTTON_POSITIVE);
            // Waits until the stored enabled flag matches the item: false after disable, true
            // after enable.
            settle(() -> AppQuery.findPackage(notes, Process.myUserHandle().hashCode()).isEnabled() == (item == R.id.menu_enable));
            assertEquals(item == R.id.menu_enable, AppQuery.findPackage(notes, Process.myUserHandle().hashCode()).isEnabled());
        }
        pick(activity, R.id.menu_hide);
        // Hide acts at once, without a dialog.
        assertTrue(AppQuery.findPackage(notes, Process.myUserHandle().hashCode()).getIsHide());
    }

    @Test
    public void searchPopupFindsAndLaunches() throws Exception {
        // A second app with a Chinese label, so the popup lists two apps and the pinyin search has
        // something to match.
        LaunchApp.installLauncherApp(shadowOf(app.getPackageManager()), "com.android.camera", "相机");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // The same list object is read after each query, so the popup updates it in place.
        List<MyPackageInfo> shown = activity.dialog.getFilteredApps();
        settle(() -> shown.size() == 2);
        SearchView search = activity.dialog.getDialog().findViewById(R.id.search);
        // The query "xj" must leave only 相机, matched through its pinyin initials.
        search.setQuery("xj", false);
        assertEquals("相机", shown.get(0).getShowName());
        assertEquals(1, shown.size());
        // Enter launches the top hit, here a subsequence match.
        search.setQuery("nts", true);
        assertEquals("[org.example.notes]", MainActivityTest.Launches.started.toString());

        // Long-press offers the app info; a tap on a frozen app unfreezes it (IceBox mode) before launching it.
        int camera = shown.get(0).getShowName().equals("相机") ? 0 : 1;
        // Disables the camera through the ApplicationInfo that LauncherApps returns, so a tap has
        // to unfreeze it first.
        app.getSystemService(LauncherApps.class).getActivityList("com.android.camera", Process.myUserHandle()).get(0).getApplicationInfo().enabled = false;
        App.prefs.edit().putString("disableMode", "ice-box").commit();
        App.instance.startIceBoxThread();
        RecyclerView grid = laidOut(activity.dialog.getDialog().findViewById(R.id.rv));
        grid.getChildAt(camera).performLongClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_info));
        assertEquals("com.android.camera", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_package_name)).getText().toString());
        // Saved to the collection twice, its activity gets one row.
        for (int i = 0; i < 2; i++) {
            grid.getChildAt(camera).performLongClick();
            menu = ShadowPopupMenu.getLatestPopupMenu();
            shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_export_activity));
            laidOut(ShadowDialog.getLatestDialog().findViewById(R.id.rv)).getChildAt(0).performClick();
            press(choose(3), AlertDialog.BUTTON_POSITIVE);
        }
        // 1 across the whole table, so the two saves of the camera activity left a single row.
        assertEquals(1, DaoManager.getInstance().getMyShortCutDao().count());
        grid.getChildAt(camera).performClick();
        Intent[] started = new Intent[1];
        // The launch follows the unfreeze, so the started intent is awaited rather than read at
        // once.
        settle(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals("com.android.camera", started[0].getComponent().getPackageName());
    }

    @Test
    public void savedShortcutManagerFiltersLaunchesAndDeletes() throws Exception {
        MyShortCutDao dao = DaoManager.getInstance().getMyShortCutDao();
        int user = Process.myUserHandle().hashCode();
        // The two rows differ in names and in the second boolean from the end; that flag decides
        // which row the selected-only box keeps.
        dao.insert(new MyShortCut(notes, "org.example.notes.EditActivity", "Editor", null, false, null, "Editor", "org.example.notes.EditActivity", null, true, true, user));
        dao.insert(new MyShortCut(notes, "org.example.notes.Hidden", "Secret", null, false, null, "Secret", "org.example.notes.Hidden", null, true, false, user));
        // From the search popup's "more" menu.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // search_menu opens a PopupMenu, and item id 2 in it opens the saved-shortcut manager.
        search.dialog.getDialog().findViewById(R.id.search_menu).performClick();
        PopupMenu more = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(more).getOnMenuItemClickListener().onMenuItemClick(more.getMenu().findItem(2));
        Dialog manager = ShadowDialog.getLatestDialog();
        RecyclerView list = manager.findViewById(R.id.rv);
        SearchView query = manager.findViewById(R.id.sv);
        assertEquals(2, list.getAdapter().getItemCount());
        // Class names match in any case, labels only as typed; "selected only" keeps exported ones.
        query.setQuery("edit", false);
        // "edit" matches EditActivity's class name despite the case difference.
        assertEquals(1, list.getAdapter().getItemCount());
        query.setQuery("secret", false);
        // "secret" finds nothing: the label is Secret and the class name is Hidden.
        assertEquals(0, list.getAdapter().getItemCount());
        query.setQuery("", false);
        ((CheckBox) manager.findViewById(R.id.cb)).setChecked(true);
        // With the box checked only the Editor row remains.
        assertEquals(1, list.getAdapter().getItemCount());

        laidOut(list).getChildAt(0).performClick();
        // Tapping Editor launches its package, which Launches records as org.example.notes.
        assertEquals("[org.example.notes]", MainActivityTest.Launches.started.toString());
        // Long-press, delete, confirm: the row leaves the database and the list.
        list.getChildAt(0).performLongClick();
        // Item 2 of the long-press menu deletes, and confirming removes Editor, leaving Secret as
        // the only stored row.
        press(choose(2), AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, dao.loadAll().size());
        // LaunchHelper.dialog is the manager still open; with selected-only on, its list is empty
        // once Editor is gone.
        assertEquals(0, LaunchHelper.dialog.getAdapter().getItemCount());
        // A shortcut of an app since uninstalled keeps neither the icon nor the tap of the row shown before it.
        dao.insert(new MyShortCut("p:org.example.gone!o!c:org.example.gone.Main", "org.example.gone.Main", "Gone", null, false, null, "Gone", "org.example.gone.Main", null, true, true, user));
        search.dialog.getDialog().findViewById(R.id.search_menu).performClick();
        more = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(more).getOnMenuItemClickListener().onMenuItemClick(more.getMenu().findItem(2));
        list = laidOut(ShadowDialog.getLatestDialog().findViewById(R.id.rv));
        ((SearchView) ShadowDialog.getLatestDialog().findViewById(R.id.sv)).setQuery("gone", false);
        // After filtering on "gone", that row sits at position 0.
        ShortcutViewHolder gone = (ShortcutViewHolder) laidOut(list).findViewHolderForAdapterPosition(0);
        assertNull(gone.iconView.getDrawable());
        // performClick returns false when no click listener runs, so the row ignores taps.
        assertFalse(gone.itemView.performClick());
    }

    @Test
    public void quickMenuScanPayAndPassword() throws Exception {
        // Both apps are installed so the scan rows have packages to start.
        LaunchApp.installLauncherApp(shadowOf(app.getPackageManager()), "com.tencent.mm", "微信");
        LaunchApp.installLauncherApp(shadowOf(app.getPackageManager()), "com.eg.android.AlipayGphone", "支付宝");
        MainActivity activity = main();
        int[] rows = {R.id.ll_wechat_scan_1, R.id.ll_wechat_scan_2, R.id.ll_alipay_scan_1, R.id.ll_alipay_scan_2};
        String[] started = {"com.tencent.mm/com.tencent.mm.ui.LauncherUI", "com.tencent.mm/com.tencent.mm.MainActivity",
                "alipayqr://platformapi/startapp?saId=10000007", "alipayqr://platformapi/startapp?saId=20000056"};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(R.id.fl_fun4).performClick(); // enter: the quick menu
            // Item 6 of the quick menu opens the scan dialog, which is reopened for each row.
            choose(6).findViewById(rows[i]).performClick();
            Intent intent = shadowOf(app).getNextStartedActivity();
            // The first two rows start components, compared as flattened names; the last two start
            // uri intents, compared by their data string.
            assertEquals(started[i], i < 2 ? intent.getComponent().flattenToString() : intent.getDataString());
        }
        // The hide manager opens only after the right password, typed into a hidden field.
        AppSettings.saveKey("2580");
        // A wrong password first, then the right one; only the second is expected to start
        // anything.
        for (String typed : new String[]{"1111", "2580"}) {
            activity.findViewById(R.id.fl_fun4).performClick();
            Dialog password = choose(7);
            assertTrue(((EditText) child(password, 0, 0)).getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
            ((EditText) child(password, 0, 0)).setText(typed);
            press(password, AlertDialog.BUTTON_POSITIVE);
        }
        // Exactly one launch carries the typed key as sktext; the following null shows the wrong
        // password started nothing.
        assertEquals("2580", shadowOf(app).getNextStartedActivity().getStringExtra("sktext"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
