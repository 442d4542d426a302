package com.jalbevo.quickstart.ui.activities;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class ContentHeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final MainActivity activity;

    ContentHeightAnimatorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Needs an int animator. Width -1 is MATCH_PARENT, and reassigning the params applies the
        // new height.
        int value = (int) animation.getAnimatedValue();
        activity.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        activity.layoutParams.height = value;
        activity.keyboardContainer.setLayoutParams(activity.layoutParams);
    }
}
