/*
 * Orders apps by QuanPin with String.compareTo, which compares UTF-16 code units, so case matters.
 */
package app.launcher;

import com.jalbevo.quickstart.entity.MyPackageInfo;

import java.util.Comparator;

final class QuanPinComparator implements Comparator<MyPackageInfo> {
    @Override
    public int compare(MyPackageInfo o1, MyPackageInfo o2) {
        return o1.getQuanPin().compareTo(o2.getQuanPin());
    }
}
