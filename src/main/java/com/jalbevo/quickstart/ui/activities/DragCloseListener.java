/*
 * Closes the drag-position screen without setting a result; passing 0 for both animations
 * suppresses the exit transition.
 */
package com.jalbevo.quickstart.ui.activities;

import android.view.View;

class DragCloseListener implements View.OnClickListener {
   final DragPosActivity activity;
   DragCloseListener(DragPosActivity a){
       this.activity = a;
   }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
