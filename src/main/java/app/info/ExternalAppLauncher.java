/*
 * Opens fixed target packages by launch intent, by explicit component, or by a VIEW intent for a
 * URL. Each of the three open methods first asks AppListHelper.isStatusOk. When that is false and
 * root is available, it queues on the root shell an enable command from LaunchHelper, wrapped in a
 * Command subclass whose commandCompleted performs the same launch afterwards. Those three methods
 * catch every exception and report it by toast.
 */
package app.info;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstartpro.R;
import com.stericson.RootShell.RootShell;

/**
 * Opens WeChat or Alipay directly when its status is OK. Otherwise, when root is available, it
 * submits the enable command with an opener that starts the target; if it is false, only a toast
 * is shown.
 */
public class ExternalAppLauncher {
    public static void openWeChat() {
        try {
            if (AppListHelper.isStatusOk(App.instance, "com.tencent.mm")) {
                try {
                    launchWeChat();
                } catch (Exception e) {
                    ToastUtil.showShortToast(App.instance.getString(R.string.open_wx_fail));
                }
            } else {
                if (RootShell.isRootAvailable()) {
                    App.suppressNextBroadcast();
                    // 1864 is the RootShell command id; every opener in this class uses the same
                    // id.
                    RootShell.getShell(true).add(new WeChatLaunchOpener(1864,
                            LaunchHelper.buildEnableCommand("com.tencent.mm", null)));
                } else {
                    ToastUtil.showShortToast("微信处于冻结状态，需要获取ROOT权限");
                }
            }
        } catch (Exception e) {
            ToastUtil.showShortToast(App.instance.getString(R.string.open_wx_fail));
        }
    }

    /**
     * getLaunchIntentForPackage returns null when the package has no launch entry, which makes
     * putExtra throw; callers catch that. NEW_TASK is set because the start goes through
     * App.instance, not through an activity.
     */
    public static void launchWeChat() {
        Intent intent = App.instance.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.instance.startActivity(intent);
    }

    /**
     * When the status is OK the URL opens at once. Otherwise AlipayUrlOpener keeps the URL and
     * opens it after the enable command completes.
     */
    public static void openAlipay(final String url) {

        try {
            if (AppListHelper.isStatusOk(App.instance, "com.eg.android.AlipayGphone")) {
                try {
                    openUrl(url);
                } catch (Exception e) {
                    ToastUtil.showShortToast(App.instance.getString(R.string.open_alipay_fail));
                }
            } else {
                if (RootShell.isRootAvailable()) {
                    App.suppressNextBroadcast();
                    RootShell.getShell(true).add(new AlipayUrlOpener(1864,
                            new String[]{LaunchHelper.buildEnableCommand("com.eg.android.AlipayGphone", null)}, url));
                } else {
                    ToastUtil.showShortToast("支付宝处于冻结状态，需要获取ROOT权限");

                }
            }
        } catch (Exception e) {
            ToastUtil.showShortToast(App.instance.getString(R.string.open_alipay_fail));
        }
    }

    /**
     * Unlike openWeChat there is no inner catch, so a failure to start the UI falls to the outer
     * handler with the same toast.
     */
    public static void openWeChatScanner() {
        try {
            if (AppListHelper.isStatusOk(App.instance, "com.tencent.mm")) {
                openWeChatScannerUi();
            } else {
                if (RootShell.isRootAvailable()) {
                    App.suppressNextBroadcast();
                    RootShell.getShell(true).add(new WeChatUiOpener(1864,
                            LaunchHelper.buildEnableCommand("com.tencent.mm", null)));
                } else {
                    ToastUtil.showShortToast("微信处于冻结状态，需要获取ROOT权限");

                }
            }
        } catch (Exception e) {
            ToastUtil.showShortToast(App.instance.getString(R.string.open_wx_fail));
        }
    }

    /**
     * Package-private so the command callbacks can call it. The URL decides which app handles the
     * VIEW intent, and a failure to start it propagates to the caller.
     */
    static void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.instance.startActivity(intent);
    }

    /**
     * Starts a fixed activity class by explicit component, so it throws if that class is not
     * present or not exported. CLEAR_TOP with NEW_TASK brings an existing instance to the top of
     * its task instead of stacking a new one.
     */
    public static void openWeChatScannerUi() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.tencent.mm",
                "com.tencent.mm.ui.LauncherUI"));
        intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.intent.action.VIEW");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.instance.startActivity(intent);
    }

}
