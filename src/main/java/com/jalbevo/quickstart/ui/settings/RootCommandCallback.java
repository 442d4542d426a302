package com.jalbevo.quickstart.ui.settings;

import com.stericson.RootShell.execution.Command;

class RootCommandCallback extends Command {
    final AppLaunchClickListener parent;

    RootCommandCallback(AppLaunchClickListener parent, int retries, String... command) {
        super(retries, command);
        this.parent = parent;
    }

    /**
     * Called when the root command has finished; refreshes the package in the adapter.
     *
     * @param id The id of the command.
     * @param exitCode The exit code of the command.
     */
    @Override
    public void commandCompleted(int id, int exitCode) {
        // Runs whatever the exit code, so the entry is refreshed after both success and failure.
        this.parent.owner.enableAndFinish(this.parent.info);
    }
}
