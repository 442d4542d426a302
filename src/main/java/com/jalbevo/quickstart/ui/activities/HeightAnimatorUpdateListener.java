package com.jalbevo.quickstart.ui.activities;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class HeightAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final MainActivity activity;

    HeightAnimatorUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Needs an int animator. Width -1 is MATCH_PARENT, and the params are reassigned so the
        // new height takes effect.
        int value = (int) animation.getAnimatedValue();
        activity.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        activity.layoutParams.height = value;
        activity.keyboardContainer.setLayoutParams(activity.layoutParams);
    }
}
