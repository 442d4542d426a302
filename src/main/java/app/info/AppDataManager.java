/*
 * Reads and writes the stored MyPackageInfo rows through the greenDAO session from DaoManager, and
 * republishes the visible app list to App. loadPackages returns every row, while
 * loadVisiblePackages returns only rows that are not hidden and are marked main launcher. Both
 * sort by the quanPin column and pass the list through AppListHelper.postProcess. savePackages
 * replaces the stored set. refresh pushes loadVisiblePackages into App and then notifies the
 * queued AppRefreshListener callbacks.
 */
package app.info;

import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstart.greendao.MyPackageInfoDao;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.other.DaoManager;
import app.overlay.Constants;
import app.overlay.LogRepository;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class AppDataManager {
    /**
     * Set while refresh runs; a refresh call that arrives meanwhile only queues its listener and
     * returns.
     */
    private static boolean refreshing;

    /**
     * Pending callbacks for the current refresh; each one fires once and the list is then emptied.
     */
    public static List<AppRefreshListener> listeners = new ArrayList<>();

    public static List<MyPackageInfo> loadPackages() {
        // Unfiltered, so hidden, disabled and non-main-launcher rows are all included.
        List<MyPackageInfo> packages = DaoManager.getInstance().getMyPackageInfoDao().queryBuilder()
                .orderAsc(MyPackageInfoDao.Properties.quanPinProperty)
                .list();
        AppListHelper.postProcess(packages);
        return packages;
    }

    public static void refresh(AppRefreshListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }

        // Returning early here means the queued listener is notified by the refresh already in
        // progress, not by a second reload.
        if (refreshing) {
            return;
        }
        refreshing = true;

        LaunchHelper.refreshCache();
        App.instance.setInstalledApps(loadVisiblePackages());

        for (AppRefreshListener registered : listeners) {
            registered.onRefresh();
        }
        // Cleared after notification so that a later refresh does not call these listeners again.
        listeners.clear();
        refreshing = false;
    }

    /**
     * Synchronized so two writers cannot interleave the reset, the bulk write and the own-row
     * update.
     */
    public static synchronized void savePackages(List<MyPackageInfo> list) {
        try {
            AbstractDao dao = DaoManager.getInstance().getMyPackageInfoDao();
            // clear the main-launcher flag on every row before the fresh list is written
            dao.getDatabase().execSQL("UPDATE MY_PACKAGE_INFO SET " + MyPackageInfoDao.Properties.isMainLauncherProperty.columnName + " = 0");
            // Rows whose key is already stored are overwritten, so entries in the new list get
            // their own main-launcher value back; rows missing from the list stay at 0 and drop
            // out of loadVisiblePackages.
            dao.insertOrReplaceInTx(list);

            // Looks up this app's own splash entry for the current user, so its hide flag follows
            // the isShowCurrent setting after every save.
            MyPackageInfo info = AppQuery.findPackage(
                    AppListHelper.LauncherIdCodec.buildLauncherId(
                            App.instance.getPackageName(),
                            Constants.SPLASH_CLASS_NAME
                    ),
                    App.instance.getUserId()
            );
            info.setHide(!App.instance.isShowCurrent());
            dao.update(info);
        } catch (Exception e) {
            // Any failure in the sequence is logged under the "putdata" tag instead of being
            // thrown to the caller.
            LogRepository.getInstance().insertLog("putdata", e.getMessage());
        }
    }

    public static List<MyPackageInfo> loadVisiblePackages() {
        // When isShowDisable is true, disabled apps are included; otherwise an extra isEnabled =
        // true condition limits the list to enabled apps.
        List<MyPackageInfo> packages = (App.instance.isShowDisable() ? DaoManager.getInstance().getMyPackageInfoDao().queryBuilder()
                .where(
                        MyPackageInfoDao.Properties.isHideProperty.eq(false),
                        MyPackageInfoDao.Properties.isMainLauncherProperty.eq(true)
                )
                .orderAsc(MyPackageInfoDao.Properties.quanPinProperty) : DaoManager.getInstance().getMyPackageInfoDao().queryBuilder()
                .where(
                        MyPackageInfoDao.Properties.isHideProperty.eq(false),
                        MyPackageInfoDao.Properties.isMainLauncherProperty.eq(true),
                        MyPackageInfoDao.Properties.isEnabledProperty.eq(true)
                )
                .orderAsc(MyPackageInfoDao.Properties.quanPinProperty)
        ).list();
        AppListHelper.postProcess(packages);
        return packages;
    }

    public interface AppRefreshListener {
        void onRefresh();
    }
}
