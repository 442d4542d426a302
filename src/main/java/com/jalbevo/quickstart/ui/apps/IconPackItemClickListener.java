/*
 * Row click handler that reports the row's label and package name to the picker's callback,
 * closing the picker only when the callback returns true.
 */
package com.jalbevo.quickstart.ui.apps;

import android.view.View;

class IconPackItemClickListener implements View.OnClickListener {
    final IconPackAdapter adapter;
    final int position;

    IconPackItemClickListener(IconPackAdapter iconPackAdapter, int position) {
        adapter = iconPackAdapter;
        this.position =position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.owner.listener.onPackSelected(adapter.getItem(position),adapter.getPackName(position))){
            adapter.owner.dialog.dismiss();
        }
    }
}
