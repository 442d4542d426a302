/*
 * When the custom window dialog is confirmed, starts DragPosActivity through the host's fragment
 * for a result with code 109, passing the chosen size and position as extras.
 */
package com.jalbevo.quickstart.ui.settings;

import android.content.Intent;

import com.jalbevo.quickstart.ui.activities.DragPosActivity;
import com.jalbevo.quickstart.ui.apps.CustomWindowDialog;

/**
 * 自定义拖拽窗口确认回调
 */
class DragPosCallback implements CustomWindowDialog.OnWindowConfirmListener {
    final ShowModeClickListener host;

    DragPosCallback(ShowModeClickListener host) {
        this.host = host;
    }

    @Override
    public void onConfirm(Integer left, Integer top, int width, int height) {
        Intent intent = new Intent(host.fragment.getActivity(), DragPosActivity.class);
        intent.putExtra("width", width);
        intent.putExtra("height", height);
        // Boxed left and top bind to the Serializable overload of putExtra, so a null value is
        // stored without being unboxed.
        intent.putExtra("left", left);
        intent.putExtra("top", top);
        host.fragment.startActivityForResult(intent, 109);
    }
}
