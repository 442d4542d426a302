/*
 * Sorts packages by start count, descending, and breaks ties by lastStartTime, descending.
 * LaunchHelper.recordAppStart updates both fields.
 */
package app.launcher;

import com.jalbevo.quickstart.entity.MyPackageInfo;

import java.util.Comparator;

/** Most started first; equal counts by the latest start. */
final class StartCountComparator implements Comparator<MyPackageInfo> {
    @Override
    public int compare(MyPackageInfo o1, MyPackageInfo o2) {
        if (o1.getStartTimes() - o2.getStartTimes() != 0) {
            return o2.getStartTimes() - o1.getStartTimes();
        }
        // Example: two apps started 5 times each; the one started more recently comes first.
        return Long.compare(o2.getLastStartTime(), o1.getLastStartTime());
    }
}
