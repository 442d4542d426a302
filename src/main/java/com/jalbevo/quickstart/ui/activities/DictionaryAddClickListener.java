package com.jalbevo.quickstart.ui.activities;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.jalbevo.quickstart.entity.Dictionary;
import com.jalbevo.quickstart.greendao.DictionaryDao;
import com.jalbevo.quickstart.other.DaoManager;
import com.jalbevo.quickstartpro.R;

import app.info.ToastUtil;

class DictionaryAddClickListener implements View.OnClickListener {
	final DictionaryActivity activity;
	final AlertDialog dialog;

	DictionaryAddClickListener(DictionaryActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

    /**
     * This method checks if a dictionary with the entered name already exists in the database.
     * If not, it saves the dictionary through the activity and adds it to the adapter.
     *
     * @param v The view that was clicked.
     */
	public void onClick(View v) {
		TextView nameView = this.dialog.findViewById(R.id.tv_name);
		TextView pinyinView = this.dialog.findViewById(R.id.tv_pinyin);
		// Names are compared after trimming, so "abc " counts as a duplicate of a stored "abc".
		if (DaoManager.getInstance().getDictionaryDao().queryBuilder().where(DictionaryDao.Properties.name.eq(nameView.getText().toString().trim())).count() > 0L) {
			ToastUtil.showShortToast("\u8be5\u5b57\u5178\u540d\u5df2\u5b58\u5728");
			return;
		}
		Dictionary dictionary = this.activity.saveDictionary( null, nameView.getText().toString().trim(), pinyinView.getText().toString().trim());
		// A null result leaves the dialog open and the list unchanged.
		if (dictionary != null) {
			this.dialog.dismiss();
			this.activity.adapter.addDictionary(dictionary);
			ToastUtil.showShortResToast(R.string.add_success);
		}
	}
}
