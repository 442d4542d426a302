/*
 * Static lookups that resolve an app entry either against the system, through LauncherApps or
 * PackageManager, or against the MyPackageInfo table.
 */
package app.info;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.UserHandle;

import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstart.greendao.MyPackageInfoDao;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.other.DaoManager;

public class AppQuery {
    /**
     * Calls LauncherApps with no version check, so callers must guard it to API 21 or later. It
     * returns the first launchable activity of the package, for that user, whose class name
     * matches exactly, or null if there is none.
     */
    public static LauncherActivityInfo findActivity(String packageName, String className, UserHandle userHandle) {
        for (LauncherActivityInfo a : App.instance.getLauncherApps().getActivityList(packageName, userHandle)) {
            if (a.getComponentName().getClassName().equals(className)) {
                return a;
            }
        }
        return null;
    }

    /**
     * The launcher id and uid together identify one row; greenDAO's unique() returns null when
     * there is no match.
     */
    public static MyPackageInfo findPackage(String launcherId, int uid) {
        return DaoManager.getInstance().getMyPackageInfoDao().queryBuilder()
                .where(
                        MyPackageInfoDao.Properties.launcherIdProperty.eq(launcherId),
                        MyPackageInfoDao.Properties.uidProperty.eq(uid)
                ).unique();
    }

    /**
     * EXTRA_USER is only attached on API 21 and later; on older systems the intent is left
     * unchanged.
     */
    public static void putUser(Intent intent, UserHandle userHandle) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.putExtra(Intent.EXTRA_USER, userHandle);
        }
    }

    /**
     * Prefers the per-user ApplicationInfo from the matching launcher activity. Otherwise it asks
     * PackageManager with GET_UNINSTALLED_PACKAGES, so packages that are uninstalled but still
     * have their data kept can still resolve, and it returns null when the name is unknown.
     */
    public static ApplicationInfo findApplicationInfo(String packageName, String className, UserHandle userHandle) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            for (LauncherActivityInfo a : App.instance.getLauncherApps().getActivityList(packageName, userHandle)) {
                if (a.getComponentName().getClassName().equals(className)) {
                    return a.getApplicationInfo();
                }
            }
        }
        try {
            return App.instance.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
