/*
 * Saves the dragged position only when the dragged view lies wholly inside the recorded screen
 * size.
 */
package com.jalbevo.quickstart.ui.activities;

import android.app.Activity;
import android.view.View;

import app.info.ToastUtil;

class DragSaveListener implements View.OnClickListener {
    final DragPosActivity activity;

    DragSaveListener(DragPosActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        if (activity.dragView.getLeft() >= 0 && activity.dragView.getTop() >= 0
                && activity.dragView.getRight() <= activity.screenWidth
                && activity.dragView.getBottom() <= activity.screenHeight) {
            // Left and top go into the activity's own launch intent, which is returned as the
            // RESULT_OK data.
            activity.getIntent().putExtra("left", activity.left);
            activity.getIntent().putExtra("top", activity.top);
            activity.setResult(Activity.RESULT_OK, activity.getIntent());
            activity.finish();
            activity.overridePendingTransition(0, 0);
        } else {
            // When out of bounds, the screen stays open and only a toast is shown.
            ToastUtil.showShortToast("保存失败，位置超出屏幕边界");
        }
    }
}
