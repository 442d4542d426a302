/*
 * Restores the owner's icon to full scale, undoing the 0.8 scale set on touch down.
 */
package app.overlay;

class ResetScaleRunnable implements Runnable {

    final FloatingBall owner;

    ResetScaleRunnable(FloatingBall window) {
        this.owner = window;
    }

    @Override
    public void run() {
        owner.iconView.setScaleX(1.0f);
        owner.iconView.setScaleY(1.0f);
    }
}
