/*
 * Turns touch moves into relative drag offsets for the activity's moveView, using raw screen
 * coordinates rather than view-relative ones.
 */
package com.jalbevo.quickstart.ui.activities;

import android.view.MotionEvent;
import android.view.View;

class DragTouchListener implements View.OnTouchListener {
   final DragPosActivity activity;
   DragTouchListener(DragPosActivity a){
       this.activity = a;
   }

    /**
     * Raw pointer position from the previous DOWN or MOVE event; each MOVE offset is measured from
     * it.
     */
    float lastRawX, lastRawY;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // DOWN moves nothing and only records the start point below.
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                // 计算出偏移量
                int dx = (int) (event.getRawX() - lastRawX);
                int dy = (int) (event.getRawY() - lastRawY);
                activity.moveView(dx, dy);
                break;
            // Other actions, such as UP, are consumed without updating the last position.
            default:
                return true;
        }
        lastRawX = event.getRawX();
        lastRawY = event.getRawY();
        return true;
    }

}
