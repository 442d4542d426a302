/*
 * Starts dragging one menu row as soon as a finger touches the view this listener is set on. It
 * does this by handing the row's view holder to the touchHelper that the adapter's fragment holds.
 */
package com.jalbevo.quickstart.ui.settings;

import android.view.MotionEvent;
import android.view.View;

class DragHandleTouchListener implements View.OnTouchListener {
    /**
     * Reached through parent.fragment, so this listener depends on the adapter's fragment already
     * holding its touchHelper. Both fields are fixed when the listener is built, which ties it to
     * one view holder.
     */
    final AppMenuFragment.MenuAdapter parent;
    final AppMenuFragment.MenuViewHolder item;

    DragHandleTouchListener(AppMenuFragment.MenuAdapter menuAdapter, AppMenuFragment.MenuViewHolder menuViewHolder) {
        parent = menuAdapter;
        item = menuViewHolder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only ACTION_DOWN triggers the call, so it runs once per gesture.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            parent.fragment.touchHelper.startDrag(item);
        }
        // Consuming every event means the view gets no click or long-click.
        return true;
    }
}
