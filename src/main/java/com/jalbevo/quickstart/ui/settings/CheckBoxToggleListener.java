/*
 * Lets a click anywhere on a menu row flip that row's check box, so the whole row acts as one
 * target. setChecked also fires any change listener set on the box.
 */
package com.jalbevo.quickstart.ui.settings;

import android.view.View;
import android.widget.CheckBox;

class CheckBoxToggleListener implements View.OnClickListener {
    final AppMenuFragment.MenuAdapter parent;
    final AppMenuFragment.MenuViewHolder item;

    CheckBoxToggleListener(AppMenuFragment.MenuAdapter menuAdapter, AppMenuFragment.MenuViewHolder menuViewHolder) {
        parent = menuAdapter;
        item = menuViewHolder;
    }

    @Override
    public void onClick(View view) {
        CheckBox checkBox = item.checkBox;
        checkBox.setChecked(!checkBox.isChecked());
    }
}
