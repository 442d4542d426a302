/*
 * Static helpers used across the app. They build and start launch intents, enable a disabled
 * package through a root shell before launching, compose pm command strings, keep favorite rows in
 * the greenDAO tables, show dialogs, pin shortcuts and copy an APK for sharing. Root launches are
 * asynchronous: launchAppMaybeRoot and launchShortcut queue an enable command, and its completion
 * callback in LaunchAppCommand or LaunchShortcutCommand calls back into launchApp,
 * launchActivityByName or startActivityByRoot. The only mutable shared state is the static dialog
 * field.
 */
package app.info;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.UserHandle;
import android.preference.ListPreference;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.jalbevo.quickstart.entity.FavoriteApp;
import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstart.entity.MyShortCut;
import com.jalbevo.quickstart.greendao.FavoriteAppDao;
import com.jalbevo.quickstart.greendao.MyPackageInfoDao;
import com.jalbevo.quickstart.greendao.MyShortCutDao;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.other.DaoManager;
import com.jalbevo.quickstart.ui.activities.MainActivity;
import com.jalbevo.quickstart.ui.activities.SearchActivity;
import com.jalbevo.quickstart.ui.activities.StartAppActivity;
import com.jalbevo.quickstart.ui.apps.ShortcutEditDialog;
import com.jalbevo.quickstart.ui.apps.ShortcutListDialog;
import com.jalbevo.quickstartpro.R;
import com.stericson.RootShell.RootShell;
import com.stericson.RootShell.execution.Command;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers shared across the app: config broadcasts, launching (directly, for a user, or
 * through root), root freeze commands, shortcut and app dialogs, favorites and sharing.
 */
public class LaunchHelper {
    /** The saved-shortcut manager on screen, used by its edit, recover and delete listeners. */
    public static ShortcutListDialog dialog;

    // ---- config broadcasts, read by MainBroadcastReceiver and RefreshBroadcastReceiver ----

    public static void broadcastConfigChanged(int type) {
        // Same broadcast, with no extras bundle.
        broadcastConfigChangedWithExtras(type, null);
    }

    public static void broadcastConfigChangedWithExtras(int type, Bundle extras) {
        Intent intent = new Intent("com.jalbevo.quickstart.CONFIG_CHANGED");
        // Extras are copied in before type is set, so a "type" key inside extras is overwritten by
        // the argument.
        if (extras != null) intent.putExtras(extras);
        App.instance.sendBroadcast(intent.putExtra("type", type));
    }

    // ---- preference summaries ----

    /** The entry shown for value, or null when the value is not in the list. */
    public static CharSequence entryForValue(ListPreference pref, String value) {
        // findIndexOfValue gives -1 for a value missing from the entry values, null included.
        // Entries and entry values are parallel arrays, so a found index picks the matching label.
        int index = pref.findIndexOfValue(value);
        return index < 0 ? null : pref.getEntries()[index];
    }

    public static void setPreferenceSummary(ListPreference pref, String value) {
        pref.setSummary(entryForValue(pref, value));
    }

    public static void updateSummary(ListPreference pref) {
        // With no stored value the summary becomes null.
        setPreferenceSummary(pref, pref.getValue());
    }

    // ---- window ----

    public static void setNavigationBarTransparent(Window window) {
        window.setNavigationBarColor(Color.TRANSPARENT);
    }

    /** Lays the content out behind a transparent status bar, as DragPosActivity does. */
    public static void setImmersiveWindow(Window window) {
        // LAYOUT_FULLSCREEN lets content draw under the status bar. LAYOUT_STABLE keeps the insets
        // fixed while the bars show or hide.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
        setNavigationBarTransparent(window);
    }

    public static int getStatusBarHeight(Context context, int def) {
        // getIdentifier returns 0 when the framework has no dimension of that name, so def is used
        // then.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : def;
    }

    /** Follows the "hideRecent" setting. */
    public static void hideFromRecents(Intent intent) {
        // Defaults to false, so the task stays in recents until the preference is set.
        if (App.prefs.getBoolean("hideRecent", false)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        }
    }

