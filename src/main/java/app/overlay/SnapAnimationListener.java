/*
 * Moves the ball's window to each animated x value. Once x reaches targetX, it is set to maxSide
 * and the window is updated again, so the ball ends exactly at maxSide. Exceptions from either
 * update are silently dropped.
 */
package app.overlay;

import android.animation.ValueAnimator;

class SnapAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    final FloatingBall owner;
    final int targetX;

    SnapAnimationListener(FloatingBall owner, int targetX) {
        this.owner = owner;
        this.targetX = targetX;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        try {
            owner.layoutParams.x = (int) valueAnimator.getAnimatedValue();
            owner.windowManager.updateViewLayout(owner.floatView, owner.layoutParams);
            // 到达目标位置后，强制校正到最右侧
            if (owner.layoutParams.x >= targetX) {
                owner.layoutParams.x = owner.maxSide;
                owner.windowManager.updateViewLayout(owner.floatView, owner.layoutParams);
            }
        } catch (Exception ignored) {
        }
    }
}
