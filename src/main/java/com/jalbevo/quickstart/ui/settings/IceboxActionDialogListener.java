package com.jalbevo.quickstart.ui.settings;

import android.content.DialogInterface;

import com.jalbevo.quickstart.other.App;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

import app.info.AppListHelper;
import app.info.LaunchHelper;
import com.stericson.RootShell.RootShell;
import com.stericson.RootShell.exceptions.RootDeniedException;
import com.stericson.RootShell.execution.Command;
import com.stericson.RootShell.execution.Shell;

class IceboxActionDialogListener implements DialogInterface.OnClickListener {
	final AppLongClickListener holder;

	IceboxActionDialogListener(AppLongClickListener holder) {
		this.holder = holder;
	}

    /**
     * Item 0 shows the app menu; item 1 disables or enables the app with a root command
     * when root is available.
     *
     * @param dialog The dialog that was clicked.
     * @param which The index of the chosen item.
     */
	public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            LaunchHelper.showAppDetailsDialog(this.holder.adapter.getListFragment().getActivity(), this.holder.info);
        } else if (which == 1 && RootShell.isRootAvailable()) {
            try {
                Command command;
                Shell session = RootShell.getShell(true);
                // An enabled package gets the disable command with FreezeAppCallback; a disabled
                // one gets the enable command with UnfreezeAppCallback.
                if (holder.info.isEnabled()) {
                    String shell = LaunchHelper.buildDisableCommand(AppListHelper.LauncherIdCodec.getPackageName2(this.holder.info.getLauncherId()), Integer.valueOf(this.holder.info.getUid()));
                    App.suppressNextBroadcast();
                    command = new FreezeAppCallback(this, 1, shell);
                } else {
                    String shell = LaunchHelper.buildEnableCommand(AppListHelper.LauncherIdCodec.getPackageName2(this.holder.info.getLauncherId()), Integer.valueOf(this.holder.info.getUid()));
                    App.suppressNextBroadcast();
                    command = new UnfreezeAppCallback(this, 1, shell);
                }
                session.add(command);
                return;
            } catch (IOException e) {
                // Shell errors are only logged, and the package is left as it was.
                e.printStackTrace();
            } catch (TimeoutException e) {
                e.printStackTrace();
            } catch (RootDeniedException e) {
                e.printStackTrace();
            }
        }
    }
}
