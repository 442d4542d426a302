package com.jalbevo.quickstart.ui.activities;

import android.animation.Animator;
import android.view.View;

class HidePanelAnimatorListener implements Animator.AnimatorListener {
    final MainActivity activity;

    HidePanelAnimatorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Visibility changes only when the animation ends, so visibility checks during it still
        // see the board.
        activity.keyboardLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
