/*
 * Root shell command whose completion launches the target through
 * ExternalAppLauncher.launchWeChat, whatever the exit code, and shows a fixed failure toast if
 * that throws.
 */
package app.info;

import com.stericson.RootShell.execution.Command;

final class WeChatLaunchOpener extends Command {
    WeChatLaunchOpener(int id, String... commands) {
        super(id, commands);
    }

    @Override
    public void commandCompleted(int id, int exitCode) {
        super.commandCompleted(id, exitCode);
        try {
            ExternalAppLauncher.launchWeChat();
        } catch (Exception e) {
            ToastUtil.showShortToast("操作失败!");
        }
    }
}
