package com.jalbevo.quickstart.ui.activities;

import android.content.DialogInterface;
import android.os.Bundle;

import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.other.DaoManager;
import com.jalbevo.quickstartpro.R;

import app.info.LaunchHelper;
import app.info.ToastUtil;

class DictionaryDeleteListener implements DialogInterface.OnClickListener {
	final DictionaryMenuListener owner;

	DictionaryDeleteListener(DictionaryMenuListener owner) {
		this.owner = owner;
	}

    /**
     * This method deletes the dictionary from the database and removes it from the list of dictionaries.
     *
     * @param dialog The Dialog object that was clicked.
     * @param which  The button that was clicked.
     */
	public void onClick(DialogInterface dialog, int which) {
		// The row is deleted before the list entry is removed, and both use the holder's current
		// adapter position.
		DaoManager.getInstance().getDictionaryDao().deleteByKey((this.owner.item.adapter.dictionaries.get(this.owner.item.holder.getAdapterPosition())).getId());
		App.instance.reloadPinyinDictionaries();
		Bundle extras = new Bundle();
		// The broadcast with code 9 and isLocal false is sent before the list entry is removed.
		extras.putBoolean("isLocal", false);
		LaunchHelper.broadcastConfigChangedWithExtras(9, extras);
		int position = this.owner.item.holder.getAdapterPosition();
		(this.owner.item.adapter.dictionaries).remove(position);
		this.owner.item.adapter.notifyDataSetChanged();
		ToastUtil.showShortResToast(R.string.del_success);
	}
}
