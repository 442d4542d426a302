/*
 * Holds process-wide state for the launcher. onCreate installs a crash handler, opens the
 * preference stores and reads display and list settings into static fields. It also registers a
 * receiver for package add, change, remove and replace broadcasts, configures the pinyin
 * dictionaries, and can show a persistent notification and a floating ball. Other code reads the
 * statics and reaches the instance methods through the static instance. Package broadcasts reach
 * registered StateListeners through PackageChangeReceiver unless suppressed by the static flags
 * here, and an optional HandlerThread serves the ice-box disable mode.
 */
package com.jalbevo.quickstart.other;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.LauncherApps;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.UserHandle;
import android.os.UserManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.SparseIntArray;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import app.overlay.FloatingBall;
import app.overlay.IconThemeLoader;
import app.overlay.LogRepository;
import app.overlay.SwipeListener;
import app.overlay.VibrateClickListener;
import app.launcher.AppListSorter;
import app.launcher.CachedIconLoader;
import app.launcher.FuzzySearcher;
import app.launcher.IconLoader;
import app.launcher.LauncherIconLoader;
import app.launcher.PreferenceStore;
import app.launcher.SimpleSearcher;
import app.launcher.SorterHolder;
import app.info.AppListHelper;
import app.info.ContactLoader;
import app.info.DensityUtil;
import app.info.DisableModePrefs;
import app.info.IconBitmaps;
import app.info.LaunchHelper;
import app.info.ShortcutPrefs;
import app.info.ToastUtil;

import pinyin.core.Pinyin;
import pinyin.core.PinyinDict;

