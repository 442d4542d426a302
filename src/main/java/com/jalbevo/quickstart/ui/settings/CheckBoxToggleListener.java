package com.jalbevo.quickstart.ui.settings;

import android.view.View;
import android.widget.CheckBox;

/**
 * Lets a tap on the row flip its checkbox. setChecked notifies any checked-change listener when
 * the state changes.
 */
class CheckBoxToggleListener implements View.OnClickListener {
    final MenuSettingsFragment.MenuAdapter parent;
    final MenuSettingsFragment.MenuViewHolder item;

    CheckBoxToggleListener(MenuSettingsFragment.MenuAdapter menuAdapter, MenuSettingsFragment.MenuViewHolder menuViewHolder) {
        parent = menuAdapter;
        item = menuViewHolder;
    }

    @Override
    public void onClick(View view) {
        CheckBox checkBox = item.checkBox;
        checkBox.setChecked(!checkBox.isChecked());
    }
}
