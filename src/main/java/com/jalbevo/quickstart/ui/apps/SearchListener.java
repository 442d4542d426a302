/*
 * Connects the dialog's SearchView to the app list. Each text change marks the dialog dirty and
 * refilters, and submitting launches the first filtered app.
 */
package com.jalbevo.quickstart.ui.apps;

import androidx.appcompat.widget.SearchView;

import com.jalbevo.quickstart.entity.MyPackageInfo;

class SearchListener implements SearchView.OnQueryTextListener {

    final AppSearchDialog searchDialog;

    SearchListener(AppSearchDialog searchDialog) {
        this.searchDialog = searchDialog;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // With no matches, submitting does nothing. It still returns true, which skips the
        // SearchView's default submit handling.
        if(!searchDialog.getFilteredApps().isEmpty()){
            MyPackageInfo info = searchDialog.getFilteredApps().get(0);
            searchDialog.launchApp(info);
        }
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        searchDialog.dirty = true;
        searchDialog.filterApps(newText);
        return true;
    }


}
