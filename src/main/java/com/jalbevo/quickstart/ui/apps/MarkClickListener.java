/*
 * Handles a tap on one of the dialog's placement cells. It clears earlier marks, takes the gravity
 * of the cell's first child, adds a mark view to the cell and switches to the first mode.
 */
package com.jalbevo.quickstart.ui.apps;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.jalbevo.quickstartpro.R;

class MarkClickListener implements View.OnClickListener {
    final CustomWindowDialog host;

    MarkClickListener(CustomWindowDialog dialog) {
        host = dialog;
    }

    @Override
    public void onClick(View view) {
        host.clearMarks();
        FrameLayout frame = (FrameLayout) view;
        // The cell must be a FrameLayout whose first child has FrameLayout.LayoutParams, or these
        // casts throw.
        host.gravity = ((FrameLayout.LayoutParams) frame.getChildAt(0).getLayoutParams()).gravity;
        View mark = LayoutInflater.from(host.activity).inflate(R.layout.view_mark, frame, false);
        frame.addView(mark);
        frame.setTag(mark);
        if (!host.typeOneRadio.isChecked()) {
            host.typeOneRadio.setChecked(true);
            host.typeTwoRadio.setChecked(false);
        }
    }
}
