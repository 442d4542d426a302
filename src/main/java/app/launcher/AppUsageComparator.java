/*
 * Ranks apps by start count, highest first, then by last start time, latest first, then by shorter
 * display name. For example, two apps each started 5 times at the same moment, with names of 4 and
 * 7 characters, put the 4-character one first.
 */
package app.launcher;

import com.jalbevo.quickstart.entity.MyPackageInfo;

import java.util.Comparator;

/**
 本Comparator按照App使用频率（启动次数）降序排列，使用较频繁的App位于列表前端；
 使用次数相同，则根据最后一次点中时间对两个app进行大小判断，使用次数相同但最后一次点中时间在前者小于后者，则前者排在后者之后;
 若两个app使用次数以及最后一次点中时间都相同，则按照名称长短判断，短的排在前面。
 */
final class AppUsageComparator implements Comparator<MyPackageInfo> {
    @Override
    public int compare(MyPackageInfo o1, MyPackageInfo o2) {
        if (o1.getStartTimes() > o2.getStartTimes()) {
            return -1;
        } else if (o1.getStartTimes() < o2.getStartTimes()) {
            return 1;
        }

        if (o1.getLastStartTime() > o2.getLastStartTime()) {
            return -1;
        } else if (o1.getLastStartTime() < o2.getLastStartTime()) {
            return 1;
        }
        return o1.getShowName().length()<o2.getShowName().length()?-1:o1.getShowName().length()>o2.getShowName().length()?1:0;
    }
}