    /** Explains 演奏模式; the listener toggles it, the neutral button opens the key audio page. */
    public static void showPerformanceModeDialog(Activity activity, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("演奏模式")
                .setMessage("开启后按键会播放音源文件，音源请放在 /QuickStartPro/KeyAudio 目录下。再次选择可关闭演奏模式。")
                .setPositiveButton(R.string.confirm, listener)
                .setNeutralButton("音源设置", new OpenSettingListener(activity))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    // ---- launching ----

    public static void startLauncherActivity(String packageName, String className, UserHandle user) {
        // Goes through LauncherApps so the main activity can be started in another user profile
        // given by user.
        App.instance.getLauncherApps().startMainActivity(new ComponentName(packageName, className), user, null, null);
    }

    /** Starts an exported activity by name; a failure is thrown to the caller. */
    public static void launchActivityByName(String packageName, String className) {
        // App.instance is not an Activity, so the intent needs FLAG_ACTIVITY_NEW_TASK, which
        // buildIntent always adds.
        App.instance.startActivity(buildIntent(packageName, className, null, null, null));
    }

    /** Runs "am start" as root; false when root is not available or the shell fails. */
    public static boolean startActivityByRoot(String packageName, String className) {
        try {
            if (RootShell.isRootAvailable()) {
                // The command is only queued, not awaited, so true means it reached the shell, not
                // that the activity started.
                RootShell.getShell(true).add(new Command(0, "am start -n " + packageName + "/" + className));
                return true;
            }
        } catch (Exception e) {
        }
        // Reached both when root is missing and when getting the shell throws.
        ToastUtil.showShortResToast(R.string.no_root_permission);
        return false;
    }

    /** Empty package or class leaves the intent implicit; empty action means ACTION_MAIN. */
    private static Intent buildIntent(String packageName, String className, String action, String uri, String type) {
        Intent intent = new Intent(TextUtils.isEmpty(action) ? Intent.ACTION_MAIN : action);
        if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(className)) intent.setClassName(packageName, className);
        if (!TextUtils.isEmpty(uri)) intent.setData(Uri.parse(uri));
        // setDataAndType is used because setType alone would clear the data set above. Passing
        // getData keeps that Uri, which is null when no uri was given.
        if (!TextUtils.isEmpty(type)) intent.setDataAndType(intent.getData(), type);
        // NEW_TASK is added every time, so callers with a non-Activity context can use the intent.
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static void launchApp(Activity activity, String packageName, String className, String action, String uri, String type) {
        try {
            activity.startActivity(buildIntent(packageName, className, action, uri, type));
        } catch (Exception e) {
            // Any start failure, such as no matching activity, becomes a toast instead of reaching
            // the caller.
            ToastUtil.showShortResToast(R.string.main_open_app_fail);
        }
    }

    /** With root allowed, a frozen package is enabled first and launched by LaunchAppCommand. */
    public static void launchAppMaybeRoot(Activity activity, boolean root, String packageName, String className, String action, String uri, String type) {
        try {
            // The root path needs four things: root allowed by the caller, a named package,
            // isStatusOk reporting the package unusable, and root available. Otherwise the plain
            // launch below runs.
            if (root && !TextUtils.isEmpty(packageName) && !AppListHelper.isStatusOk(activity, packageName) && RootShell.isRootAvailable()) {
                App.suppressNextBroadcast();
                // uid null gives a command with no --user option. The method returns here, and the
                // launch happens later in LaunchAppCommand.commandCompleted.
                RootShell.getShell(true).add(new LaunchAppCommand(1, new String[]{buildEnableCommand(packageName, null)},
                        activity, packageName, className, action, uri, type));
                return;
            }
        } catch (Exception e) {
        }
        // Also reached when the root path throws, so a failure there still tries a normal launch.
        launchApp(activity, packageName, className, action, uri, type);
    }

    /** A frozen package is enabled as root first; LaunchShortcutCommand then launches. */
    public static void launchShortcut(MyShortCut shortcut, MyPackageInfo packageInfo) {
        String packageName = AppListHelper.LauncherIdCodec.getPackageName2(packageInfo.getLauncherId());
        try {
            if (AppListHelper.isStatusOk(App.instance, packageName)) {
                // Exported activities start with a plain intent. Others need an am start run as
                // root.
                if (shortcut.getIsExported()) {
                    launchActivityByName(packageName, shortcut.getClassName());
                } else {
                    startActivityByRoot(packageName, shortcut.getClassName());
                }
            } else if (RootShell.isRootAvailable()) {
                App.suppressNextBroadcast();
                // Unlike launchAppMaybeRoot, this enable command carries the package's uid, so it
                // targets that user.
                RootShell.getShell(true).add(new LaunchShortcutCommand(1,
                        new String[]{buildEnableCommand(packageName, packageInfo.getUid())}, shortcut, packageInfo));
            } else {
                ToastUtil.showShortResToast(R.string.no_root_permission);
            }
        } catch (Exception e) {
            // Catches what launchActivityByName throws when the activity cannot start, as well as
            // shell errors.
            ToastUtil.showShortResToast(R.string.main_open_app_fail);
        }
    }

    public static void recordAppStart(MyPackageInfo info) {
        // Counts the launch and stamps its time, the two fields StartCountComparator orders by. It
        // also clears the new and updated marks.
        info.setStartTimes(info.getStartTimes() + 1);
        info.setLastStartTime(System.currentTimeMillis());
        info.setNewApp(false);
        info.setUpdateApp(false);
        // Writes the whole entity back, so any other unsaved changes on info are stored too.
        DaoManager.getInstance().getMyPackageInfoDao().update(info);
    }

    // ---- root freeze commands; uid is the user id (UserHandle.hashCode), null for none ----

    public static String buildEnableCommand(String packageName, Integer uid) {
        return pmCommand("enable", packageName, uid);
    }

    public static String buildDisableCommand(String packageName, Integer uid) {
        return pmCommand("disable", packageName, uid);
    }

    public static String buildUnhideCommand(String packageName, Integer uid) {
        return pmCommand("unhide", packageName, uid);
    }

    private static String pmCommand(String verb, String packageName, Integer uid) {
        // Example: pmCommand("enable", "a.b", 10) gives "pm enable --user 10 a.b". With uid null
        // it gives "pm enable a.b", the single space keeping verb and package apart.
        return "pm " + verb + (uid == null ? " " : " --user " + uid + " ") + packageName;
    }

    // ---- component state ----

    public static boolean isComponentDefaultState(ComponentName componentName) {
        // DEFAULT means nothing was set at runtime and the manifest's own enabled value applies.
        return App.instance.getPackageManager().getComponentEnabledSetting(componentName) == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT;
    }

    public static boolean isComponentExplicitlyEnabled(ComponentName componentName) {
        // True only for an explicit runtime ENABLED. A component enabled by its manifest alone is
        // in DEFAULT state and gives false.
        return App.instance.getPackageManager().getComponentEnabledSetting(componentName) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
    }

    // ---- data ----

    /** Rescans the installed apps into the database. */
    public static void refreshCache() {
        AppDataManager.savePackages(AppListHelper.getAllPackages());
    }

    /**
     * Drops the icon cache: icon and thumbnail paths are cleared, except for user-changed icons, so
     * the next load takes the icons from the current icon pack.
     */
    public static void clearIconPaths() {
        MyPackageInfoDao dao = DaoManager.getInstance().getMyPackageInfoDao();
        // A single SQL update across all rows, limited to rows whose isChangedIcon column is 0, so
        // user-chosen icons keep their paths. Column names come from the DAO properties rather
        // than literals.
        dao.getDatabase().execSQL("UPDATE MY_PACKAGE_INFO SET " + MyPackageInfoDao.Properties.iconPathProperty.columnName + " = NULL, "
                + MyPackageInfoDao.Properties.thumbnailPathProperty.columnName + " = NULL WHERE "
                + MyPackageInfoDao.Properties.isChangedIconProperty.columnName + " = ?", new Object[]{0});
        // Cached entities still hold the old paths and would write them back.
        dao.detachAll();
    }

    private static List<FavoriteApp> favoritesOf(Long favoriteId) {
        return DaoManager.getInstance().getFavoriteAppDao().queryBuilder()
                .where(FavoriteAppDao.Properties.favoriteId.eq(favoriteId)).list();
    }

    private static boolean containsApp(List<MyPackageInfo> list, String launcherId, int uid) {
        for (MyPackageInfo info : list) {
            // Matches on both launcher id and uid, since the same app can be listed once per user.
            if (info.getLauncherId().equals(launcherId) && info.getUid() == uid) return true;
        }
        return false;
    }

    /** Saves the picked apps as the category's apps: unpicked rows go, new ones are appended. */
    public static List<MyPackageInfo> syncFavoriteApps(List<MyPackageInfo> picked, List<MyPackageInfo> current, Long favoriteId) {
        FavoriteAppDao dao = DaoManager.getInstance().getFavoriteAppDao();
        // rows is read before any delete, so its size still counts the rows deleted below.
        List<FavoriteApp> rows = favoritesOf(favoriteId);
        for (FavoriteApp row : rows) {
            if (!containsApp(picked, row.getLauncherId(), row.getUid())) dao.delete(row);
        }
        // New rows are ordered after every old row, and gaps left by deleted rows stay. Example: 3
        // rows, 1 deleted, 2 new picks get orders 3 and 4.
        int order = rows.size();
        for (MyPackageInfo info : picked) {
            // Checked against current rather than the table, so an app already in current is not
            // inserted again.
            if (!containsApp(current, info.getLauncherId(), info.getUid())) {
                dao.insert(new FavoriteApp(order++, info.getLauncherId(), favoriteId, null, info.getUid()));
            }
        }
        // Returns a new list, so later changes to it do not touch picked.
        return new ArrayList<>(picked);
    }

    /** Appends the app to category favoriteId unless it is already there. */
    public static void addFavoriteApp(int uid, String launcherId, long favoriteId) {
        List<FavoriteApp> rows = favoritesOf(favoriteId);
        for (FavoriteApp row : rows) {
            // Already in the category: returns before the insert and the toast.
            if (row.getLauncherId().equals(launcherId) && row.getUid() == uid) return;
        }
        // Order is the current row count, which puts the app last.
        DaoManager.getInstance().getFavoriteAppDao().insert(new FavoriteApp(rows.size(), launcherId, favoriteId, null, uid));
        ToastUtil.showShortResToast(R.string.add_success);
    }

    // ---- dialogs ----

    public static void showShortcutManagerDialog(Activity activity) {
        // Only shortcuts marked as favourite count as saved.
        List<MyShortCut> saved = DaoManager.getInstance().getMyShortCutDao().queryBuilder()
                .where(MyShortCutDao.Properties.isFavouriteProperty.eq(true)).list();
        // Kept in the static field so the edit, recover and delete listeners can reach the dialog
        // on screen. Each call replaces it.
        dialog = new ShortcutListDialog(activity, saved, false).setListener(new ShortcutMenuCallback(activity)).show();
    }

    /** The app details dialog; each detail is copied on long press. */
    public static void showAppDetailsDialog(Activity activity, MyPackageInfo info) {
        AppInfoDialog infoDialog = new AppInfoDialog(activity, info);
        infoDialog.setListener(new ClipboardCopier());
        infoDialog.show();
    }

    /** The app's activity list, each with open, shortcut, copy and collect actions. */
    public static void showActivityListDialog(Activity activity, MyPackageInfo info) {
        new ShortcutListDialog(activity, info.getLauncherId()).setListener(new ShortcutActionMenu(activity, info)).show();
    }

    public static void showShortcutDialog(Activity activity, MyShortCut shortcut) {
        // info is null when no matching package row exists. The dialog then gets no icon path.
        MyPackageInfo info = AppQuery.findPackage(shortcut.getLauncherId(), shortcut.getUid());
        ShortcutEditDialog editDialog = new ShortcutEditDialog(activity, shortcut.getUid(), shortcut.getLabel(),
                AppListHelper.LauncherIdCodec.getPackageName2(shortcut.getLauncherId()), shortcut.getClassName(),
                null, info == null ? null : info.getIconPath());
        // MainActivity sets the icon picked for it (request 1004) on this dialog.
        if (activity instanceof MainActivity) ((MainActivity) activity).shortcutEditDialog = editDialog;
        editDialog.createDialog();
    }

    /** Pins a shortcut that goes through StartAppActivity, which unfreezes the app first. */
    public static void pinShortcut(String packageName, Integer uid, String className, String action, String uri, String type, String name, Bitmap icon) {
        // The target is passed as extras under the short keys pn, cls, act, uri and type, and the
        // receiving activity must read the same keys.
        Intent intent = new Intent(App.instance, StartAppActivity.class).setAction(Intent.ACTION_VIEW)
                .putExtra("pn", packageName).putExtra("cls", className).putExtra("act", action)
                .putExtra("uri", uri).putExtra("type", type);
        // Left out when null, because an int extra cannot hold null.
        if (uid != null) intent.putExtra("uid", uid.intValue());
        requestPinShortcut(name, icon, intent);
    }

    public static void pinCustomShortcut(String packageName, String className, String action, String uri, String type, String name, Bitmap icon) {
        // Unlike pinShortcut, the pinned intent targets the app itself instead of
        // StartAppActivity.
        requestPinShortcut(name, icon, buildIntent(packageName, className, action, uri, type));
    }

    private static void requestPinShortcut(String name, Bitmap icon, Intent intent) {
        // The id is the name plus the current time in milliseconds, so pinning the same name twice
        // gives two separate shortcuts.
        ShortcutManagerCompat.requestPinShortcut(App.instance,
                new ShortcutInfoCompat.Builder(App.instance, name + System.currentTimeMillis())
                        .setShortLabel(name).setIcon(IconCompat.createWithBitmap(icon)).setIntent(intent).build(), null);
    }

    // ---- sharing ----

    /**
     * Copies the APK to the external cache as fileName (null: title + ".apk") and posts 0 before,
     * then 1 with the Uri in obj and "title" in data, or -1 on failure.
     */
    public static void sendShareMessage(Handler handler, String title, File apk, String fileName) {
        // Sent before any work, so 0 arrives even when the copy then fails.
        handler.sendEmptyMessage(0);
        try {
            File file = new File(App.instance.getExternalCacheDir(), fileName == null ? title + ".apk" : fileName);
            try (InputStream in = new FileInputStream(apk); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks. read returns -1 at the end of the stream, which ends the
                // loop.
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
            // The authority is the app package plus ".fileprovider". If no provider with that
            // authority shares the cache folder, getUriForFile throws and the handler gets -1.
            Message message = handler.obtainMessage(1, FileProvider.getUriForFile(App.instance, App.instance.getPackageName() + ".fileprovider", file));
            message.getData().putString("title", title);
            handler.sendMessage(message);
        } catch (Exception e) {
            // Any failure, from opening the APK to building the Uri, is reported the same way.
            handler.sendEmptyMessage(-1);
        }
    }

    public static void shareFile(Activity activity, String title, Uri uri) {
        // The read grant lets the app the user chooses open the content Uri made by
        // sendShareMessage.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("application/vnd.android.package-archive")
                .putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, title));
    }

