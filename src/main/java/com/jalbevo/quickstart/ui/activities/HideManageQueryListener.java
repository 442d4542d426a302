package com.jalbevo.quickstart.ui.activities;

import androidx.appcompat.widget.SearchView;

class HideManageQueryListener implements SearchView.OnQueryTextListener {
    final HideManageActivity activity;

    HideManageQueryListener(HideManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves the submit to SearchView's default handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Filters on every keystroke, so an empty string gives the unfiltered result of searchPackages.
        activity.adapter.setItems(activity.searchPackages(newText));
        return true;
    }
}
