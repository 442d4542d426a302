/*
 * Checks the chosen mode like the confirm button does, then saves and opens MainActivity instead
 * of dismissing the dialog.
 */
package com.jalbevo.quickstart.ui.apps;

import android.content.Intent;
import android.view.View;

import app.info.ToastUtil;
import com.jalbevo.quickstart.ui.activities.MainActivity;

class StartActivityListener implements View.OnClickListener {
    final CustomWindowDialog host;

    StartActivityListener(CustomWindowDialog dialog) {
        host = dialog;
    }

    @Override
    public void onClick(View v) {
        // In free-position mode, saving is refused without a dragged left/top or while a size
        // change has set manualPosition.
        if (host.typeTwoRadio.isChecked()){
            if (host.left==null||host.top==null){
                ToastUtil.showShortToast("请拖拽选择一个位置");
                return;
            }
            if (host.manualPosition){
                ToastUtil.showShortToast("窗口大小已调整，请重新拖拽选择一个位置");
                return;
            }
            host.save();
            host.activity.startActivity(new Intent(host.activity, MainActivity.class));
        }else if (host.typeOneRadio.isChecked()){
            host.save();
            host.activity.startActivity(new Intent(host.activity, MainActivity.class));
        }
    }
}
