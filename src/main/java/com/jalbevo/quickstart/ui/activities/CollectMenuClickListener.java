/*
 * Acts on a chosen item of the popup menu built by ShowStyleMenuClickListener. Id 0 opens
 * settings, 2 opens AppCollectActivity and 3 asks for the collect icon. Ids 198 to 205 change the
 * display style, and for grid also the column count, in App.otherPrefs, then call refresh on the
 * activity so the list redraws. Every id leads to a return value of true.
 */
package com.jalbevo.quickstart.ui.activities;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;

import app.overlay.Constants;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstartpro.R;

/**
 * Handles the ids added by ShowStyleMenuClickListener, so the two must be changed together.
 */
class CollectMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * Provides the activity used to start screens, build the dialog and refresh the list.
     */
    final ShowStyleMenuClickListener owner;

    CollectMenuClickListener(ShowStyleMenuClickListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case 0://设置
                // Opens SettingActivity with 0 as its second argument.
                SettingActivity.start(owner.activity, 0);
                break;

            case 2://app管理
                // An explicit intent to AppCollectActivity, started from the menu's activity.
                Intent intent = new Intent(owner.activity, AppCollectActivity.class);
                owner.activity.startActivity(intent);
                break;
            case 3:
                // Preselects the last stored choice, or 0 when none was stored.
                int collectIcon = App.prefs.getInt("collectIcon", 0);
                AlertDialog.Builder builder = new AlertDialog.Builder(owner.activity);
                builder.setTitle(owner.activity.getString(R.string.collect_icon));
                // The dialog lists Constants.DRAWER_MENU_TITLES with the stored index checked.
                // CollectIconDialogListener, given this listener, handles the tap.
                builder.setSingleChoiceItems(Constants.DRAWER_MENU_TITLES, collectIcon, new CollectIconDialogListener(this));
                // A null listener on the negative button only dismisses the dialog.
                builder.setNegativeButton("取消", null);
                builder.show();
                break;

            // List mode leaves the previously stored gridCount untouched.
            case 198 ://1
                // Style values go to App.otherPrefs, while collectIcon lives in App.prefs.
                App.otherPrefs.putInt("showStyle", 0);
                // The pref is written before refresh so the redraw already uses the list style.
                owner.activity.refresh();
                break;
            // Ids 199 to 205 store gridCount = id - 197 and switch to grid style 1. For example,
            // id 201 gives 4 columns.
            case 199://2
                // Both values are stored before refresh runs, so the redraw uses a 2-column grid.
                App.otherPrefs.putInt("gridCount", 2);
                App.otherPrefs.putInt("showStyle", 1);
                owner.activity.refresh();
                break;
            case 200://3
                // Same as above with 3 columns.
                App.otherPrefs.putInt("gridCount", 3);
                App.otherPrefs.putInt("showStyle", 1);
                owner.activity.refresh();
                break;
            case 201://4
                App.otherPrefs.putInt("gridCount", 4);
                App.otherPrefs.putInt("showStyle", 1);
                owner.activity.refresh();
                break;
            case 202://5
                App.otherPrefs.putInt("gridCount", 5);
                App.otherPrefs.putInt("showStyle", 1);
                owner.activity.refresh();
                break;
            case 203://6
                App.otherPrefs.putInt("gridCount", 6);
                App.otherPrefs.putInt("showStyle", 1);
                owner.activity.refresh();
                break;
            case 204://7
                App.otherPrefs.putInt("gridCount", 7);
                App.otherPrefs.putInt("showStyle", 1);
                owner.activity.refresh();
                break;
            case 205://8
                // The largest count offered: id 205 gives 8 columns.
                App.otherPrefs.putInt("gridCount", 8);
                App.otherPrefs.putInt("showStyle", 1);
                owner.activity.refresh();
                break;
        }
        // Unknown ids, such as the submenu's -1 entry, are still reported as handled.
        return true;
    }
}
