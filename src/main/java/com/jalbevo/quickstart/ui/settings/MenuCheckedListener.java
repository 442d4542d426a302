package com.jalbevo.quickstart.ui.settings;

import android.widget.CompoundButton;

import com.jalbevo.quickstart.entity.AppMenu;
import com.jalbevo.quickstart.other.App;

/**
 * Stores the checkbox state under the menu's key in App.otherPrefs and keeps the AppMenu in step.
 */
class MenuCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final AppMenuFragment.MenuAdapter adapter;
    final AppMenu menu;
    MenuCheckedListener(AppMenuFragment.MenuAdapter adapter, AppMenu menu) {
        this.adapter = adapter;
        this.menu = menu;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        App.otherPrefs.putBoolean(menu.getKey(), isChecked);
        menu.setShow(isChecked);
    }
}
