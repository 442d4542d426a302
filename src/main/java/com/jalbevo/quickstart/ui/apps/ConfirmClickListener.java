/*
 * Checks the host dialog's mode selection, then saves, shows a success toast and dismisses the
 * dialog.
 */
package com.jalbevo.quickstart.ui.apps;

import android.view.View;

import app.info.ToastUtil;
import com.jalbevo.quickstartpro.R;

class ConfirmClickListener implements View.OnClickListener {
    final CustomWindowDialog host;

    ConfirmClickListener(CustomWindowDialog dialog) {
        host = dialog;
    }

    @Override
    public void onClick(View v) {
        // In free-position mode the save is refused without a dragged left/top, or while
        // manualPosition is true; the size seek bar listeners set that flag.
        if (host.typeTwoRadio.isChecked()) {
            if (host.left==null||host.top==null){
                ToastUtil.showShortToast("请拖拽选择一个位置");
                return;
            }
            if (host.manualPosition){
                ToastUtil.showShortToast("窗口大小已调整，请重新拖拽选择一个位置");
                return;
            }
        }else if (!host.typeOneRadio.isChecked()){
            return;
        }
        host.save();
        ToastUtil.showShortResToast(R.string.set_success);
        host.dialog.dismiss();
    }
}
