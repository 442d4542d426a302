/*
 * Refilters the shortcut list on every text change, using the new text and the select-all state.
 * Submit returns false, so the SearchView's default submit handling still runs.
 */
package com.jalbevo.quickstart.ui.apps;

import androidx.appcompat.widget.SearchView;

class ShortcutSearchQueryListener implements SearchView.OnQueryTextListener{
    final ShortcutListDialog owner;

    ShortcutSearchQueryListener(ShortcutListDialog owner) {
        this.owner = owner;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        owner.adapter.filter(newText,owner.selectAllCheck.isChecked());
        return true;
    }
}
