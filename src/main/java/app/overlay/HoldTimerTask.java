/*
 * Timer task fired after a 500 ms hold: it hides the ball and marks the touch as a long press.
 */
package app.overlay;

import java.util.TimerTask;

class HoldTimerTask extends TimerTask {

    final DragTouchListener drag;

    HoldTimerTask(DragTouchListener drag) {
        this.drag = drag;
    }

    @Override
    public void run() {
        drag.longPressed = drag.sendHideMessage();
    }
}
