package app.info;

import b.d.a.b.b_2;

final class WeChatUiOpener extends b_2 {
    WeChatUiOpener(int timeout, String... commands) {
        super(timeout, commands);
    }

    @Override
    public void a(int id, int exitCode) {
        super.a(id, exitCode);
        try {
            ExternalAppLauncher.openWeChatScannerUi();
        } catch (Exception e) {
            ToastUtil.showShortToast("操作失败!");
        }
    }
}
