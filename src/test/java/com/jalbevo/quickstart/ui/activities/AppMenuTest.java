package com.jalbevo.quickstart.ui.activities;

import static com.jalbevo.quickstart.ui.activities.SearchActivityTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevo.quickstart.LaunchApp;
import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstart.greendao.MyShortCutDao;
import com.jalbevo.quickstart.other.DaoManager;
import com.jalbevo.quickstartpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;

import app.info.AppListHelper;
import app.info.AppQuery;

/** The app popup menu, from a long-press on the main screen's list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppMenuTest {
    private MainActivity activity;
    private RecyclerView list;

    /** Long-presses the app's row and picks the item from the popup menu it builds. */
    private AlertDialog pick(int itemId) throws InterruptedException {
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(1).performLongClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void appPopupMenuItems() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        LaunchApp.installLauncherApp(shadowOf(pm), "org.example.notes", "Notes");
        PackageInfo installed = shadowOf(pm).getInternalMutablePackageInfo("org.example.notes");
        installed.versionName = "2.1";
        installed.applicationInfo.sourceDir = "pom.xml";
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = activity.findViewById(R.id.rv);
        settle(() -> list.getAdapter().getItemCount() == 2);

        assertEquals("org.example.notes", text(pick(R.id.menu_info), R.id.tv_package_name));

        AlertDialog rename = pick(R.id.menu_rename);
        ((EditText) rename.findViewById(R.id.edt_name)).setText("Memo");
        press(rename, DialogInterface.BUTTON_POSITIVE);
        MyPackageInfo info = AppQuery.findPackage(AppListHelper.LauncherIdCodec.buildLauncherId("org.example.notes", "org.example.notes.MainActivity"),
                android.os.Process.myUserHandle().hashCode());
        assertEquals("Memo", info.getShowName());

        RecyclerView keys = (RecyclerView) ((ViewGroup) pick(R.id.menu_add_cut).findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        keys.measure(1080, 1920);
        keys.layout(0, 0, 1080, 1920);
        keys.getChildAt(0).performClick();
        assertTrue(DaoManager.getInstance().getMyShortCutDao().queryBuilder()
                .where(MyShortCutDao.Properties.launcherIdProperty.eq(info.getLauncherId())).unique().getOnlyApp());

        pick(R.id.menu_dump_market);
        assertEquals(Uri.parse("market://details?id=org.example.notes"), shadowOf(activity).getNextStartedActivity().getData());

        // Share: the rename dialog offers "label[version].apk"; sharing sends it through the FileProvider.
        AlertDialog share = pick(R.id.menu_share);
        settle(() -> ShadowDialog.getLatestDialog() != share);
        AlertDialog named = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Notes[2.1].apk", ((EditText) ((ViewGroup) ((ViewGroup) named.findViewById(androidx.appcompat.R.id.custom))
                .getChildAt(0)).getChildAt(0)).getText().toString());
        press(named, DialogInterface.BUTTON_NEUTRAL);
        Intent[] chooser = new Intent[1];
        settle(() -> (chooser[0] = shadowOf(activity).getNextStartedActivity()) != null);
        Uri stream = chooser[0].<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.jalbevo.quickstartpro.fileprovider/share/Notes.apk", stream.toString());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AlertDialog export = pick(R.id.menu_export_icon);
        File folder = RuntimeEnvironment.getApplication().getCacheDir();
        ((EditText) export.findViewById(R.id.edt_2)).setText(folder.getPath());
        press(export, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(new File(folder, "Memo.png").exists());

        pick(R.id.menu_hide);
        assertTrue(AppQuery.findPackage(info.getLauncherId(), info.getUid()).getIsHide());
    }
}
