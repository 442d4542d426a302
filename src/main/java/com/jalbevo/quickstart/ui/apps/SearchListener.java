package com.jalbevo.quickstart.ui.apps;

import androidx.appcompat.widget.SearchView;

import com.jalbevo.quickstart.entity.MyPackageInfo;

class SearchListener implements SearchView.OnQueryTextListener {

    final AppSearchDialog fragment;

    SearchListener(AppSearchDialog fragment) {
        this.fragment = fragment;
    }

    /**
     * Enter launches the top filtered match, and does nothing when no app matches. Returning true
     * keeps SearchView from its default submit handling.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        if(!fragment.getFilteredApps().isEmpty()){
            MyPackageInfo info = (MyPackageInfo) fragment.getFilteredApps().get(0);
            fragment.launchApp(info);
        }
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Marked dirty before refiltering, on every keystroke.
        fragment.dirty = true;
        fragment.filterApps(newText);
        return true;
    }


}
