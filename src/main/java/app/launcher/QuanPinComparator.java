package app.launcher;

import com.jalbevo.quickstart.entity.MyPackageInfo;

import java.util.Comparator;

final class QuanPinComparator implements Comparator<MyPackageInfo> {
    @Override
    public int compare(MyPackageInfo info, MyPackageInfo t1) {
        return info.getQuanPin().compareTo(t1.getQuanPin());
    }
}
