/*
 * Holds shared overlay constants: a gradient orientation, the splash activity's canonical name, a
 * key-audio directory under external storage, drawer menu titles and menu items built from an id
 * and a title. Every field is a static final set when the class first loads. App.instance must
 * therefore already exist at that point, because two titles are read from its string resources
 * then.
 */
package app.overlay;

import android.graphics.drawable.GradientDrawable;
import android.os.Environment;

import com.jalbevo.quickstart.entity.MenuItem;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.ui.activities.SplashActivity;
import com.jalbevo.quickstartpro.R;

public class Constants {
    public static final GradientDrawable.Orientation GRADIENT_ORIENTATION = GradientDrawable.Orientation.TOP_BOTTOM;
    public static final  String  SPLASH_CLASS_NAME = SplashActivity.class.getCanonicalName();
    /**
     * Resolved once at class load, so a later change of the external storage root is not picked
     * up.
     */
    public static final String KEY_AUDIO_DIR = Environment.getExternalStorageDirectory() + "/QuickStartPro/KeyAudio";
    public static final String[] DRAWER_MENU_TITLES = {"冻结应用", "T9搜索", "输入法搜索", "关闭窗口", "不显示按钮"};

    public static final MenuItem OPEN_ITEM = new MenuItem(0, "打开");
    public static final MenuItem ADD_TO_KEYBOARD_ITEM = new MenuItem(1, "添加到键盘");
    public static final MenuItem ADD_DESKTOP_SHORTCUT_ITEM = new MenuItem(2, "添加桌面快捷方式");
    public static final MenuItem COPY_ACTIVITY_NAME_ITEM = new MenuItem(3, "复制活动名");
    /**
     * Unlike the literal titles, this one comes from a string resource and follows the locale
     * active when the class loads.
     */
    public static final MenuItem ADD_COLLECT_ITEM = new MenuItem(4, App.instance.getString(R.string.menu_add_collect));

    /**
     * Ids run from 1 to 12 and are not declared in order; items 3 to 7, 9 and 10 are created with
     * a null title.
     */
    public static class ScanMenu {
        public static final MenuItem SORT_ITEM = new MenuItem(1,"排序方式");
        public static final MenuItem APP_COLLECT_ITEM = new MenuItem(11,"应用收藏栏");
        public static final MenuItem INPUT_SEARCH_ITEM = new MenuItem(12,"输入法搜索");
        public static final MenuItem ACTIVITY_COLLECT_ITEM = new MenuItem(2, "活动收藏栏");
        public static final MenuItem BLANK_ITEM_3 = new MenuItem(3, null);
        public static final MenuItem BLANK_ITEM_4 = new MenuItem(4, null);
        public static final MenuItem BLANK_ITEM_5 = new MenuItem(5, null);
        public static final MenuItem BLANK_ITEM_6 = new MenuItem(6, null);
        public static final MenuItem BLANK_ITEM_7 = new MenuItem(7, null);
        public static final MenuItem QUICK_SCAN_PAY_ITEM = new MenuItem(8,App.instance.getString(R.string.quick_scan_pay));
        public static final MenuItem BLANK_ITEM_9 = new MenuItem(9, null);
        public static final MenuItem BLANK_ITEM_10 = new MenuItem(10, null);
    }
}
