/*
 * Binds a RootShell command to the dialog listener whose holder reaches one app row, its package
 * info and the list fragment. That way the command's output can update the row and the stored
 * state directly. UnfreezeAppCallback follows the same path with the opposite flag.
 */
package com.jalbevo.quickstart.ui.settings;

import android.view.View;

import com.stericson.RootShell.execution.Command;

class FreezeAppCallback extends Command {
    final IceboxActionDialogListener holder;

    /**
     * retries and the command strings go to Command unchanged; only the listener is kept here, for
     * use in commandOutput.
     */
    FreezeAppCallback(IceboxActionDialogListener holder, int retries, String... command) {
        super(retries, command);
        this.holder = holder;
    }

    /**
     * Called with the output of the disable command.
     * It shows the icon view, marks the package disabled and saves it.
     *
     * @param id The id of the command.
     * @param line The output line.
     */
    @Override
    public void commandOutput(int id, String line) {
        // This runs per output line rather than on completion; a command that prints nothing
        // leaves the view and flag unchanged.
        super.commandOutput(id, line);
        this.holder.holder.iconView.setVisibility(View.VISIBLE);
        // The flag has to be set before the save on the next line, otherwise the stored row would
        // keep its old enabled state.
        this.holder.holder.info.setIsEnabled(false);
        this.holder.holder.adapter.getListFragment().packageInfoDao.save(this.holder.holder.info);
        // The refresh is keyed by the launcher id of the same info that was just saved.
        this.holder.holder.adapter.getListFragment().setEnabledAndRefresh(false, this.holder.holder.info.getLauncherId());
    }
}
