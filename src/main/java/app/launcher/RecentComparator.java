/*
 * Sorts packages by actTime, descending. Swapping the arguments to Long.compare gives the reverse
 * order without negating.
 */
package app.launcher;

import com.jalbevo.quickstart.entity.MyPackageInfo;

import java.util.Comparator;

/** Newest actTime first; sortByActTime fills actTime before sorting. */
final class RecentComparator implements Comparator<MyPackageInfo> {
    @Override
    public int compare(MyPackageInfo o1, MyPackageInfo o2) {
        return Long.compare(o2.getActTime(), o1.getActTime());
    }
}
