/*
 * Timer task that makes the owner's handler dim the icon through message 0, then clears hideTimer.
 */
package app.overlay;

import java.util.TimerTask;

class FadeTask extends TimerTask {

    final FloatingBall owner;

    FadeTask(FloatingBall window) {
        this.owner = window;
    }

    @Override
    public void run() {
        owner.handler.sendEmptyMessage(0);
        owner.hideTimer = null;
    }
}
