/*
 * Turns each item picked from an app's long-press popup menu into an action on that app. Each
 * click reads the app record and the main screen through the wrapper listener. Most branches only
 * open a dialog, start an activity or queue a task, and later work is handed to helper objects
 * such as ExportChooser, StopAppCommand or the handler callback. The "add to key" branch keeps its
 * picker in keyDialog, and onShortcutClick saves the chosen key and then dismisses that dialog, so
 * the picker must have been shown before a key is clicked.
 */
package com.jalbevo.quickstart.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstart.entity.MyShortCut;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.other.DaoManager;
import com.jalbevo.quickstart.ui.apps.ExportIconDialog;
import com.jalbevo.quickstart.ui.apps.ShortcutEditDialog;
import com.jalbevo.quickstart.ui.apps.ShortcutListDialog;
import com.jalbevo.quickstartpro.R;
import com.stericson.RootShell.RootShell;

import app.info.ApkShareTask;
import app.info.AppListHelper;
import app.info.UninstallClickListener;
import app.info.AppDetailsClickListener;
import app.info.IconSaveCallback;
import app.info.LaunchHelper;
import app.info.ToastUtil;
import app.ui.adapter.ShortcutAdapter;

/**
 * Handles the app popup menu that AppLongClickListener builds from MenuConfig; wrapper is that
 * listener, so wrapper.info is the app and wrapper.adapter.activity the main screen. It is also
 * the key picker's listener for "add to key".
 */
class ShortcutMenuListener implements PopupMenu.OnMenuItemClickListener, ShortcutAdapter.ShortcutClickListener {
    /**
     * The long-click listener this menu belongs to. Its info and adapter are read at click time,
     * not copied, so it must still hold the app the menu was opened for.
     */
    final AppLongClickListener wrapper;
    /**
     * Set only by the "add to key" item and dismissed in onShortcutClick; it stays null until that
     * item has been chosen.
     */
    private AlertDialog keyDialog;

