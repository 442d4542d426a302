/*
 * Builds the launcher's app list as MyPackageInfo records by querying launcher activities from
 * PackageManager and, from API 21, from LauncherApps across every user profile. Each resolved
 * activity is merged with its stored record, found by launcher id and uid through AppQuery. That
 * keeps rename state and raises new-install and update flags by comparing timestamps, and
 * fillNameFields then fills the search fields. Packages whose IceBox setting is non-zero are added
 * in a second pass, and only when App.instance.isShowDisable() is true. The class also lists a
 * package's activities as shortcuts, checks whether one activity can be launched, saves icons, and
 * encodes launcher ids.
 */
package app.info;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.UserHandle;

import app.overlay.LogRepository;

import com.catchingnow.icebox.sdk_client.IceBox;
import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstart.entity.MyShortCut;
import com.jalbevo.quickstart.greendao.MyPackageInfoDao;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.other.DaoManager;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppListHelper {

    /**
     * Resolves a package even when it is disabled or flagged uninstalled. API 24 replaced the GET_
     * flags with MATCH_ constants of the same meaning, so the branch only picks the constant
     * names. Throws NameNotFoundException when the package is absent.
     */
    private static PackageInfo getPackageInfo(PackageManager pm, String packageName) throws PackageManager.NameNotFoundException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return pm.getPackageInfo(packageName,PackageManager.MATCH_UNINSTALLED_PACKAGES | PackageManager.MATCH_DISABLED_COMPONENTS);
        } else {
            return pm.getPackageInfo(packageName,PackageManager.GET_UNINSTALLED_PACKAGES | PackageManager.GET_DISABLED_COMPONENTS);
        }
    }

    /**
     * Adapter for the paths without profiles. It takes package, class and label from the resolved
     * activity and passes null so createAppInfo reads the install time from PackageInfo. The
     * enabled state comes from the IceBox test, and the app's own user id is used.
     */
    private static MyPackageInfo createPackageInfo(MyPackageInfoDao packageInfoDao, ResolveInfo resolveInfo, ApplicationInfo applicationInfo, PackageManager pm) {
        return createAppInfo(packageInfoDao,
                resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name, resolveInfo.activityInfo.loadLabel(pm).toString(),

                pm,

                null,

                isStatusOk(applicationInfo), applicationInfo.flags, App.instance.getUserId()

        );
    }

    /**
     * Returns the stored record updated in place, or a fresh one, for the launcher activity
     * packageName/className under uid. On any exception, such as NameNotFoundException from
     * getPackageInfo, it logs and returns null, so lists built from it can hold null elements.
     */
    private static MyPackageInfo createAppInfo(MyPackageInfoDao packageInfoDao, String packageName, String className, final String label, PackageManager pm, Long firstInstallTime,
                                               boolean isEnable, int flag, int uid) {
        try {
            String launcherId = LauncherIdCodec.buildLauncherId(packageName, className);
            MyPackageInfo info = AppQuery.findPackage(launcherId, uid);
            PackageInfo packageInfo = getPackageInfo(pm, packageName);
            // A non-null firstInstallTime, as passed from LauncherActivityInfo, takes precedence
            // over the PackageInfo value.
            long firstInstall = (firstInstallTime != null) ? firstInstallTime : packageInfo.firstInstallTime;
            // A user rename survives a refresh: the stored show name replaces the system label
            // only when the record is flagged as renamed.
            final String name = (info != null && info.getIsRenamed()) ? info.getShowName() : label;
            if (info == null) {
                info = new MyPackageInfo();
                // Only a new record needs the uid set; an existing one was found by that uid.
                info.setUid(uid);
            } else {
                // The flags are only raised here, never cleared. Example: stored install time 1000
                // and current 2000 sets newApp to true, while equal times leave the flag as it
                // was.
                if (firstInstall > info.getInstallTime()) {
                    info.setNewApp(true);
                }
                if (packageInfo.lastUpdateTime > info.getLastUpdateTime()) {
                    info.setUpdateApp(true);
                }
            }
            info.setIsMainLauncher(true);
            fillNameFields(name, info);
            // The id written back equals the one used for the lookup above.
            info.setLauncherId(LauncherIdCodec.buildLauncherId(packageName, className));
            // Storing the current timestamps makes the next refresh compare against them, so each
            // install or update is flagged once per change.
            info.setInstallTime(firstInstall);
            info.setLastUpdateTime(packageInfo.lastUpdateTime);
            info.setFlag(flag);
            info.setEnabled(isEnable);
            return info;
        } catch (Exception e) {
            LogRepository.getInstance().insertLog("GetAppInfo", e.toString() + " packageName -> " + packageName);
        }
        return null;
    }

    /**
     * Never throws. If the query throws, its partial result is lost and an empty list is returned
     * after logging.
     */
    public static List<MyPackageInfo> getAllPackages() {
        List<MyPackageInfo> list = new ArrayList<>();
        final PackageManager pm = App.instance.getPackageManager();
        try {
            list.addAll(queryLauncherPackages(pm));
        } catch (Exception e) {
            LogRepository.getInstance().insertLog("GetAllPackage", e.toString());
        }
        return list;
    }

    /**
     * Collects activities answering ACTION_MAIN with CATEGORY_LAUNCHER. From API 18 the normal
     * entries come from addUserPackages, and when disabled apps are shown, addPackages appends
     * more. Below API 18 a single query is made and each enabled activity is added directly.
     */
    private static List<MyPackageInfo> queryLauncherPackages(PackageManager pm) {
        List<MyPackageInfo> list = new ArrayList<>();
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            List<ResolveInfo> rs = App.instance.getPackageManager().queryIntentActivities(mainIntent, PackageManager.GET_DISABLED_COMPONENTS);
            addUserPackages(rs, list, pm);
            if (App.instance.isShowDisable()) {
                // From API 24 this second query also matches packages flagged uninstalled;
                // addPackages filters the result.
                List<ResolveInfo> resolveInfos = App.instance.getPackageManager().queryIntentActivities(mainIntent,
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? (PackageManager.MATCH_UNINSTALLED_PACKAGES | PackageManager.MATCH_DISABLED_COMPONENTS) : PackageManager.GET_DISABLED_COMPONENTS);
                MyPackageInfoDao packageInfoDao = DaoManager.getInstance().getMyPackageInfoDao();
                addPackages(packageInfoDao, list, resolveInfos, pm);
            }
        } else {
            // Below API 18, disabled components are included only when isShowDisable is on;
            // otherwise MATCH_DEFAULT_ONLY limits the result to activities that handle the default
            // category.
            List<ResolveInfo> resolveInfos = App.instance.isShowDisable()
                    ? App.instance.getPackageManager().queryIntentActivities(mainIntent, (PackageManager.GET_DISABLED_COMPONENTS))
                    : App.instance.getPackageManager().queryIntentActivities(mainIntent, PackageManager.MATCH_DEFAULT_ONLY);
            MyPackageInfoDao packageInfoDao = DaoManager.getInstance().getMyPackageInfoDao();
            for (ResolveInfo resolveInfo : resolveInfos) {
                // Activities whose own enabled attribute is false are skipped on this path in both
                // cases.
                if (!resolveInfo.activityInfo.enabled) continue;
                try {
                    ApplicationInfo applicationInfo = pm.getApplicationInfo(resolveInfo.activityInfo.packageName, 0);
                    list.add(createPackageInfo(packageInfoDao, resolveInfo, applicationInfo, pm));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    /**
     * Lists each enabled activity declared by the package encoded in launcherId as a favourite
     * shortcut whose source and current label and class start out equal. Returns an empty list
     * when no activities are declared, or whatever was collected before an exception.
     */
    public static List<MyShortCut> getShortcuts(String launcherId) {
        List<MyShortCut> list = new ArrayList<>();

        try {
            String packageName = LauncherIdCodec.getPackageName2(launcherId);

            PackageInfo packageInfo = App.instance.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES | PackageManager.GET_DISABLED_COMPONENTS);
            // PackageInfo.activities is null, not an empty array, when the package declares no
            // activities.
            if (packageInfo.activities == null) {
                return list;
            }
            for (ActivityInfo activityInfo : packageInfo.activities) {
                if (activityInfo.enabled) {
                    MyShortCut shortcuts = new MyShortCut();
                    shortcuts.setLauncherId(launcherId);
                    String name = activityInfo.loadLabel(App.instance.getPackageManager()).toString();
                    shortcuts.setSourceName(name);
                    shortcuts.setSourceClassName(activityInfo.name);
                    shortcuts.setLabel(name);
                    shortcuts.setClassName(activityInfo.name);
                    shortcuts.setIsExported(activityInfo.exported);
                    shortcuts.setIsFavourite(true);
                    list.add(shortcuts);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return list;
    }

    /**
     * Second pass: an entry is added only when the IceBox setting is non-zero and the activity
     * itself is enabled, so activities disabled in the manifest are not added.
     */
    private static void addPackages(MyPackageInfoDao packageInfoDao, List<MyPackageInfo> list, List<ResolveInfo> rs, PackageManager pm) {
        for (ResolveInfo ri : rs) {
            try {
                ApplicationInfo applicationInfo = pm.getApplicationInfo(ri.activityInfo.packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
                if (!isStatusOk(applicationInfo) && ri.activityInfo.enabled) {
                    list.add(createPackageInfo(packageInfoDao, ri, applicationInfo, pm));
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fills the display name and the search keys. Example: "My App 2!" is upper-cased to "MY APP
     * 2!", then every character outside ASCII letters, digits and the CJK range U+4E00 to U+9FA5
     * is removed, giving "MYAPP2" as name. The pinyin forms and their digit strings are derived
     * from that cleaned text, while showName keeps the input unchanged.
     */
    public static void fillNameFields(String name, MyPackageInfo info) {
        String upperName = name.toUpperCase();
        Pattern p = Pattern.compile("[^A-Za-z0-9\u4E00-\u9FA5]");
        Matcher m = p.matcher(upperName);
        String cleanName = m.replaceAll("");
        info.setName(cleanName.replace(" ", ""));
        info.setShowName(name);
        // Full pinyin of the cleaned text, joined with no separator and upper-cased before the
        // digit mapping.
        String quanPin = pinyin.core.Pinyin.format(cleanName, "").toUpperCase();
        // Each pinyin form is also stored as a digit string through PinyinUtil.toT9.
        info.setQuanPinT9(PinyinUtil.toT9(quanPin));
        // One initial per non-empty pinyin syllable, upper-cased.
        String simplePin = PinyinUtil.getPinyinInitials(cleanName).toUpperCase();
        info.setFirstPin(simplePin);
        info.setSimplePinT9(PinyinUtil.toT9(simplePin));
        // 无需转换
        info.setQuanPin(quanPin);
    }

    /**
     * From API 21 each resolved activity is expanded over every user profile, so one package can
     * give one entry per profile and activity. The profile's hashCode is stored as the uid.
     */
    private static void addUserPackages(List<ResolveInfo> rs, List<MyPackageInfo> list, PackageManager pm) {
        MyPackageInfoDao packageInfoDao = DaoManager.getInstance().getMyPackageInfoDao();
        for (ResolveInfo ri : rs) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    for (UserHandle user : App.instance.getUserProfiles()) {
                        List<LauncherActivityInfo> launcherActivityLists = App
                                .instance.getLauncherApps()
                                .getActivityList(ri.activityInfo.packageName, user);

                        for (LauncherActivityInfo launcherActivityInfo : launcherActivityLists) {
                            // getActivityList returns every launcher activity of the package for
                            // that user, so only the one matching the resolved activity's class is
                            // kept.
                            if (!launcherActivityInfo.getComponentName().getClassName().equals(ri.activityInfo.name)) continue;
                            // On this path the enabled state is the ApplicationInfo enabled flag,
                            // not the IceBox test used on the other paths, and the install time
                            // comes from LauncherActivityInfo.
                            list.add(createAppInfo(packageInfoDao,
                                    launcherActivityInfo.getComponentName().getPackageName(), launcherActivityInfo.getComponentName().getClassName(), launcherActivityInfo.getLabel().toString(),
                                    pm,
                                    launcherActivityInfo.getFirstInstallTime(),
                                    launcherActivityInfo.getApplicationInfo().enabled, launcherActivityInfo.getApplicationInfo().flags, launcherActivityInfo.getUser().hashCode()));
                        }
                    }
                } else {
                    // Below API 21 there is one entry per resolved activity, under the app's own
                    // user id.
                    ApplicationInfo applicationInfo = pm.getApplicationInfo(ri.activityInfo.packageName, 0);
                    list.add(createPackageInfo(packageInfoDao, ri, applicationInfo, pm));
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Status is OK only when IceBox reports 0. On any other value, callers in ExternalAppLauncher
     * try to enable the package through root instead of opening it.
     */
    public static boolean isStatusOk(Context context, String packageName) throws PackageManager.NameNotFoundException {
        return IceBox.getAppEnabledSetting(context, packageName) == 0;
    }

    /**
     * Same test on an already loaded ApplicationInfo, so no lookup by package name is needed.
     */
    public static boolean isStatusOk(ApplicationInfo applicationInfo) {
        return IceBox.getAppEnabledSetting(applicationInfo) == 0;
    }

    /**
     * Returns true only for exported activities. When LaunchHelper.isComponentDefaultState holds, the
     * manifest enabled flag decides; otherwise isComponentExplicitlyEnabled does. An unknown component
     * gives false.
     */
    public static boolean isActivityLaunchable(String packageName, String className) {
        ComponentName componentName = new ComponentName(packageName, className);
        try {
            // Disabled and uninstalled-flagged components are included, so a disabled activity
            // reaches the checks below instead of raising NameNotFoundException.
            ActivityInfo activityInfo = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    ? App.instance.getPackageManager().getActivityInfo(componentName, PackageManager.MATCH_UNINSTALLED_PACKAGES | PackageManager.MATCH_DISABLED_COMPONENTS)
                    : App.instance.getPackageManager().getActivityInfo(componentName, PackageManager.GET_DISABLED_COMPONENTS);
            if (activityInfo.exported) {
                return LaunchHelper.isComponentDefaultState(componentName) ? activityInfo.enabled : LaunchHelper.isComponentExplicitlyEnabled(componentName);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Loads the activity icon from App.iconPack, converts it to a bitmap and saves it. Returns the
     * saved path, or null after logging when any step throws.
     */
    public static String saveIcon(String packageName, String className) {
        String path;
        try {
            path = IconBitmaps.saveImage(DrawableConverter.toBitmap(App.iconPack.loadIcon(packageName, className)));

        } catch (Exception e) {
            path = null;
            LogRepository.getInstance().insertLog("SaveImg", e.toString());
        }
        return path;
    }

    /**
     * Run on rows read back from the database. Every stored launcherId was written by
     * LauncherIdCodec.buildLauncherId, so no row needs repair and the list is left as it is.
     */
    public static void postProcess(List<MyPackageInfo> packages) {
    }

    // Launcher ids have the form "p:<package>!o!c:<class>".
    public static class LauncherIdCodec {
        /**
         * Takes the text before the first separator and drops its two-character "p:" prefix, so
         * "p:com.a!o!c:com.a.Main" gives "com.a". Unlike the other getters this one does not
         * catch, so a null or malformed id throws.
         */
        public static String getPackageName2(String launcherId) {
            return launcherId.split("!o!")[0].substring(2);
        }

        /**
         * Drops the "c:" prefix of the second part. For an id built without a class, "p:com.a!o!",
         * split discards the trailing empty string, index 1 is out of range, and null is returned.
         */
        public static String getClassName2(String launcherId) {
            try {
                return launcherId.split("!o!")[1].substring(2);
            } catch (Exception e) {
                return null;
            }
        }

        public static String buildLauncherId(String packageName, String className) {
            // A null class gives an id that ends in the separator alone, which getClassName2 reads
            // back as null.
            return className == null ? ("p:" + packageName + "!o!") : ("p:" + packageName + "!o!" + "c:" + className);
        }

        /**
         * General form of the getters: part 0 is the package and part 1 the class. A null id, an
         * index out of range, or a part shorter than two characters returns null.
         */
        public static String getPart(String launcherId, int part) {
            try {
                return launcherId.split("!o!")[part].substring(2);
            } catch (Exception e) {
                return null;
            }
        }
    }
}
