/*
 * Shows the edit dialog's advanced-field container while the checkbox is checked, and sets it to
 * GONE when unchecked so the hidden fields take no layout space.
 */
package com.jalbevo.quickstart.ui.apps;

import android.view.View;
import android.widget.CompoundButton;

class AdvancedToggleListener implements CompoundButton.OnCheckedChangeListener{
    final ShortcutEditDialog owner;

    AdvancedToggleListener(ShortcutEditDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked)
            owner.advancedContainer.setVisibility(View.VISIBLE);
        else
            owner.advancedContainer.setVisibility(View.GONE);
    }
}
