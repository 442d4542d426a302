/*
 * Root shell command whose completion launches a saved shortcut. After the base class handling, it
 * decodes the package name from the stored package info and starts the shortcut's class, by intent
 * or by a second root command. LaunchHelper.launchShortcut creates it with a pm enable command, so
 * the launch follows the enable.
 */
package app.info;

import com.jalbevo.quickstart.entity.MyPackageInfo;
import com.jalbevo.quickstart.entity.MyShortCut;

/**
 * Runs after its command finishes. It launches the shortcut through its launch intent if exported,
 * otherwise by a root start.
 */
final class LaunchShortcutCommand extends com.stericson.RootShell.execution.Command {
    final MyShortCut shortcut;
    final MyPackageInfo packageInfo;

    LaunchShortcutCommand(int commandId, String[] commands, MyShortCut shortcut, MyPackageInfo packageInfo) {
        super(commandId, commands);
        this.shortcut = shortcut;
        this.packageInfo = packageInfo;
    }

    @Override
    public void commandCompleted(int commandId, int result) {
        // The base handling runs first. The result code is not checked before launching.
        super.commandCompleted(commandId, result);
        if (shortcut.getIsExported()) {
            LaunchHelper.launchActivityByName(AppListHelper.LauncherIdCodec.getPackageName2(packageInfo.getLauncherId()), shortcut.getClassName());
        } else {
            LaunchHelper.startActivityByRoot(AppListHelper.LauncherIdCodec.getPackageName2(packageInfo.getLauncherId()), shortcut.getClassName());
        }
    }
}
