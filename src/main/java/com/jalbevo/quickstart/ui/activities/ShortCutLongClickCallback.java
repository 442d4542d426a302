/*
 * Long-press handler for a shortcut in ManageCutActivity. A shortcut with a launcher id opens a
 * menu from menu_short_manage, whose picks go to DeleteShortCutListener.
 */
package com.jalbevo.quickstart.ui.activities;

import app.ui.adapter.ShortcutAdapter;
import com.jalbevo.quickstart.entity.MyShortCut;
import com.jalbevo.quickstartpro.R;

class ShortCutLongClickCallback implements ShortcutAdapter.ShortcutLongClickListener {
    final ManageCutActivity activity;

    ShortCutLongClickCallback(ManageCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onShortcutLongClick(MyShortCut shortCut) {
        // A shortcut with no launcher id has nothing to delete; returning true still consumes the
        // press.
        if (shortCut.getLauncherId() == null) return true;
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        builder.setItems(R.array.menu_short_manage, new DeleteShortCutListener(this, shortCut));
        builder.show();
        return true;
    }
}
