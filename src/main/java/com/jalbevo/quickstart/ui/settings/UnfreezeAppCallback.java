/*
 * Links a RootShell enable command back to the app list. The IceboxActionDialogListener passed in
 * leads, through its holder, to the row's icon view, its package info and the list fragment that
 * stores and redisplays the entry.
 */
package com.jalbevo.quickstart.ui.settings;

import android.view.View;

import com.stericson.RootShell.execution.Command;

class UnfreezeAppCallback extends Command {
	final IceboxActionDialogListener holder;

	/**
	 * retries and the command strings go to Command as given; only the listener is kept, for
	 * commandOutput.
	 */
	UnfreezeAppCallback(IceboxActionDialogListener holder, int retries, String... command) {
		super(retries, command);
		this.holder = holder;
	}

    /**
     * Called with the output of the enable command.
     * It hides the icon view, marks the package enabled and saves it.
     *
     * @param id The id of the command.
     * @param line The output line.
     */
	@Override
	public void commandOutput(int id, String line) {
		// Mirrors FreezeAppCallback: for each output line the icon view is hidden and the row is
		// saved as enabled.
		super.commandOutput(id, line);
		this.holder.holder.iconView.setVisibility(View.GONE);
        // Set before the save below, so the stored row carries the enabled flag rather than the
        // frozen one.
        this.holder.holder.info.setIsEnabled(true);
        this.holder.holder.adapter.getListFragment().packageInfoDao.save(this.holder.holder.info);
        this.holder.holder.adapter.getListFragment().setEnabledAndRefresh(true, this.holder.holder.info.getLauncherId());
    }
}
