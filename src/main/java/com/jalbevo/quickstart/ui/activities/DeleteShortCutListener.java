/*
 * Handles the menu opened on a long-pressed shortcut. Whichever item is picked, the shortcut's
 * launcher id is cleared, its row deleted, a config change broadcast and the manage list redrawn.
 */
package com.jalbevo.quickstart.ui.activities;

import android.content.DialogInterface;

import app.info.LaunchHelper;
import com.jalbevo.quickstart.entity.MyShortCut;
import com.jalbevo.quickstart.other.DaoManager;

class DeleteShortCutListener implements DialogInterface.OnClickListener {
    final ShortCutLongClickCallback outer;
    final MyShortCut cut;

    DeleteShortCutListener(ShortCutLongClickCallback outer, MyShortCut cut) {
        this.outer = outer;
        this.cut = cut;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Clearing the launcher id on the in-memory object means any list still holding this
        // instance treats it as empty, and ShortCutLongClickCallback ignores long presses on it.
        cut.setLauncherId(null);
        DaoManager.getInstance().getMyShortCutDao().delete(cut);
        LaunchHelper.broadcastConfigChanged(6);
        outer.activity.adapter.notifyDataSetChanged();
    }
}
