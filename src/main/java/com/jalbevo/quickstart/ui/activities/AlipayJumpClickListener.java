/*
 * Dialog button handler that launches another app by a fixed package name, and shows a failure
 * toast if the launch cannot be done.
 */
package com.jalbevo.quickstart.ui.activities;

import android.content.DialogInterface;
import android.content.Intent;

import app.info.ToastUtil;

class AlipayJumpClickListener implements DialogInterface.OnClickListener {
  final DonateActivity activity;

  AlipayJumpClickListener(DonateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    try {
      // If the package is not installed this returns null, so addFlags throws NullPointerException
      // and the catch shows the toast.
      Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.eg.android.AlipayGphone");
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      activity.startActivity(intent);
    } catch (Exception e) {
      ToastUtil.showShortToast("跳转失败，请检查是否安装了支付宝");
    }
  }
}
