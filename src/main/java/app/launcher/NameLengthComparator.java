/*
 * Orders apps by display name length, shortest first; the subtraction cannot overflow because
 * lengths are never negative.
 */
package app.launcher;

import com.jalbevo.quickstart.entity.MyPackageInfo;

import java.util.Comparator;

final class NameLengthComparator implements Comparator<MyPackageInfo> {
    @Override
    public int compare(MyPackageInfo o1, MyPackageInfo o2) {
        return o1.getShowName().length()-o2.getShowName().length();
    }
}
