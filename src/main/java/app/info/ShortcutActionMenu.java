/*
 * Handles taps and long presses in one app's shortcut list. Either gesture rebuilds the menuItems
 * array and shows a four-entry action list. Taps on that list go to a MenuItemClickListener for
 * the chosen shortcut, which reads the array back by position.
 */
package app.info;

import android.app.Activity;

import com.jalbevo.quickstart.entity.MenuItem;
import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstart.entity.MyShortCut;
import com.jalbevo.quickstart.ui.apps.ShortcutListDialog;
import com.jalbevo.quickstart.ui.apps.ShortcutViewHolder;
import com.jalbevo.quickstartpro.R;

import app.overlay.Constants;

final class ShortcutActionMenu implements ShortcutListDialog.OnShortcutActionListener {
    final Activity activity;
    final MyPackageInfo packageInfo;
    MenuItem[] menuItems;

    ShortcutActionMenu(Activity activity, MyPackageInfo packageInfo) {
        this.activity = activity;
        this.packageInfo = packageInfo;
    }

    private MenuItem[] createMenuItems() {
        // The order here must match menuTitles(), since the click listener maps a tapped position
        // to this array.
        return new MenuItem[]{Constants.OPEN_ITEM, Constants.ADD_DESKTOP_SHORTCUT_ITEM,
                Constants.COPY_ACTIVITY_NAME_ITEM, Constants.ADD_COLLECT_ITEM};
    }

    private String[] menuTitles() {
        return new String[]{Constants.OPEN_ITEM.getName(), Constants.ADD_DESKTOP_SHORTCUT_ITEM.getName(),
                Constants.COPY_ACTIVITY_NAME_ITEM.getName(), Constants.ADD_COLLECT_ITEM.getName()};
    }

    @Override
    public boolean onShortcutLongClick(androidx.appcompat.app.AlertDialog dialog, ShortcutViewHolder viewHolder, MyShortCut item) {
        // A long press behaves exactly like a tap and returns true to mark the event as handled.
        onShortcutClick(dialog, viewHolder, item);
        return true;
    }

    @Override
    public void onShortcutClick(androidx.appcompat.app.AlertDialog dialog, ShortcutViewHolder viewHolder, MyShortCut item) {
        // Filled before the list is shown, so the array is set by the time a row can be tapped.
        menuItems = createMenuItems();
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        builder.setTitle(R.string.title_select_item);
        builder.setItems(menuTitles(), new MenuItemClickListener(this, item));
        builder.show();
    }
}
