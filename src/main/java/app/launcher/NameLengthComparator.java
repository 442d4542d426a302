package app.launcher;

import com.jalbevo.quickstart.entity.MyPackageInfo;

import java.util.Comparator;

final class NameLengthComparator implements Comparator<MyPackageInfo> {
    @Override
    public int compare(MyPackageInfo info, MyPackageInfo t1) {
        return info.getShowName().length()-t1.getShowName().length();
    }
}
