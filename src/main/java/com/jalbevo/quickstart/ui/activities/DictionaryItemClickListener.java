/*
 * When a dictionary row is tapped, offers edit and delete in a list dialog. The chosen index goes
 * to DictionaryMenuListener, where 0 means edit and 1 means delete, matching the array order here.
 */
package com.jalbevo.quickstart.ui.activities;

import android.app.AlertDialog;
import android.view.View;

import com.jalbevo.quickstartpro.R;

class DictionaryItemClickListener implements View.OnClickListener {
    final DictionaryActivity.DictionaryAdapter adapter;
    final DictionaryActivity.DictionaryViewHolder holder;

    DictionaryItemClickListener(DictionaryActivity.DictionaryAdapter adapter, DictionaryActivity.DictionaryViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(adapter.activity).setItems(new String[]{adapter.activity.getString(R.string.edit),adapter.activity.getString(R.string.delete)}, new DictionaryMenuListener(this)).show();
    }
}