    ShortcutMenuListener(AppLongClickListener wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        MainActivity activity = wrapper.adapter.activity;
        MyPackageInfo info = wrapper.info;
        // Package and class names are split out of the launcher id once, for the branches that
        // build intents, shell commands or the shortcut dialog.
        String packageName = AppListHelper.LauncherIdCodec.getPackageName2(info.getLauncherId());
        String className = AppListHelper.LauncherIdCodec.getClassName2(info.getLauncherId());
        int id = item.getItemId();
        if (id == R.id.menu_info) {
            LaunchHelper.showAppDetailsDialog(activity, info);
        } else if (id == R.id.menu_export_activity) {
            // ExportChooser is given this listener, so the chosen activity is handled with the
            // same app and screen.
            new ShortcutListDialog(activity, info.getLauncherId()).setListener(new ExportChooser(this)).show();
        } else if (id == R.id.menu_add_cut) {
            // The key picker is a plain list built in code; clicking a row calls onShortcutClick
            // on this object.
            RecyclerView recyclerView = new RecyclerView(activity);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            ShortcutAdapter shortcutAdapter = new ShortcutAdapter(activity);
            shortcutAdapter.setOnShortcutClickListener(this);
            recyclerView.setAdapter(shortcutAdapter);
            keyDialog = new AlertDialog.Builder(activity).setTitle("选择要添加到的键").setView(recyclerView).show();
        } else if (id == R.id.menu_rename) {
            activity.appEditDialog = new ShortcutAppEditDialog(this, activity, info);
            activity.appEditDialog.buildDialog();
        } else if (id == R.id.menu_add_app_favorite) {
            // AppCollectActivity in pick mode returns this intent with the category "id" (1002).
            activity.startActivityForResult(new Intent(activity, AppCollectActivity.class).putExtra("isSelectHandle", true)
                    .putExtra("launcherId", info.getLauncherId()).putExtra("uid", info.getUid()), 1002);
        } else if (id == R.id.menu_add_shortcut) {
            activity.shortcutEditDialog = new ShortcutEditDialog(activity, info.getUid(), info.getShowName(), packageName, className, null, info.getIconPath());
            activity.shortcutEditDialog.createDialog();
        } else if (id == R.id.menu_enable) {
            // A failed unfreeze is shown as a toast rather than thrown, so the click still counts
            // as handled.
            try {
                activity.unfreezeApp(info);
            } catch (Exception e) {
                ToastUtil.showShortResToast(R.string.main_frozen_fail);
            }
        } else if (id == R.id.menu_disable) {
            // The freeze runs only in FreezeAppConfirmListener when the user confirms; the cancel
            // button does nothing.
            new AlertDialog.Builder(activity).setTitle(R.string.menu_title_app_disable).setMessage(info.getShowName())
                    .setPositiveButton(R.string.confirm, new FreezeAppConfirmListener(this))
                    .setNegativeButton(R.string.cancel, null).show();
        } else if (id == R.id.menu_force_stop) {
            try {
                // Without root an exception is thrown on purpose, so the same catch shows the
                // no-root toast for this case and for shell failures.
                if (!RootShell.isRootAvailable()) throw new Exception();
                // The command is queued on a root shell; StopAppCommand receives this listener for
                // handling its outcome.
                RootShell.getShell(true).add(new StopAppCommand(this, 0, "am force-stop " + packageName));
            } catch (Exception e) {
                ToastUtil.showShortResToast(R.string.no_root_permission);
            }
        } else if (id == R.id.menu_share) {
            // APK sharing runs on a new thread. The Handler is bound to the calling thread's
            // looper, so the task's messages are handled by MainActivityMessageCallback there.
            new Thread(new ApkShareTask(packageName, activity, new Handler(new MainActivityMessageCallback(this)))).start();
        } else if (id == R.id.menu_dump_market) {
            try {
                // A market: URI needs an installed app that handles it; if there is none,
                // startActivity throws and the catch shows a failure toast.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (Exception e) {
                ToastUtil.showShortResToast(R.string.watch_fail);
            }
        } else if (id == R.id.menu_export_icon) {
            // Asked with 1001; MainActivity offers to ask again when it is refused.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Returning here builds no dialog; the user must pick the item again once the
                // permission is granted.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
                return true;
            }
            // The first field is the file name, the second the folder (filled by FilesActivity, 115).
            activity.exportIconDialog = new ExportIconDialog(activity).setTitle("导出图标").setPathText(info.getShowName())
                    .setNameText(App.otherPrefs.getString("iconSavePath", "")).setNameHint(LaunchHelper.getIconDir().getPath())
                    .setPositiveButton(activity.getString(R.string.confirm), new IconSaveCallback(BitmapFactory.decodeFile(info.getIconPath())));
            // The bitmap handed to IconSaveCallback was decoded while the dialog was set up,
            // before confirmation; decodeFile gives null if the file cannot be read.
            activity.exportIconDialog.create();
        } else if (id == R.id.menu_hide) {
            // The hidden flag is saved to the database before the change is broadcast, so
            // listeners that reload read the new state.
            info.setHide(true);
            DaoManager.getInstance().getMyPackageInfoDao().update(info);
            LaunchHelper.broadcastConfigChanged(9);
        } else if (id == R.id.menu_uninstall) {
            new AlertDialog.Builder(activity).setTitle(R.string.menu_title_app_uninstall).setMessage(info.getShowName())
                    .setPositiveButton(R.string.confirm, new UninstallClickListener(info))
                    .setNeutralButton("应用详情", new AppDetailsClickListener(info))
                    .setNegativeButton(R.string.cancel, null).show();
        }
        // Every item, including an unmatched id, is reported as handled.
        return true;
    }

    /** A key picked for "add to key": it now opens this app. */
    @Override
    public void onShortcutClick(MyShortCut shortCut) {
        // The picked key becomes a plain launcher for this app: not a favourite, pointing at the
        // app's uid and launcher id.
        shortCut.setOnlyApp(true);
        shortCut.setIsFavourite(false);
        shortCut.setUid(wrapper.info.getUid());
        shortCut.setLauncherId(wrapper.info.getLauncherId());
        // insertOrReplace overwrites whatever the key held before.
        DaoManager.getInstance().insertOrReplace(shortCut);
        MainActivity host = wrapper.adapter.activity;
        // The key view is found from the shortcut's keyboard value through findCutKeyIndex; the
        // icon shows unless isShowKeyIcon is set to false.
        host.updateKeyIcon(host.keyBoardViews[host.findCutKeyIndex(shortCut.getKeyboard())], shortCut, App.prefs.getBoolean("isShowKeyIcon", true));
        ToastUtil.showShortResToast(R.string.add_success);
        // keyDialog was assigned when the picker opened, which comes before any row can be
        // clicked.
        keyDialog.dismiss();
    }
}