    /** Shares the APK of package packageName off the UI thread, reporting through handler. */
    public static void shareApkAsync(String packageName, Handler handler) {
        // One new thread per call. Results come back only as handler messages.
        new Thread(new ApkExportTask(packageName, handler)).start();
    }

    /** Shares the app's download page as text. */
    public static void shareLink(Activity activity) {
        // The text is the app name followed by a download page address built from this package's
        // name.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name) + " https://www.coolapk.com/apk/" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)));
    }

    public static File getIconDir() {
        // A fixed folder under the external storage root. Nothing here creates it.
        return new File(Environment.getExternalStorageDirectory(), "QuickStartPro/icon");
    }

    // ---- other apps and system screens ----

    public static void openUrl(Context context, String url) {
        ExternalAppLauncher.openUrl(url);
    }

    /** Opens QQ for the users group; a toast when QQ is missing. */
    public static void openQQ(Activity activity) {
        try {
            // The code names no group key anywhere, so this opens QQ itself.
            activity.startActivity(activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq"));
        } catch (Exception e) {
            ToastUtil.showShortToast("未安装手Q或安装的版本不支持");
        }
    }

    public static void openSearch(Context context) {
        // No NEW_TASK flag is added, so context should be an Activity.
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    /** The system app details page of the package for that user; className only fills the component. */
    public static void openAppInfo(String packageName, String className, UserHandle user) {
        // LauncherApps lets this open the page for a package installed in another profile.
        App.instance.getLauncherApps().startAppDetailsActivity(new ComponentName(packageName, className), user, null, null);
    }

    public static void uninstallApp(UserHandle user, String packageName) {
        // The package: Uri names the app to remove. NEW_TASK is needed because App.instance is not
        // an Activity.
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppQuery.putUser(intent, user);
        App.instance.startActivity(intent);
    }
}
