package com.jalbevo.quickstart.ui.activities;

import android.content.DialogInterface;

import app.info.ExternalAppLauncher;

/**
 * Dialog button shown after the donation image is saved. It opens WeChat's scanner.
 */
class WechatScanListener implements DialogInterface.OnClickListener {
    final DonateActivity activity;

    WechatScanListener(DonateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ExternalAppLauncher.openWeChatScanner();
    }
}
