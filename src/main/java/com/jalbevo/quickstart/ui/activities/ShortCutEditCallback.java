/*
 * Tap handler for a shortcut in ManageCutActivity. It opens an AppSelectDialog over the installed
 * apps and hands the choice to ManageCutPickCallback.
 */
package com.jalbevo.quickstart.ui.activities;

import app.ui.adapter.ShortcutAdapter;
import com.jalbevo.quickstart.entity.MyShortCut;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.ui.apps.AppSelectDialog;

class ShortCutEditCallback implements ShortcutAdapter.ShortcutClickListener {
    final ManageCutActivity activity;

    ShortCutEditCallback(ManageCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShortcutClick(MyShortCut shortCut) {
        AppSelectDialog selectDialog = new AppSelectDialog(activity, App.instance.getInstalledApps());
        // The callback gets this instance and the tapped shortcut, so it knows which shortcut to
        // change.
        selectDialog.setListener(new ManageCutPickCallback(this, shortCut));
        selectDialog.show();
    }
}
