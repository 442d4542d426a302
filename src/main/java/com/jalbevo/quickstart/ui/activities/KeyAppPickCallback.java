package com.jalbevo.quickstart.ui.activities;

import android.view.View;

import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstart.entity.MyShortCut;
import com.jalbevo.quickstart.greendao.MyShortCutDao;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.other.DaoManager;
import com.jalbevo.quickstart.ui.apps.AppSelectDialog;
import com.jalbevo.quickstart.ui.apps.KeyBoardView;

import java.util.List;

class KeyAppPickCallback implements AppSelectDialog.OnAppSelectedListener {
	final MainActivityLongClickListener listener;
	final View view;

	KeyAppPickCallback(MainActivityLongClickListener listener, View view) {
		this.listener = listener;
		this.view = view;
	}

    /**
     * This method is called when an app is selected from the list.
     *
     * @param info - The MyPackageInfo object containing information about the selected app.
     */
	public void onAppSelected(MyPackageInfo info) {
        // The view's tag names the key; unique() allows at most one shortcut per key and fails if
        // there are more.
        MyShortCut myShortCut = DaoManager.getInstance().getMyShortCutDao().queryBuilder().where(MyShortCutDao.Properties.keyboardProperty.eq(this.view.getTag().toString())).unique();
        // No shortcut for this key yet, so a new one is bound to the tag.
        if (myShortCut == null) {
            myShortCut = new MyShortCut();
            myShortCut.setKeyboard(this.view.getTag().toString());
        }
        // Marks the shortcut as app-only and binds it to the chosen app's launcher id and user.
        myShortCut.setOnlyApp(true);
        myShortCut.setUid(info.getUid());
        myShortCut.setLauncherId(info.getLauncherId());
        DaoManager.getInstance().insertOrReplace(myShortCut);
        // Redraws the key, showing its icon unless isShowKeyIcon is false; it defaults to true.
        this.listener.activity.updateKeyIcon((KeyBoardView) this.view, myShortCut,
				App.prefs.getBoolean("isShowKeyIcon",true));

	}

    /**
     * Not used here.
     *
     * @param list The list of selected apps.
     */
	public void onAppsSelected(List<MyPackageInfo> list) {
	}
}
