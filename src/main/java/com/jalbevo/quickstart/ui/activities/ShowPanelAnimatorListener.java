package com.jalbevo.quickstart.ui.activities;

import android.animation.Animator;
import android.view.View;

class ShowPanelAnimatorListener implements Animator.AnimatorListener {
    final MainActivity activity;

    ShowPanelAnimatorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Visibility changes only when the animation ends, so visibility checks during it still
        // see the earlier state.
        activity.keyboardLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
