/*
 * Runs the freeze after the user confirms. In ROOT disable mode it needs root: it opens a root
 * shell, collects disable commands from the favorites fragment and queues them as one
 * FreezeAllCallback batch, and without root it only shows a failure toast. Any other mode posts
 * FreezeAllRunnable to the handler returned by getIceBoxHandler.
 */
package com.jalbevo.quickstart.ui.settings;

import android.content.DialogInterface;

import com.stericson.RootShell.RootShell;
import com.stericson.RootShell.execution.Shell;
import app.info.DisableModePrefs;
import app.info.ToastUtil;

import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstartpro.R;

import java.util.List;

class FreezeConfirmListener implements DialogInterface.OnClickListener {
    final FreezeClickListener owner;

    FreezeConfirmListener(FreezeClickListener freezeClickListener) {
        this.owner = freezeClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (DisableModePrefs.getDisableMode().equals("ROOT")) {
            if (RootShell.isRootAvailable()) {
                try {
                    // getShell(true) asks for a root shell; if that throws, the outer catch only
                    // logs the stack trace and broadcasts are never suppressed.
                    Shell session = RootShell.getShell(true);
                    try {
                        // Suppressed before the batch starts. On success they stay suppressed
                        // here; this method resumes them only if collecting commands or starting
                        // the batch throws.
                        App.suppressBroadcasts();
                        List<String> commands = owner.owner.collectDisableCommands();
                        session.add(new FreezeAllCallback(this, 1, commands.toArray(new String[0])));
                    } catch (Exception e) {
                        App.resumeBroadcasts();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtil.showShortResToast(R.string.main_frozen_fail_root);
            }
        }else{
            App.instance.getIceBoxHandler().post(new FreezeAllRunnable(this));
        }
    }
}
