/*
 * Sorts packages by last update time, newest first, using Long.compare with the arguments swapped.
 */
package app.launcher;

import com.jalbevo.quickstart.entity.MyPackageInfo;

import java.util.Comparator;

/** Latest updated first. */
final class UpdateTimeComparator implements Comparator<MyPackageInfo> {
    @Override
    public int compare(MyPackageInfo o1, MyPackageInfo o2) {
        return Long.compare(o2.getLastUpdateTime(), o1.getLastUpdateTime());
    }
}
