package com.jalbevo.quickstart.ui.activities;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import app.overlay.TagViewHolder;
import app.ui.adapter.ContactAdapter;

/**
 * Handles a pull-down on the list. The top padding follows the finger, and releasing past
 * edgePx expands or collapses the list.
 */
class PullRefreshTouchListener implements View.OnTouchListener {
    private float startY;
    private boolean idle;
    private boolean isCandidatePull;
    private int startPadding;
    private int compatHeight;
    private int layoutHeight;
    private float maxY;
    final MainActivity activity;

    PullRefreshTouchListener(MainActivity activity) {
        this.activity = activity;
        startY = -1;
        idle = true;
        isCandidatePull = true;
        startPadding = 0;
        compatHeight = 0;
        layoutHeight = 0;
        maxY = 0;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // DOWN is ignored. The gesture's first MOVE records the start point, and idle marks that
        // first MOVE.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                if (idle) {
                    idle = false;
                    maxY = event.getRawY();
                    // A scrolled list keeps startY but skips measuring, so no item height is
                    // taken.
                    if (activity.recyclerView.computeVerticalScrollOffset() != 0) {
                        startY = event.getRawY();
                        return false;
                    }
                    startY = event.getRawY();
                    // 通过viewHolder获取布局高度
                    RecyclerView.ViewHolder viewHolder = activity.getViewHolderAt(0);
                    if (viewHolder != null) {
                        // A leading tag row is measured separately into compatHeight, and the item
                        // height comes from position 1.
                        if (viewHolder instanceof TagViewHolder || viewHolder instanceof ContactAdapter.TagViewHolder) {
                            compatHeight = viewHolder.itemView.getHeight();
                            viewHolder = activity.getViewHolderAt(1);
                            if (viewHolder == null) {
                                return false;
                            }
                        } else {
                            compatHeight = 0;
                        }
                        layoutHeight = viewHolder.itemView.getHeight();
                        isCandidatePull = true;
                        startPadding = activity.recyclerView.getPaddingTop();
                    }
                } else {
                    // Moving above the start cancels the pull for the rest of the gesture. maxY
                    // tracks the lowest point reached.
                    if (startY > event.getRawY()) {
                        isCandidatePull = false;
                    }
                    if (maxY < event.getRawY()) {
                        maxY = event.getRawY();
                    }
                    //只有处于进行滚动，才进行这样的推荐计算
                    if (isCandidatePull) {
                        // Example: startPadding 20 and a 150 px pull give a top padding of 170.
                        if (!activity.pullActive)
                            activity.recyclerView.setPadding(0, (int) (event.getRawY() - startY + startPadding), 0, 0);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                idle = true;
                // When expanded, moving back up from maxY by more than edgePx collapses the
                // list.
                if (activity.pullActive && Math.abs(maxY - event.getRawY()) > activity.edgePx) {
                    activity.updatePaddingTop();
                    activity.recyclerView.postDelayed(new ScrollDelayRunnable(this), 1);
                } else {
                    if (event.getRawY() - startY > activity.edgePx && isCandidatePull) {
                        // Skipped while no item height has been measured.
                        if (layoutHeight > 0) {
                            activity.scrollToPullOffset(activity.recyclerView.getHeight(), compatHeight, layoutHeight);
                        }
                    } else {
                        if (!(event.getRawY() - startY > activity.edgePx)) {
                            if (activity.pullActive) {
                                activity.recyclerView.postDelayed(new ScrollDelayRunnable(this), 1);
                            }
                            activity.updatePaddingTop();
                        }
                    }
                }
                isCandidatePull = false;
                break;
            default:
                break;
        }
        // Never consumed, so the list still scrolls itself.
        return false;
    }
}
