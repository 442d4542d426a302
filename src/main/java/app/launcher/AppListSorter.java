/*
 * Sorts the installed-app list in one of six ways and turns it into the rows that subclasses
 * return from search. The choice is held in a shared static orderType. loadSettings fills the
 * static settings from preferences and resources. It should run before buildList or
 * getOrderTypeName, because both index orderTypes with orderType. buildList sorts the given list
 * in place and puts a header tag in front unless App.hideTag is set. Subclasses supply search and
 * reuse buildList and usageComparator.
 */
package app.launcher;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.jalbevo.quickstart.entity.AppInfoTag;
import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstartpro.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class AppListSorter {
    /**
     * Display names of the order types, indexed by orderType; stays null until loadSettings reads
     * the resource array.
     */
    private static String[] orderTypes;
    private static int orderType = 0;
    /**
     * One shared instance, used by sortByUsage and by the subclasses to rank search results.
     */
    static Comparator<MyPackageInfo> usageComparator = new AppUsageComparator();
    public static long appTime;
    public static int installColor;
    public static int updateColor;
    public static void setOrderType(int type) {
        orderType = type;
    }

    public static void loadSettings(Context context) {
        try {
            // Values are read in order, and if one throws, the catch skips the rest, which keep
            // their earlier values; appTime is stored as a string and parsed to a long count of
            // milliseconds.
            appTime = Long.valueOf(App.prefs.getPrefs().getString("appTime", context.getString(R.string.def_update_install_time)));
            installColor = App.prefs.getInt("installColor", ContextCompat.getColor(context, R.color.install));
            updateColor = App.prefs.getInt("updateColor", ContextCompat.getColor(context, R.color.update));
            orderType = App.prefs.getPrefs().getInt("orderType", 0);
            orderTypes = context.getResources().getStringArray(R.array.orderTypes);
        } catch (Exception ignored) {
        }
    }

    /**
     * 综合排序
     */
    public static void sortDefault(List<MyPackageInfo> dataList) {
        Collections.sort(dataList, new RecentComparator());
    }

    private static boolean isRecentlyUpdated(MyPackageInfo info) {
        // True when the last update falls within appTime milliseconds of now; with appTime
        // 86400000, an app updated 2 hours ago counts and one updated 2 days ago does not.
        return System.currentTimeMillis() - info.getLastUpdateTime() < appTime;
    }

    public static String[] getOrderTypes() {
        return orderTypes;
    }

    public static int getOrderType() {
        return orderType;
    }

    public abstract List<Object> search(String key);

    public static void sortByQuanPin(List<MyPackageInfo> dataList) {
        Collections.sort(dataList, new QuanPinComparator());
    }

    /**
     * 按照安装时间排序
     */
    public static void sortByInstallTime(List<MyPackageInfo> dataList) {
        Collections.sort(dataList, new InstallTimeComparator());
    }

    /**
     * 按照名称长度升序排列
     */
    public static void sortByNameLength(List<MyPackageInfo> dataList) {
        Collections.sort(dataList, new NameLengthComparator());
    }

    /**
     * 按照使用频率排序
     */
    public static void sortByUsage(List<MyPackageInfo> dataList) {
        Collections.sort(dataList, usageComparator);
    }

    /**
     * 按照更新时间排序
     */
    public static void sortByUpdateTime(List<MyPackageInfo> dataList) {
        Collections.sort(dataList, new UpdateTimeComparator());
    }

    public static void sortByActTime(List<MyPackageInfo> dataList) {
        for (MyPackageInfo info : dataList) {
            // actTime becomes the last update time if the app was updated recently and
            // getIsUpdateApp is true, otherwise the last start time; the list is then ordered by
            // sortDefault.
            info.setActTime(isRecentlyUpdated(info) && info.getIsUpdateApp() ? info.getLastUpdateTime() : info.getLastStartTime());
        }
        sortDefault(dataList);
    }

    private static void sortByStartCount(List<MyPackageInfo> dataList) {
        Collections.sort(dataList, new StartCountComparator());
    }

    private static void sortByStartTime(List<MyPackageInfo> dataList) {
        Collections.sort(dataList, new StartTimeComparator());
    }

    public static String getOrderTypeName() {
        return orderTypes[orderType];
    }


    /**
     * 根据设置好的排序方式，构建出一个线性表
     */
    List<Object> buildList(List<MyPackageInfo> dataList) {
        List<Object> list = new ArrayList<>();

        // Order types 0 to 5 pick a sort, and any other value leaves dataList in its incoming
        // order; the sort reorders the caller's list, not a copy.
        if (orderType == 0) {
            sortByActTime(dataList);
        } else if (orderType == 1) {
            sortByStartTime(dataList);
        } else if (orderType == 2) {
            sortByUpdateTime(dataList);
        } else if (orderType == 3) {
            sortByInstallTime(dataList);
        } else if (orderType == 4) {
            sortByStartCount(dataList);
        } else if (orderType == 5) {
            sortByQuanPin(dataList);
        }
        if (!App.hideTag) {
            list.add(new AppInfoTag(orderTypes[orderType], App.tinyPadding, App.tinyPadding));
        }
        // The tag, when added, is first, followed by every app in sorted order.
        list.addAll(dataList);
        return list;
    }
}
