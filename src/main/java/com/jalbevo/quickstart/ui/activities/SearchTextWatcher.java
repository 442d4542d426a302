/*
 * Live search for MainActivity's input box. On every text change it either filters the contacts
 * list in contact mode, or runs the app sorter's search and shows the result.
 */
package com.jalbevo.quickstart.ui.activities;

import android.text.Editable;
import android.text.TextWatcher;

import app.info.ContactLoader;
import app.launcher.SorterHolder;

class SearchTextWatcher implements TextWatcher {
    final MainActivity activity;

    SearchTextWatcher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (activity.contactMode) {
            // Contacts are fetched through getContacts(false) on each keystroke and filtered by
            // the whole current text, not by the changed part.
            activity.searchAdapter.setContacts(activity.contactFilter.filterContacts(ContactLoader.getContacts(false), s.toString()));
        } else {
            activity.updateAppList(SorterHolder.sorter.search(s.toString()), true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
