/*
 * Orders apps by last start time, most recent first; equal times compare as 0, so the stable
 * Collections.sort keeps their input order.
 */
package app.launcher;

import com.jalbevo.quickstart.entity.MyPackageInfo;

import java.util.Comparator;

final class StartTimeComparator implements Comparator<MyPackageInfo> {
    @Override
    public int compare(MyPackageInfo o1, MyPackageInfo o2) {
        if (o1.getLastStartTime() > o2.getLastStartTime()) {
            return -1;
        } else if (o1.getLastStartTime() < o2.getLastStartTime()) {
            return 1;
        }
        return 0;
    }
}
