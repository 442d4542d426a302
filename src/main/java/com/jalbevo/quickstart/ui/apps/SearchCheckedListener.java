/*
 * When the select-all box changes, reruns the adapter filter with the current search text and the
 * new checked state.
 */
package com.jalbevo.quickstart.ui.apps;

import android.widget.CompoundButton;

class SearchCheckedListener implements CompoundButton.OnCheckedChangeListener{
    final ShortcutListDialog owner;

    SearchCheckedListener(ShortcutListDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        owner.adapter.filter(owner.searchView.getQuery().toString(),isChecked);

    }
}
