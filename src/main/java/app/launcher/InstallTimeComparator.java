/*
 * Sorts packages by install time, newest first. Long.compare avoids the overflow a subtraction of
 * timestamps could cause.
 */
package app.launcher;

import com.jalbevo.quickstart.entity.MyPackageInfo;

import java.util.Comparator;

/** Latest installed first. */
final class InstallTimeComparator implements Comparator<MyPackageInfo> {
    @Override
    public int compare(MyPackageInfo o1, MyPackageInfo o2) {
        return Long.compare(o2.getInstallTime(), o1.getInstallTime());
    }
}
