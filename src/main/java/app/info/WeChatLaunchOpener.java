package app.info;

import b.d.a.b.b_2;

final class WeChatLaunchOpener extends b_2 {
    WeChatLaunchOpener(int timeout, String... commands) {
        super(timeout, commands);
    }

    @Override
    public void a(int id, int exitCode) {
        super.a(id, exitCode);
        try {
            ExternalAppLauncher.launchWeChat();
        } catch (Exception e) {
            ToastUtil.showShortToast("操作失败!");
        }
    }
}