import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstart.ui.activities.SplashActivity;
import com.jalbevo.quickstartpro.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class App extends Application {
    private static int densityDpi;
    public static boolean numStartAppEnable = true;
    public static PreferenceStore prefs;
    public static PreferenceStore otherPrefs;
    /** Maps letter and digit key codes to their phone keypad digit. */
    public static SparseIntArray keyToDigit = new SparseIntArray();
    public static int nameSize, listNameSize;
    public static int smallPadding, largePadding, tinyPadding;
    public static int inputColumn, inputDefRow;
    /**
     * Defaults used until loadSettings replaces them from prefs.
     */
    public static int iconSize = 65;
    public static int lineIconSize = 80;
    public static boolean iconCompatibleMode;
    /**
     * Static list shared by every caller; setInstalledApps replaces its contents in place and
     * getInstalledApps hands out this same list.
     */
    private static List<MyPackageInfo> installedApps = new ArrayList<>();
    private boolean showCurrent = true;
    private boolean isAutoClose = true;
    private boolean clickOtherClose = true;
    private boolean showDisable = false;
    public static String iconCachePath;
    public static String thumbCachePath;
    public static boolean autoCloseBg = false;
    public static App instance;
    public static IconLoader iconPack;
    public static boolean hideTag = false;
    public static boolean quickKeyboardEnabled = true;

    private void initAppState() {
        // instance is set first because later steps, such as the density lookup below and the
        // crash handler's clipboard access, go through App.instance.
        instance = this;
        // Installed early so that an exception thrown by the startup steps that follow already
        // goes through CrashHandler.
        CrashHandler.install();
        prefs = new PreferenceStore(PreferenceManager.getDefaultSharedPreferences(this));
        otherPrefs = new PreferenceStore(this, "otsp");
        // Both cache paths sit under the app's private files directory, for example
        // <filesDir>/icons.
        iconCachePath = getFilesDir().getAbsolutePath() + "/icons";
        thumbCachePath = getFilesDir().getAbsolutePath() + "/thumb";
        densityDpi = instance.getResources().getDisplayMetrics().densityDpi;
    }

    private void loadSettings() {
        hideTag = prefs.getBoolean("hideTag", false);
        // Clear-icon is a one-shot request: the flag is reset before the clearing thread starts,
        // so the work runs on this launch only.
        if (ShortcutPrefs.isClearIcon()) {
            ShortcutPrefs.setClearIcon(false);
            new ClearIconThread(this).start();
        }
        autoCloseBg = prefs.getBoolean("autoCloseBg", false);
        tinyPadding = DensityUtil.dpToPx(5);
        initFloatWindow();
        int defTextColor = ContextCompat.getColor(this, R.color.defMainTextColor);
        textColor = prefs.getInt("textColor", defTextColor);
        keyTextColor = prefs.getInt("keyTextColor", defTextColor);
        listMode = prefs.getBoolean("listMode", false);
        // The searcher is chosen here from the superMatch setting: fuzzy when true, simple
        // otherwise.
        SorterHolder.sorter = prefs.getBoolean("superMatch", false) ? new FuzzySearcher() : new SimpleSearcher();
        loadIconPack();
        showDisable = prefs.getBoolean("showDisable", true);
        isAutoClose = prefs.getBoolean("isAutoClose", true);
        showCurrent = prefs.getBoolean("showCurrent", false);
        clickOtherClose = prefs.getBoolean("clickOtherClose", true);
        numStartAppEnable = prefs.getBoolean(getString(R.string.numStartAppKey), false);
        iconSize = prefs.getInt("iconSize", 65);
        // Sizes are capped but not floored: a stored iconSize of 200 becomes 150, and lineIconSize
        // is capped at 160.
        if (iconSize > 150)
            iconSize = 150;
        lineIconSize = prefs.getInt("lineIconSize", 80);
        if (lineIconSize > 160)
            lineIconSize = 160;
    }

    private void initDefaultValues() {
        // isFirstVal lives in the separate otsp store and defaults to true, so the default symbol
        // is written only while that flag is still unset.
        if (otherPrefs.getBoolean("isFirstVal", true)) {
            otherPrefs.putBoolean("isFirstVal", false);
            prefs.putString(getString(R.string.key_symbol_1), "-");
        }
    }

    /**
     * Matches by hashCode, the same value getUserId reports, so an id obtained from getUserId
     * finds its handle here. Returns null when no profiles were loaded or none match.
     */
    public UserHandle findUserHandle(int userId) {
        List<UserHandle> userHandles = this.userProfiles;
        if (userHandles != null) {
            for (UserHandle userHandle : userHandles) {
                if (userHandle.hashCode() == userId)
                    return userHandle;
            }
        }
        return null;
    }

    public MyPackageInfo findPackageByLauncherId(String launcherId) {
        // Linear search over installedApps comparing launcher ids exactly; returns null when none
        // matches.
        for (MyPackageInfo myPackageInfo : installedApps) {
            if (myPackageInfo.getLauncherId().equals(launcherId))
                return myPackageInfo;
        }
        return null;
    }

    public MyPackageInfo findPackageByName(String pkgName, String actName) {
        // Encodes the package and activity names into a launcher id and searches by that id.
        String launcherId = AppListHelper.LauncherIdCodec.buildLauncherId(pkgName, actName);
        return findPackageByLauncherId(launcherId);
    }

    /**
     * Shows or removes the ongoing shortcut notification. The same id 956096 is used for notify
     * and cancel, so both must stay in step.
     */
    public void toggleNotification(Context context, boolean enable) {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
        if (enable) {
            if (notificationManagerCompat.areNotificationsEnabled()) {
                // From Android O a notification needs a channel; the channel id is the package
                // name, matching the id given to the builder below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    if (notificationManager != null)
                        notificationManager.createNotificationChannel(
                                new NotificationChannel(instance.getPackageName(), "ContentValues", NotificationManager.IMPORTANCE_DEFAULT));
                }
                Intent intent = new Intent(this, SplashActivity.class);
                // starttype 1 marks this launch path; the quick settings tile sends 3.
                intent.putExtra("starttype", 1);
                intent.setPackage(getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                NotificationCompat.Builder build = new NotificationCompat.Builder(context, getPackageName());
                build.setOngoing(true);
                build.setContentTitle(getString(R.string.notification_title));
                // FLAG_UPDATE_CURRENT makes a repeated enable reuse the pending intent with
                // request code 321 and refresh its extras.
                build.setContentIntent(PendingIntent.getActivity(context, 321, intent, PendingIntent.FLAG_UPDATE_CURRENT));
                build.setSmallIcon(R.drawable.ic_search);
                build.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                build.setAutoCancel(false);
                build.setContentText(getString(R.string.notification_content));
                notificationManagerCompat.notify(956096, build.build());
            } else {
                // When the user has turned notifications off, nothing is posted and a hint toast
                // is shown instead.
                ToastUtil.showFormattedResToast(
                        R.string.quick_open_by_notify_hint, new Object[0]);
            }
        } else {
            notificationManagerCompat.cancel(956096);
        }
    }

    public void setInstalledApps(List<MyPackageInfo> list) {
        // Clears first, so a null list leaves the shared list empty rather than keeping the old
        // apps.
        App.installedApps.clear();
        if (list == null)
            return;
        App.installedApps.addAll(list);
    }

    public int textColor;
    public int keyTextColor;

    public void setAutoClose(boolean autoClose) {
        this.isAutoClose = autoClose;
    }

    public void setClickOtherClose(boolean clickOtherClose) {
        this.clickOtherClose = clickOtherClose;
    }

    public void setShowCurrent(boolean showCurrent) {
        this.showCurrent = showCurrent;
    }

    public void setShowDisable(boolean showDisable) {
        this.showDisable = showDisable;
    }

    public void stopIceBoxThread() {
        // Guarded on the handler because both fields are set together in startIceBoxThread and
        // cleared together here.
        if (this.iceBoxHandler != null) {
            this.iceBoxThread.quit();
            this.iceBoxThread = null;
            this.iceBoxHandler = null;
        }
    }

    public List<MyPackageInfo> getInstalledApps() {
        return App.installedApps;
    }

    public int getUserId() {
        UserHandle userHandle = getCurrentUser();
        // Returns 0 when no current user could be found, for example below Lollipop or before
        // userManager is set.
        if (userHandle == null)
            return 0;
        return userHandle.hashCode();
    }

    public UserHandle getCurrentUser() {
        // Takes the first entry of the user profiles as the current user; any exception, including
        // one from an empty list, yields null.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                return this.userManager.getUserProfiles().get(0);
        } catch (Exception exception) {
        }
        return null;
    }

    public Handler getIceBoxHandler() {
        return this.iceBoxHandler;
    }

    public LauncherApps getLauncherApps() {
        return this.launcherApps;
    }

    public List<UserHandle> getUserProfiles() {
        // Queries the user manager on every call, unlike the userProfiles snapshot that
        // findUserHandle uses.
        return this.userManager.getUserProfiles();
    }

    @Override
    public void onCreate() {
        IntentFilter intentFilter;
        super.onCreate();
        // initAppState must run first because the steps after it read prefs, otherPrefs and
        // instance.
        initAppState();
        DaoManager.init(this);
        FeatureFlags.init();
        initDefaultValues();
        (intentFilter = new IntentFilter()).addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        // Package broadcasts carry a package: URI, so the filter needs this data scheme or they
        // would not match.
        intentFilter.addDataScheme("package");
        registerReceiver(this.packageReceiver, intentFilter);
        DensityUtil.initDensity(this);
        IconBitmaps.initDirs();
        ContactLoader.init(this);
        AppListSorter.loadSettings(this);
        VibrateClickListener.init(this);
        SwipeListener.initSlideDistance();
        // loadSettings converts dp to pixels through DensityUtil, which is initialised above.
        loadSettings();
        nameSize = prefs.getInt("nameSize", 12);
        listNameSize = prefs.getInt("listNameSize", 20);
        statusBarHeight = LaunchHelper.getStatusBarHeight(instance, 0);
        // Row and column counts are stored as strings; a value that is not an integer makes
        // Integer.valueOf throw during startup.
        inputDefRow = Integer.valueOf(prefs.getString("inputDefRow", "2"));
        quickKeyboardEnabled = prefs.getBoolean("quickKeyboardEnable", true);
        inputColumn = Integer.valueOf(prefs.getString("inputColumn", "3"));
        iconCompatibleMode = prefs.getBoolean("IconCompatibleMode", false);
        smallPadding = DensityUtil.dpToPx(10);
        largePadding = DensityUtil.dpToPx(20);
        // Applies the saved notification setting at each start: it posts the notification when
        // enabled and cancels any existing one otherwise.
        toggleNotification(this, prefs.getBoolean("notificationEnable", false));
        reloadPinyinDictionaries();
        // getCurrentUser and getUserProfiles rely on this; toggleNotification and
        // reloadPinyinDictionaries above do not use it.
        this.userManager = (UserManager) getSystemService(Context.USER_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // userProfiles is a snapshot taken once; findUserHandle searches it, so profiles added
            // later are not seen there.
            this.userProfiles = this.userManager.getUserProfiles();
            this.launcherApps = (LauncherApps) getSystemService(Context.LAUNCHER_APPS_SERVICE);
        }
        // The ice-box worker thread exists only in that disable mode; other modes leave
        // iceBoxHandler null.
        if (DisableModePrefs.getDisableMode().equals("ice-box"))
            startIceBoxThread();
    }

    public boolean isAutoClose() {
        return this.isAutoClose;
    }

    public boolean isClickOtherClose() {
        return this.clickOtherClose;
    }

    public boolean isShowCurrent() {
        return this.showCurrent;
    }

    public boolean isShowDisable() {
        return this.showDisable;
    }

    public static int getDensityDpi() {
        return densityDpi;
    }

    private UserManager userManager;

    public void reloadPinyinDictionaries() {
        // Builds a new configuration on each call from an AppDict for this app plus the shared
        // built-in dictionary, then installs it globally, so calling it again replaces the earlier
        // setup.
        Pinyin.Builder builder = Pinyin.builder();
        builder.addDictionary(new AppDict(this));
        builder.addDictionary(builtinDict);
        Pinyin.configure(builder);
    }

    public void loadIconPack() {
        try {
            // With no saved pack name, or if loading the named pack throws, control falls through
            // to the system launcher icons, and the failure is written to the log repository.
            String packName = prefs.getString("iconPackName", null);
            if (packName != null) {
                iconPack = new CachedIconLoader(IconThemeLoader.getInstance().loadIconPack(packName), getPackageManager());
                return;
            }
        } catch (Exception exception) {
            LogRepository.getInstance().insertLog("RefreshIconPack", exception.toString());
        }
        iconPack = new LauncherIconLoader(getPackageManager());
    }

    public void initFloatWindow() {
        if (prefs.getBoolean("floatEnable", false)) {
            boolean coverBar = prefs.getBoolean("coverStatusBar", false);
            // On Android M and later without overlay permission, the float setting is switched off
            // and saved, so later starts skip showing it until it is enabled again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(instance)) {
                prefs.edit().putBoolean("floatEnable", false).apply();
            } else {
                FloatingBall.getInstance().showFloat(coverBar);
            }
        }
    }

    public void startIceBoxThread() {
        // Quits any running thread before replacing it, so repeated calls leave a single worker.
        HandlerThread thread = this.iceBoxThread;
        if (thread != null) {
            thread.quit();
        }
        this.iceBoxThread = new HandlerThread("ice-box-handle");
        this.iceBoxThread.start();
        // The handler posts onto the new thread's looper, which exists only after start().
        this.iceBoxHandler = new Handler(this.iceBoxThread.getLooper());
    }

    /**
     * broadcastSuppressed makes PackageChangeReceiver drop package broadcasts; suppressOneShot
     * decides whether the first dropped broadcast clears it again.
     */
    static boolean broadcastSuppressed = false;
    static boolean suppressOneShot = true;
    static List<StateListener> stateListeners = new ArrayList<>();

    static {
        // Keys are char values, so 'A' is stored under 65, and only uppercase letters are mapped.
        // Letters follow the phone keypad, for example 'S' gives 7 and 'W' gives 9, and the loop
        // below maps '0' to '9' onto themselves.
        keyToDigit.put('A', 2);
        keyToDigit.put('B', 2);
        keyToDigit.put('C', 2);
        keyToDigit.put('D', 3);
        keyToDigit.put('E', 3);
        keyToDigit.put('F', 3);
        keyToDigit.put('G', 4);
        keyToDigit.put('H', 4);
        keyToDigit.put('I', 4);
        keyToDigit.put('J', 5);
        keyToDigit.put('K', 5);
        keyToDigit.put('L', 5);
        keyToDigit.put('M', 6);
        keyToDigit.put('N', 6);
        keyToDigit.put('O', 6);
        keyToDigit.put('P', 7);
        keyToDigit.put('Q', 7);
        keyToDigit.put('R', 7);
        keyToDigit.put('S', 7);
        keyToDigit.put('T', 8);
        keyToDigit.put('U', 8);
        keyToDigit.put('V', 8);
        keyToDigit.put('W', 9);
        keyToDigit.put('X', 9);
        keyToDigit.put('Y', 9);
        keyToDigit.put('Z', 9);
        for (int i = 0; i <= 9; i++)
            keyToDigit.put(String.valueOf(i).charAt(0), i);
    }

    /**
     * onUpdate is called for each package broadcast that is not suppressed; onStateChanged is
     * called by notifyStateChanged.
     */
    public interface StateListener {
        void onUpdate();

        void onStateChanged(int id, boolean state);
    }

    /** Ignores the next package broadcast only. */
    public static void suppressNextBroadcast() {
        broadcastSuppressed = true;
        suppressOneShot = true;
    }

    /** Ignores package broadcasts until {@link #resumeBroadcasts()} is called. */
    public static void suppressBroadcasts() {
        broadcastSuppressed = true;
        suppressOneShot = false;
    }

    public static void resumeBroadcasts() {
        // Leaves suppressOneShot as it is; the next suppress call sets it anew.
        broadcastSuppressed = false;
    }

    public static void notifyStateChanged(int id, boolean state) {
        // Calls listeners in registration order on the caller's thread; a listener that adds or
        // removes listeners while being notified makes the iterator throw.
        Iterator<StateListener> iterator = stateListeners.iterator();
        while (iterator.hasNext())
            iterator.next().onStateChanged(id, state);
    }

    public static void addStateListener(StateListener listener) {
        stateListeners.add(listener);
    }

    public static void removeStateListener(StateListener listener) {
        stateListeners.remove(listener);
    }

    private List<UserHandle> userProfiles;

    private LauncherApps launcherApps;

    private BroadcastReceiver packageReceiver = new PackageChangeReceiver(this);

    private HandlerThread iceBoxThread;

    private Handler iceBoxHandler;

    public static int getStatusBarHeight() {
        return statusBarHeight;
    }

    private static int statusBarHeight;

    private static PinyinDict builtinDict = new BuiltinDict();

    public static class CrashHandler implements Thread.UncaughtExceptionHandler {
        private static CrashHandler instance;

        private Thread.UncaughtExceptionHandler defaultHandler;

        public CrashHandler() {
            // The previous default handler is captured before this one replaces it, so uncaught
            // exceptions are still passed on to it afterward.
            this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }

        public static void install() {
            // Creates at most one handler, so a second install does not chain this handler to
            // itself.
            if (App.CrashHandler.instance == null)
                App.CrashHandler.instance = new App.CrashHandler();
        }

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            // Copies the exception text to the clipboard and logs it; any failure here is
            // swallowed so the previous handler still receives the original throwable.
            try {
                String throwText = throwable.toString();
                ClipboardManager clipboardManager = (ClipboardManager) App.instance.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboardManager != null) {
                    ClipData clipData = ClipData.newPlainText("text", throwText);
                    clipboardManager.setPrimaryClip(clipData);
                }
                LogRepository.getInstance().insertLog("System", throwText);
            } catch (Exception exception) {
            }
            this.defaultHandler.uncaughtException(thread, throwable);
        }
    }

    public static boolean listMode;
}
