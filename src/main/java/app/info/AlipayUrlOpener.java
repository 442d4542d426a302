/*
 * RootShell command that carries a URL and, once the queued shell command completes, opens it
 * through ExternalAppLauncher.openUrl, showing a failure toast if starting the view intent throws.
 */
package app.info;

import com.stericson.RootShell.execution.Command;

import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstartpro.R;

final class AlipayUrlOpener extends Command {
    final String url;

    AlipayUrlOpener(int id, String[] commands, String url) {
        super(id, commands);
        this.url = url;
    }

    @Override
    public void commandCompleted(int id, int exitCode) {
        super.commandCompleted(id, exitCode);
        try {
            // The exit code is not checked, so the URL is opened whatever the shell command
            // returned.
            ExternalAppLauncher.openUrl(url);
        } catch (Exception e) {
            ToastUtil.showShortToast(App.instance.getString(R.string.open_alipay_fail));
        }
    }
}
