/*
 * Root shell command that carries an activity's launch parameters. When the shell reports it
 * finished, it passes them to LaunchHelper.launchApp, so the launch always comes after the queued
 * command.
 */
package app.info;

import android.app.Activity;

/**
 * Holds the launch details until the command finishes, then launches the app with them whatever
 * the result code.
 */
final class LaunchAppCommand extends com.stericson.RootShell.execution.Command {
    final Activity activity;
    final String packageName;
    final String className;
    final String action;
    final String uri;
    final String type;

    LaunchAppCommand(int commandId, String[] commands, Activity activity, String packageName,
                        String className, String action, String uri, String type) {
        // The id and command strings go to the shell library's base class. The fields below are
        // used only on completion.
        super(commandId, commands);
        this.activity = activity;
        this.packageName = packageName;
        this.className = className;
        this.action = action;
        this.uri = uri;
        this.type = type;
    }

    @Override
    public void commandCompleted(int commandId, int result) {
        // launchApp catches a failed start and shows a toast, so an error here does not escape the
        // callback.
        LaunchHelper.launchApp(activity, packageName, className, action, uri, type);
    }
}
