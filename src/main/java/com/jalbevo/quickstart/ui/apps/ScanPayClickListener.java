/*
 * Routes taps on the four scan and pay rows to ExternalAppLauncher and then closes the dialog.
 */
package com.jalbevo.quickstart.ui.apps;

import android.view.View;

import app.info.ExternalAppLauncher;
import com.jalbevo.quickstartpro.R;

class ScanPayClickListener implements View.OnClickListener {
    final ScanPayDialog owner;

    ScanPayClickListener(ScanPayDialog dialog) {
        owner = dialog;
    }

    @Override
    public void onClick(View view) {
        String url;
        switch (view.getId()) {
            case R.id.ll_wechat_scan_1:
                ExternalAppLauncher.openWeChatScanner();
                break;
            case R.id.ll_wechat_scan_2:
                ExternalAppLauncher.openWeChat();
                break;
            case R.id.ll_alipay_scan_1:
                // The two Alipay rows differ only in the saId value of the URL passed to
                // openAlipay.
                url = "alipayqr://platformapi/startapp?saId=10000007";
                ExternalAppLauncher.openAlipay(url);
                break;
            case R.id.ll_alipay_scan_2:
                url = "alipayqr://platformapi/startapp?saId=20000056";
                ExternalAppLauncher.openAlipay(url);
                break;
        }
        // Dismisses through the static field, which closes the dialog from the latest
        // ScanPayDialog.show call. This also happens for an unmatched id.
        ScanPayDialog.dialog.dismiss();
    }
}
