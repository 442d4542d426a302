/*
 * Saves edits to an existing dictionary entry from its edit dialog. The trimmed name and pinyin
 * are written onto the held entry, then passed with the entry's id to the activity's save method.
 * Only a non-null result closes the dialog and refreshes the list.
 */
package com.jalbevo.quickstart.ui.activities;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.jalbevo.quickstart.entity.Dictionary;
import com.jalbevo.quickstartpro.R;

import app.info.ToastUtil;

class DictionarySaveClickListener implements View.OnClickListener {
	final DictionaryMenuListener menuListener;
	final Dictionary dictionary;
	final TextView nameView;
	final TextView pinyinView;
	final AlertDialog dialog;

	DictionarySaveClickListener(DictionaryMenuListener menuListener, Dictionary dictionary, TextView nameView, TextView pinyinView, AlertDialog dialog) {
		this.menuListener = menuListener;
		this.dictionary = dictionary;
		this.nameView = nameView;
		this.pinyinView = pinyinView;
		this.dialog = dialog;
	}

    /**
     * This method saves the changes made to a dictionary entry in the database.
     *
     * @param v The view that was clicked.
     */
	public void onClick(View v) {
		this.dictionary.setName(this.nameView.getText().toString().trim());
		this.dictionary.setPinyinArray(this.pinyinView.getText().toString().trim());
		// The entry's own id is passed here, while the add listener passes null, so this call
		// targets the entry being edited.
		Dictionary dictionary = this.menuListener.item.adapter.activity.saveDictionary(this.dictionary.getId(), this.nameView.getText().toString().trim(), this.pinyinView.getText().toString().trim());
		// A null result leaves the dialog open and shows no toast.
		if (dictionary != null) {
			this.dialog.dismiss();
			this.menuListener.item.adapter.notifyDataSetChanged();
			ToastUtil.showShortResToast(R.string.save_success);
		}
	}
}
