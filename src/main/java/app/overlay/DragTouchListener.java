/*
 * Turns touches on the floating ball into press feedback, dragging, long-press hiding, edge
 * snapping and a tap that opens the splash activity. It reads and writes the owning FloatingBall's
 * layout params, timers and flags directly. On down it schedules a 500 ms HoldTimerTask. If that
 * task fires before movement or release, the ball is hidden and the touch counts as a long press.
 */
package app.overlay;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import app.info.ShortcutPrefs;

import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.ui.activities.SplashActivity;

import java.util.Timer;

/* If it has no drag behaviours, it must be a click. */
class DragTouchListener implements View.OnTouchListener {

    /**
     * Window x of the ball at ACTION_DOWN; ACTION_UP compares it with the current x to decide
     * whether to snap.
     */
    private float downX;
    /**
     * Set from the hold timer's thread once the hold elapses; when true, ACTION_UP does not launch
     * the tap action.
     */
    boolean longPressed;
    private boolean moved;
    private float touchDownX;
    private float touchDownY;
    private Timer holdTimer;
    final FloatingBall owner;

    DragTouchListener(FloatingBall owner) {
        this.owner = owner;
        moved = false;
    }

    /**
     * Posts what=1, arg1=0, which the owner's handler treats as hide; always returns true so
     * HoldTimerTask can store the result in longPressed.
     */
    final boolean sendHideMessage() {
        Message message = new Message();
        message.arg1 = 0;
        message.what = 1;
        owner.handler.sendMessage(message);
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                owner.iconView.setScaleX(0.8f);
                owner.iconView.setScaleY(0.8f);
                moved = false;
                owner.iconView.setImageAlpha(255);
                downX = owner.layoutParams.x;
                touchDownX = event.getRawX();
                touchDownY = event.getRawY();
                longPressed = false;
                // A pending fade would dim the ball mid-touch, so it is cancelled here and
                // restarted on release when autoAlpha is on.
                if (owner.hideTimer != null) {
                    owner.hideTimer.cancel();
                    owner.hideTimer = null;
                }
                holdTimer = new Timer();
                holdTimer.schedule(new HoldTimerTask(this), 500);
                break;

            case MotionEvent.ACTION_MOVE:
                float moveX = event.getRawX(), moveY = event.getRawY();
                // A 25 px raw-coordinate threshold: a down at (100,100) followed by a move to
                // (126,100) starts a drag. moved then stays true until the next down, so smaller
                // later motions still drag.
                if (Math.abs(moveX - touchDownX) > 25.0f || Math.abs(moveY - touchDownY) > 25.0f) {
                    moved = true;
                    if (holdTimer != null) {
                        holdTimer.cancel();
                        holdTimer = null;
                    }
                }
                if (moved) {
                    owner.layoutParams.x = (int) moveX - owner.halfWidth;
                    owner.layoutParams.y = (int) moveY - owner.yOffset;
                    owner.windowManager.updateViewLayout(owner.floatView, owner.layoutParams);
                }
                break;

            case MotionEvent.ACTION_UP:
                // Drop scale
                owner.iconView.postDelayed(owner.hideRunnable, 50);
                // Releasing before 500 ms cancels the hold, so a tap never also hides the ball.
                if (holdTimer != null) {
                    holdTimer.cancel();
                    holdTimer = null;
                }
                // Only x is compared, so a purely vertical drag is saved in place. Otherwise the
                // ball snaps to the nearer side: with width 1080 and halfWidth 50, x 400 ≤ 490
                // goes to 0, and x 600 goes to maxSide.
                if (Math.abs(downX - owner.layoutParams.x) == 0.0f || !owner.edgeSnap) {
                    ShortcutPrefs.saveFloatPosition(owner.layoutParams.x, owner.layoutParams.y);
                    owner.windowManager.updateViewLayout(owner.floatView, owner.layoutParams);
                } else {
                    owner.windowManager.getDefaultDisplay().getRealMetrics(owner.displayMetrics);
                    if (owner.layoutParams.x <= owner.getScreenWidth() / 2 - owner.halfWidth) {
                        ShortcutPrefs.saveFloatPosition(0, owner.layoutParams.y);
                        owner.animateToLeftEdge(owner.layoutParams.x);
                    } else {
                        ShortcutPrefs.saveFloatPosition(owner.maxSide, owner.layoutParams.y);
                        owner.animateToRightEdge(owner.layoutParams.x);
                    }
                }
                // A touch with neither a drag nor a long press is a tap. It sends starttype 2 to
                // the splash activity and then reports the click; a CanceledException is only
                // printed.
                if (!moved && !longPressed) {
                    Intent intent = new Intent(App.instance, SplashActivity.class);
                    intent.setPackage(App.instance.getPackageName());
                    intent.putExtra("starttype", 2);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    PendingIntent pendingIntent = PendingIntent.getActivity(App.instance, 0, intent, 0);
                    try {
                        pendingIntent.send();
                    } catch (PendingIntent.CanceledException e) {
                        e.printStackTrace();
                    }
                    v.performClick();
                }
                if (owner.autoAlpha) owner.startHideTimer();
                break;
        }
        return true;
    }
}
