/*
 * Maps the checked orientation radio to a GradientDrawable orientation on the selector and
 * repaints its preview; for example, rb_2 gives LEFT_RIGHT.
 */
package com.jalbevo.quickstart.ui.apps;

import android.graphics.drawable.GradientDrawable;
import android.widget.RadioGroup;

import com.jalbevo.quickstartpro.R;

class OrientationCheckListener implements RadioGroup.OnCheckedChangeListener {
    final GradientSelector owner;

    OrientationCheckListener(GradientSelector selector) {
        owner = selector;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An unmatched id keeps the previous orientation but still repaints.
        switch (checkedId) {
            case R.id.rb_1:
                owner.orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                break;
            case R.id.rb_2:
                owner.orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                break;
            case R.id.rb_3:
                owner.orientation = GradientDrawable.Orientation.TL_BR;
                break;
            case R.id.rb_4:
                owner.orientation = GradientDrawable.Orientation.TR_BL;
                break;
        }
        // This runs on every change, so the preview follows the radios before confirm is pressed.
        owner.applyGradient();
    }
}
