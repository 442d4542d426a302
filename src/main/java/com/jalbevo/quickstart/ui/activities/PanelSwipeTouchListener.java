package com.jalbevo.quickstart.ui.activities;

import android.view.MotionEvent;
import android.view.View;

import app.info.DensityUtil;

/**
 * A tap toggles the board. A vertical drag over 50 dp shows it when upward and hides it when
 * downward.
 */
class PanelSwipeTouchListener implements View.OnTouchListener {
    private float startX;
    private float startY;
    private boolean moved;
    final MainActivity activity;

    PanelSwipeTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = event.getY();
                startX = event.getX();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Any change at all counts as a move, so a jittery tap is treated as a short drag
                // and toggles nothing.
                if (startX - event.getX() != 0 || startY - event.getY() != 0) {
                    moved = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {//点击
                    if (activity.keyboardLayout.getVisibility() == View.GONE) {
                        activity.setBoardVisible(true);
                    } else {
                        activity.setBoardVisible(false);
                    }
                    return true;
                }
                float moveY = event.getY() - startY;//滚动
                // Example: at 2 px per dp the threshold is 100 px, so a 120 px upward drag shows
                // the board.
                if (Math.abs(moveY) > DensityUtil.dpToPx(50)) {
                    if (activity.keyboardContainer == null) {
                        return true;
                    }
                    if (moveY < 0) {
                        if (activity.keyboardLayout.getVisibility() == View.GONE) {
                            activity.setBoardVisible(true);
                        }
                    } else {
                        if (activity.keyboardLayout.getVisibility() == View.VISIBLE) {
                            activity.setBoardVisible(false);
                        }
                    }
                }
                break;
            default:
                break;
        }
        // Every touch is consumed here.
        return true;
    }
}
