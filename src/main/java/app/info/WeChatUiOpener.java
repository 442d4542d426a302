/*
 * Root shell command whose completion opens the target's UI through
 * ExternalAppLauncher.openWeChatScannerUi, whatever the exit code, and shows a fixed failure toast
 * if that throws.
 */
package app.info;

import com.stericson.RootShell.execution.Command;

final class WeChatUiOpener extends Command {
    WeChatUiOpener(int id, String... commands) {
        super(id, commands);
    }

    @Override
    public void commandCompleted(int id, int exitCode) {
        super.commandCompleted(id, exitCode);
        try {
            ExternalAppLauncher.openWeChatScannerUi();
        } catch (Exception e) {
            ToastUtil.showShortToast("操作失败!");
        }
    }
}
