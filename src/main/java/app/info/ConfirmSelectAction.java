package app.info;

import android.app.Activity;

/**
 * Holds the launch details until the command finishes, then launches the app with them whatever
 * the result code.
 */
final class ConfirmSelectAction extends com.stericson.RootShell.execution.Command {
    final Activity activity;
    final String launcherId;
    final String className;
    final String iconPath;
    final String targetDir;
    final String label;

    ConfirmSelectAction(int commandId, String[] commands, Activity activity, String launcherId,
                        String className, String iconPath, String targetDir, String label) {
        super(commandId, commands);
        this.activity = activity;
        this.launcherId = launcherId;
        this.className = className;
        this.iconPath = iconPath;
        this.targetDir = targetDir;
        this.label = label;
    }

    @Override
    public void commandCompleted(int commandId, int result) {
        LaunchHelper.launchApp(activity, launcherId, className, iconPath, targetDir, label);
    }
}
