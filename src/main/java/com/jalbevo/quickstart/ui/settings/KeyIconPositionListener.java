/*
 * Saves the location picker's result in one preference edit: gravity under "boardKeyIconLoc" and
 * visibility under "isShowKeyIcon". It then broadcasts config change 7 with the extra
 * "boardKeyIconLoc" set to true. QuickKeyboardFragment reads this gravity back as the picker's
 * starting position.
 */
package com.jalbevo.quickstart.ui.settings;

import android.os.Bundle;

import app.info.LaunchHelper;

import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.ui.apps.LocationSelector;

class KeyIconPositionListener implements LocationSelector.OnLocationSelectListener {
    final QuickKeyboardFragment owner;

    KeyIconPositionListener(QuickKeyboardFragment quickKeyboardFragment) {
        owner = quickKeyboardFragment;
    }

    @Override
    public void onLocationSelected(boolean showIcon, int gravity) {
        App.prefs.edit().putInt("boardKeyIconLoc", gravity).putBoolean("isShowKeyIcon", showIcon).apply();
        Bundle bundle = new Bundle();
        bundle.putBoolean("boardKeyIconLoc", true);
        LaunchHelper.broadcastConfigChangedWithExtras(7, bundle);
    }
}
