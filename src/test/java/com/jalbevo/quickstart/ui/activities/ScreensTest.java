/*
 * Robolectric tests drive the app's activities from start to finish. Each test starts a screen
 * through start, which builds the activity, runs setup and idles the main looper. It then clicks
 * rows, dialogs or menu items and checks the greenDAO tables, the broadcasts sent and the
 * activities started. The @Before method registers two launcher apps with both the shadow
 * PackageManager and LauncherApps and hands the stored rows to App.instance, so list screens begin
 * with two entries. The helpers rv, dialog and positive read views only after idling, so posted
 * work has already run.
 */
package com.jalbevo.quickstart.ui.activities;

import static android.app.Dialog.BUTTON_POSITIVE;
import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Switch;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.info.AppSettings;
import app.info.LaunchHelper;
import com.jalbevo.quickstart.LaunchApp;
import com.jalbevo.quickstart.entity.AppFavorite;
import com.jalbevo.quickstart.entity.Bookmark;
import com.jalbevo.quickstart.greendao.DaoSession;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.other.DaoManager;
import com.jalbevo.quickstartpro.R;
import java.time.Duration;
import java.util.List;
import pinyin.core.Pinyin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    final Application app = RuntimeEnvironment.getApplication();
    final DaoSession db = DaoManager.getInstance();

    @Before
    public void apps() {
        // Both packages must be registered before LaunchHelper.refreshCache runs. The
        // MyPackageInfo table is read only after that refresh, so App.instance gets the rows for
        // the two apps.
        install(app, "org.example.notes", "Notes");
        install(app, "org.example.cq", "CQ");
        LaunchHelper.refreshCache();
        App.instance.setInstalledApps(db.getMyPackageInfoDao().loadAll());
    }

    /** An app with a launcher activity, as PackageManager and LauncherApps list it. */
    public static void install(Application app, String pkg, String label) {
        LaunchApp.installLauncherApp(shadowOf(app.getPackageManager()), pkg, label);
        // addActivityIfNotPresent gives back the ActivityInfo for pkg.MainActivity. That same info
        // is wrapped for LauncherApps below, so both services report one component.
        ActivityInfo ai = shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName(pkg, pkg + ".MainActivity"));
        // LauncherActivityInfo is built by reflection from a LauncherActivityInfoInternal for the
        // current user, then added under that user's handle.
        shadowOf(app.getSystemService(LauncherApps.class)).addActivity(Process.myUserHandle(), ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                ClassParameter.from(Context.class, app), ClassParameter.from(LauncherActivityInfoInternal.class, new LauncherActivityInfoInternal(ai, null, Process.myUserHandle()))));
    }

    static void idle() {
        // Runs every main-looper task due within one second of fake time, so tasks posted with a
        // delay also run, not only those due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    <T extends Activity> T start(Class<T> c, Intent i) {
        // A null intent is passed on as null. Otherwise its component is set to c, so callers pass
        // only extras. setup takes the activity through create, start, resume and visible.
        T a = Robolectric.buildActivity(c, i == null ? null : i.setClass(app, c)).setup().get();
        idle();
        return a;
    }

    static RecyclerView rv(Window w) {
        RecyclerView rv = w.findViewById(R.id.rv);
        // Measures and lays out the list in a fixed 480 by 800 pixel frame, so child rows exist at
        // known positions for getChildAt and the touch coordinates. Callers run it again after a
        // data change to lay out the new rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv;
    }

    static Dialog dialog() {
        // Idles first, so a dialog shown from a posted task already exists when the latest one is
        // read.
        idle();
        return ShadowDialog.getLatestDialog();
    }

    static void positive(Dialog d) {
        (d instanceof AlertDialog ? ((AlertDialog) d).getButton(BUTTON_POSITIVE) : ((androidx.appcompat.app.AlertDialog) d).getButton(BUTTON_POSITIVE)).performClick();
        idle();
    }

    static void touch(View v, int action, float x, float y) {
        // Every event has downTime and eventTime 0 and meta state 0.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    Intent lastBroadcast() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Throws IndexOutOfBoundsException when nothing has been broadcast yet.
        return sent.get(sent.size() - 1);
    }

    @Test
    public void hideManagerHidesAnAppAndReloadsTheAppList() throws Exception {
        // With no key saved, the wrong sktext x finishes the screen at once. After saveKey("pw"),
        // the extra pw opens it.
        assertTrue(start(HideManageActivity.class, new Intent().putExtra("sktext", "x")).isFinishing());
        AppSettings.saveKey("pw");
        HideManageActivity a = start(HideManageActivity.class, new Intent().putExtra("sktext", "pw"));
        RecyclerView rv = rv(a.getWindow());
        // The list shows both apps from the @Before method.
        assertEquals(2, rv.getAdapter().getItemCount());
        ((Switch) rv.getChildAt(0).findViewById(R.id.show_switch)).setChecked(false);
        // Unchecking the first switch marks exactly one app hidden. It also sends a broadcast with
        // type 9 and isLocal false.
        assertEquals(1, db.getMyPackageInfoDao().queryRaw("WHERE IS_HIDE = 1").size());
        assertEquals(9, lastBroadcast().getIntExtra("type", 0));
        assertFalse(lastBroadcast().getBooleanExtra("isLocal", true));
        ((SearchView) a.findViewById(R.id.search)).setQuery("note", false);
        rv(a.getWindow()).getChildAt(0).performLongClick();
        assertEquals("org.example.notes", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void bookmarkRowSwipesOpenAndIsDeleted() {
        Bookmark b = new Bookmark();
        b.setLink("https://a.example");
        db.getBookmarkDao().insert(b);
        RecyclerView rv = rv(start(BookmarkListActivity.class, null).getWindow());
        View row = rv.getChildAt(0);
        // The swipe starts at x 400, moves 30 px, then moves on to x 100, 300 px left in all. Once
        // settled, contentView must sit shifted left by the width of item_slide, within 1 px,
        // which exposes the delete button.
        touch(rv, ACTION_DOWN, 400, 20);
        touch(rv, ACTION_MOVE, 370, 20);
        touch(rv, ACTION_MOVE, 100, 20);
        touch(rv, ACTION_UP, 100, 20);
        idle();
        assertEquals(-row.findViewById(R.id.item_slide).getWidth(), row.findViewById(R.id.contentView).getTranslationX(), 1);
        row.findViewById(R.id.tv_delete).performClick();
        // The delete removes the bookmark from both the table and the adapter.
        assertEquals(0, db.getBookmarkDao().count());
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    @Test
    public void keyShortcutTakesThePickedAppAndClears() {
        ManageCutActivity a = start(ManageCutActivity.class, null);
        // Row 3 opens a picker whose first row is taken. The stored keyboard value must then be
        // "3", and a broadcast with type 6 is sent.
        rv(a.getWindow()).getChildAt(3).performClick();
        rv(dialog().getWindow()).getChildAt(0).performClick();
        assertEquals("3", db.getMyShortCutDao().loadAll().get(0).getKeyboard());
        assertEquals(6, lastBroadcast().getIntExtra("type", 0));
        // The clear menu asks first. Shortcuts are deleted only after the positive button.
        shadowOf(a).clickMenuItem(R.id.menu_clear_menus);
        positive(dialog());
        assertEquals(0, db.getMyShortCutDao().count());
    }

    @Test
    public void favouriteGroupGetsItsPickedAppsAndATab() throws Exception {
        AppCollectActivity c = start(AppCollectActivity.class, null);
        // onClick(null) opens the name dialog. The new group g then becomes row 0, and its first
        // menu item starts FavoriteAppManageActivity for a result, which is started here with that
        // intent.
        c.onClick(null);
        Dialog d = dialog();
        ((TextView) d.findViewById(R.id.edt_name)).setText("g");
        positive(d);
        rv(c.getWindow()).getChildAt(0).performClick();
        shadowOf(((androidx.appcompat.app.AlertDialog) dialog()).getListView()).performItemClick(0);
        FavoriteAppManageActivity m = start(FavoriteAppManageActivity.class, shadowOf(c).getNextStartedActivityForResult().intent);
        String dragged = null;
        for (int pick = 0; pick < 2; pick++) {
            m.onClick(null);
            // The picker loads behind a ProgressDialog. The loop sleeps 100 ms and idles up to 50
            // times, about five seconds, until the latest dialog is no longer the progress one.
            for (int i = 0; i < 50 && ShadowDialog.getLatestDialog() instanceof ProgressDialog; i++) {
                Thread.sleep(100);
                idle();
            }
            // The first pass ticks two apps. The second pass confirms without ticking, and the
            // count stays 2 afterwards.
            if (pick == 0) {
                rv(dialog().getWindow()).getChildAt(0).performClick();
                rv(dialog().getWindow()).getChildAt(1).performClick();
            }
            positive(dialog());
            if (pick == 0) { // drag the second row to the top
                RecyclerView rows = rv(m.getWindow());
                dragged = m.adapter.apps.get(1).getLauncherId();
                // onMove swaps adapter positions 1 and 0. onSelectedChanged with a null holder
                // ends the drag, and the reorder must persist through the second pick.
                FavoriteDragCallback drag = new FavoriteDragCallback(m);
                drag.onMove(rows, rows.findViewHolderForAdapterPosition(1), rows.findViewHolderForAdapterPosition(0));
                drag.onSelectedChanged(null, 0);
            }
        }
        // After the drag and a second pick, the top row, its tap and its delete are the dragged app.
        assertEquals(2, m.adapter.getItemCount());
        // Menu item 1 of the top row, once confirmed, removes it. The app left is not the dragged
        // one, so the drag had put the dragged app on top.
        rv(m.getWindow()).getChildAt(0).performClick();
        shadowOf(((androidx.appcompat.app.AlertDialog) dialog()).getListView()).performItemClick(1);
        positive(dialog());
        assertEquals(1, db.getFavoriteAppDao().count());
        assertNotEquals(dragged, db.getFavoriteAppDao().loadAll().get(0).getLauncherId());
        // The remaining favourite points at the id of the single group.
        assertEquals(db.getAppFavoriteDao().loadAll().get(0).getId(), db.getFavoriteAppDao().loadAll().get(0).getFavoriteId());

        AppCollectDialogActivity s = start(AppCollectDialogActivity.class, null);
        // The collect dialog starts with one tab for the one group and one app. After a second
        // group is inserted, the CONFIG_CHANGED broadcast with type 301 must rebuild the tabs to
        // two.
        assertEquals(1, s.tabHost.getTabs().size());
        assertEquals(1, rv(s.getWindow()).getAdapter().getItemCount());
        db.getAppFavoriteDao().insert(new AppFavorite(1, "h", null));
        app.sendBroadcast(new Intent("com.jalbevo.quickstart.CONFIG_CHANGED").putExtra("type", 301));
        idle();
        assertEquals(2, s.tabHost.getTabs().size());
    }

    @Test
    public void dictionaryWordGivesTheAppsItsReading() {
        // onClick(null) opens the add dialog. The word's readings are typed comma-separated.
        start(DictionaryActivity.class, null).onClick(null);
        Dialog d = dialog();
        ((TextView) d.findViewById(R.id.tv_name)).setText("朝阳");
        ((TextView) d.findViewById(R.id.tv_pinyin)).setText("zhao,yang");
        positive(d);
        assertEquals(1, db.getDictionaryDao().count());
        // Once the word is saved, Pinyin.format returns its dictionary readings, uppercased and
        // joined by the empty separator.
        assertEquals("ZHAOYANG", Pinyin.format("朝阳", ""));
    }

    @Test
    public void donateCopiesTheCode() {
        // The button must place exactly the text 0000000 in the primary clip.
        start(DonateActivity.class, null).findViewById(R.id.btn_alipay_search_code).performClick();
        assertEquals("0000000", app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
    }

    @Test
    public void dragPositionReturnsLeftTop() {
        // The view starts at left 0 and top 0. A drag from (0,0) to (50,60), with no ACTION_UP,
        // must come back from confirm as left 50 and top 60 with RESULT_OK.
        DragPosActivity a = start(DragPosActivity.class, new Intent().putExtra("width", 100).putExtra("height", 100).putExtra("left", 0).putExtra("top", 0));
        touch(a.findViewById(R.id.view), ACTION_DOWN, 0, 0);
        touch(a.findViewById(R.id.view), ACTION_MOVE, 50, 60);
        a.findViewById(R.id.confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(50, shadowOf(a).getResultIntent().getIntExtra("left", 0));
        assertEquals(60, shadowOf(a).getResultIntent().getIntExtra("top", 0));
    }

    @Test
    public void pinnedShortcutStartsTheApp() {
        // The extras pn and cls name the component. The activity starts it and finishes itself.
        StartAppActivity a = start(StartAppActivity.class, new Intent().putExtra("pn", "org.example.notes").putExtra("cls", "org.example.notes.MainActivity"));
        assertEquals("org.example.notes.MainActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void selectImageReturnsThePickedImage() {
        // The activity starts an ACTION_GET_CONTENT picker when it is created, and it passes the
        // picked Uri back as the data of its own result.
        SelectImgActivity a = start(SelectImgActivity.class, null);
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://i/1")));
        assertEquals("content://i/1", shadowOf(a).getResultIntent().getDataString());
    }
}
