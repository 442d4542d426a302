/*
 * Handles a pick in the show mode dialog: it records the index on the fragment and, for any index
 * other than 6, saves it as showMode and broadcasts config change 3.
 */
package com.jalbevo.quickstart.ui.settings;

import android.content.DialogInterface;

import app.info.LaunchHelper;
import com.jalbevo.quickstart.ui.apps.CustomWindowDialog;

/**
 * 显示模式选中回调
 */
class ShowModeClickListener implements DialogInterface.OnClickListener {
    final AppearanceSettingsFragment fragment;

    ShowModeClickListener(AppearanceSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.showMode = which;
        if (which != 6) {
            fragment.prefs.edit().putInt("showMode", which).apply();
            LaunchHelper.broadcastConfigChanged(3);
        } else {
            fragment.positionView = CustomWindowDialog.create(fragment.getActivity());
            fragment.positionView.setListener(new DragPosCallback(this));

        }
        dialog.dismiss();

    }
}
