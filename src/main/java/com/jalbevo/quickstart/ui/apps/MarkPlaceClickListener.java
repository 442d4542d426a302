/*
 * Marks a tapped placement cell for the location selector and records the gravity of the cell's
 * first child as the chosen position.
 */
package com.jalbevo.quickstart.ui.apps;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.jalbevo.quickstartpro.R;

class MarkPlaceClickListener implements View.OnClickListener {
    final LocationSelector host;

    MarkPlaceClickListener(LocationSelector selector) {
        host = selector;
    }

    @Override
    public void onClick(View view) {
        host.clearMarks();
        FrameLayout frame = (FrameLayout) view;
        // The tapped view must be a FrameLayout whose first child uses FrameLayout.LayoutParams.
        host.gravity = ((FrameLayout.LayoutParams) frame.getChildAt(0).getLayoutParams()).gravity;
        View mark = LayoutInflater.from(host.activity).inflate(R.layout.view_mark, frame, false);
        frame.addView(mark);
        frame.setTag(mark);
    }
}
