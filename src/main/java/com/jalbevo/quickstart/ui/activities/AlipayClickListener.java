/*
 * Dialog button handler that opens the payment app through a fixed deep link, showing a long hint
 * toast when the launch call returns and a short failure toast when it throws.
 */
package com.jalbevo.quickstart.ui.activities;

import android.content.DialogInterface;

import com.jalbevo.quickstartpro.R;

import app.info.ExternalAppLauncher;
import app.info.ToastUtil;

class AlipayClickListener implements DialogInterface.OnClickListener {
    final DonateActivity activity;
    AlipayClickListener(DonateActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            ExternalAppLauncher.openAlipay("alipayqr://platformapi/startapp?saId=10000007");
            ToastUtil.showLongToastRes(R.string.open_wechat_scan);
        }catch (Exception e){
            ToastUtil.showShortResToast(R.string.go_to_alipay_fail);
        }
    }
}
