/*
 * Checks that each of the six order types sorts the same three apps by its own field, reading the
 * resulting order back from SimpleSearcher.buildList. Every field ranks the apps differently, so
 * sorting by the wrong field shows up as a different string.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;

import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstart.other.App;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppListSorterTest {
    /**
     * Sets only the fields the order types read. quanPin differs from the name, so the pinyin
     * order (B, A, C) cannot pass by sorting on the name.
     */
    private static MyPackageInfo app(String name, String quanPin, long lastStart, long update, long install, int starts) {
        MyPackageInfo info = new MyPackageInfo();
        info.setShowName(name);
        info.setQuanPin(quanPin);
        info.setLastStartTime(lastStart);
        info.setLastUpdateTime(update);
        info.setInstallTime(install);
        info.setStartTimes(starts);
        return info;
    }

    @Test
    public void eachOrderTypeSortsByItsOwnField() {
        App.hideTag = true;
        // Combined with a's update time of now, this makes the default order put a first, ahead of
        // c and b by last start.
        AppListSorter.appTime = 60000;
        // A was just updated, so the default order (0) puts it first; B and C follow by last start.
        MyPackageInfo a = app("A", "B", 100, System.currentTimeMillis(), 200, 1);
        MyPackageInfo b = app("B", "A", 200, 200, 100, 3);
        MyPackageInfo c = app("C", "C", 300, 100, 300, 2);
        // act, last start, update, install, start count, quanpin
        String[] expected = {"ACB", "CBA", "ABC", "CAB", "BCA", "BAC"};
        for (int type = 0; type < 6; type++) {
            AppListSorter.setOrderType(type);
            StringBuilder order = new StringBuilder();
            // A new list is built on each pass, so an earlier sort cannot carry into the next
            // order type.
            for (Object o : new SimpleSearcher().buildList(new ArrayList<>(Arrays.asList(a, b, c))))
                order.append(((MyPackageInfo) o).getShowName());
            // For example, type 4 ranks by start count descending, 3, 2, 1, which gives B, C, A;
            // type 3 ranks install times 300, 200, 100, giving C, A, B.
            assertEquals("orderType " + type, expected[type], order.toString());
        }
    }
}
