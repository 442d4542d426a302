/*
 * Builds the per-app action menu from two kinds of entries in App.otherPrefs. A boolean under each
 * menu key decides whether the item is shown (default true), and an int under key + "_order" gives
 * its position (defaults 0 to 12). getMenus produces the full ordered list used to configure the
 * menu. addMenuItems adds the enabled items to a PopupMenu with those positions as their order.
 * saveMenuOrder writes list indexes back as positions, and resetMenuOrder removes them so the
 * defaults apply again.
 */
package app.info;

import android.content.SharedPreferences;
import android.widget.PopupMenu;

import com.jalbevo.quickstart.entity.AppMenu;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstartpro.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MenuConfig {
    public static int getMenuOrder(String key, int defaultValue) {
        // The "_order" suffix keeps the position apart from the visibility boolean stored under
        // the bare key.
        return App.otherPrefs.getInt(key + "_order", defaultValue);
    }

    private static AppMenu createMenu(String title, String key) {
        // The AppMenu carries the current visibility flag so the configuration list can show it.
        return new AppMenu(title, key, App.otherPrefs.getBoolean(key, true));
    }

    public static List<AppMenu> getMenus() {
        // each menu is placed at its saved position
        AppMenu[] menus = new AppMenu[13];
        menus[getMenuOrder("am_app_info", 0)] = createMenu(App.instance.getString(R.string.menu_title_app_info), "am_app_info");
        menus[getMenuOrder("am_exported_act", 1)] = createMenu(App.instance.getString(R.string.menu_title_add_activity_short_cut), "am_exported_act");
        menus[getMenuOrder("am_add_key", 2)] = createMenu(App.instance.getString(R.string.menu_title_add_short_cut), "am_add_key");
        menus[getMenuOrder("am_rename", 3)] = createMenu(App.instance.getString(R.string.menu_title_rename), "am_rename");
        menus[getMenuOrder("am_add_app_favorite", 4)] = createMenu(App.instance.getString(R.string.menu_title_add_app_favorite), "am_add_app_favorite");
        menus[getMenuOrder("am_add_shortcut", 5)] = createMenu(App.instance.getString(R.string.menu_title_add_shortcut), "am_add_shortcut");
        // One entry controls both the disable and the enable action; addMenuItems picks which one
        // to add.
        menus[getMenuOrder("am_disable", 6)] = createMenu("冻结 | 解冻", "am_disable");
        menus[getMenuOrder("am_force_stop", 7)] = createMenu("强制停止", "am_force_stop");
        menus[getMenuOrder("am_share_app", 8)] = createMenu(App.instance.getString(R.string.menu_share), "am_share_app");
        menus[getMenuOrder("am_dump_market", 9)] = createMenu("跳转市场", "am_dump_market");
        menus[getMenuOrder("am_export_icon", 10)] = createMenu("导出图标", "am_export_icon");
        menus[getMenuOrder("am_hide", 11)] = createMenu("隐藏应用", "am_hide");
        menus[getMenuOrder("am_uninstall", 12)] = createMenu(App.instance.getString(R.string.menu_title_app_uninstall), "am_uninstall");
        // Copied into an ArrayList so callers can reorder it before passing it to saveMenuOrder.
        return new ArrayList<>(Arrays.asList(menus));
    }

    /**
     * All items go into group 1 with their saved position as the order value, so the popup sorts
     * them the same way as the configuration list.
     */
    public static void addMenuItems(PopupMenu menu, boolean enabled, boolean canUninstall) {
        if (App.otherPrefs.getBoolean("am_app_info", true)) {
            menu.getMenu().add(1, R.id.menu_info, getMenuOrder("am_app_info", 0), R.string.menu_title_app_info);
        }
        if (App.otherPrefs.getBoolean("am_exported_act", true)) {
            menu.getMenu().add(1, R.id.menu_export_activity, getMenuOrder("am_exported_act", 1), R.string.menu_title_add_activity_short_cut);
        }
        if (App.otherPrefs.getBoolean("am_add_key", true)) {
            menu.getMenu().add(1, R.id.menu_add_cut, getMenuOrder("am_add_key", 2), R.string.menu_title_add_short_cut);
        }
        if (App.otherPrefs.getBoolean("am_rename", true)) {
            menu.getMenu().add(1, R.id.menu_rename, getMenuOrder("am_rename", 3), R.string.menu_title_rename);
        }
        if (App.otherPrefs.getBoolean("am_add_app_favorite", true)) {
            menu.getMenu().add(1, R.id.menu_add_app_favorite, getMenuOrder("am_add_app_favorite", 4), R.string.menu_title_add_app_favorite);
        }
        if (App.otherPrefs.getBoolean("am_add_shortcut", true)) {
            menu.getMenu().add(1, R.id.menu_add_shortcut, getMenuOrder("am_add_shortcut", 5), R.string.menu_title_add_shortcut);
        }
        // With enabled true, only the enable action is offered; otherwise the disable action is
        // offered, and force stop too.
        if (enabled) {
            if (App.otherPrefs.getBoolean("am_disable", true)) {
                menu.getMenu().add(1, R.id.menu_enable, getMenuOrder("am_disable", 6), R.string.menu_title_app_enable);
            }
        } else {
            if (App.otherPrefs.getBoolean("am_disable", true)) {
                menu.getMenu().add(1, R.id.menu_disable, getMenuOrder("am_disable", 6), R.string.menu_title_app_disable);
            }
            if (App.otherPrefs.getBoolean("am_force_stop", true)) {
                menu.getMenu().add(1, R.id.menu_force_stop, getMenuOrder("am_force_stop", 7), R.string.menu_force_stop);
            }
        }
        if (App.otherPrefs.getBoolean("am_share_app", true)) {
            menu.getMenu().add(1, R.id.menu_share, getMenuOrder("am_share_app", 8), R.string.menu_share);
        }
        if (App.otherPrefs.getBoolean("am_dump_market", true)) {
            menu.getMenu().add(1, R.id.menu_dump_market, getMenuOrder("am_dump_market", 9), R.string.menu_dump_market);
        }
        if (App.otherPrefs.getBoolean("am_export_icon", true)) {
            menu.getMenu().add(1, R.id.menu_export_icon, getMenuOrder("am_export_icon", 10), "导出图标");
        }
        if (App.otherPrefs.getBoolean("am_hide", true)) {
            menu.getMenu().add(1, R.id.menu_hide, getMenuOrder("am_hide", 11), R.string.menu_hide);
        }
        // Uninstall needs both the caller's canUninstall and the user's visibility setting.
        if (canUninstall && App.otherPrefs.getBoolean("am_uninstall", true)) {
            menu.getMenu().add(1, R.id.menu_uninstall, getMenuOrder("am_uninstall", 12), R.string.menu_title_app_uninstall);
        }
    }

    /**
     * Once the key is removed, getMenuOrder falls back to the default position that its callers
     * pass in.
     */
    private static void removeMenuOrder(String key) {
        App.otherPrefs.edit().remove(key + "_order").apply();
    }

    /**
     * Clears only the positions; the visibility flags stay as they were.
     */
    public static void resetMenuOrder(List<AppMenu> menus) {
        for (AppMenu m : menus) {
            removeMenuOrder(m.getKey());
        }
    }

    public static void saveMenuOrder(List<AppMenu> menus) {
        SharedPreferences.Editor ed = App.otherPrefs.edit();
        for (int i = 0; i < menus.size(); i++) {
            // List index i becomes the position, so saving the 13-item list from getMenus keeps
            // the positions 0 to 12 distinct.
            ed.putInt(menus.get(i).getKey() + "_order", i);
        }
        // One apply() writes every position in a single asynchronous commit.
        ed.apply();
    }
}
