/*
 * Applies each animated x value to the owner's layout params and updates the window, with no end
 * correction; any exception is silently dropped.
 */
package app.overlay;

import android.animation.ValueAnimator;

class XUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final FloatingBall owner;

    XUpdateListener(FloatingBall owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        try {
            owner.layoutParams.x = (int) animation.getAnimatedValue();
            owner.windowManager.updateViewLayout(owner.floatView, owner.layoutParams);

        } catch (Exception ignored) {
        }
    }
}
