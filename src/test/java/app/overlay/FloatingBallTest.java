/*
 * Drives the floating ball with raw touch events under Robolectric. A quick tap must start an
 * activity with starttype 2, and a held press must hide the ball's view. Sending the contentIntent
 * of notification 956097 must then show the view again and start the same activity type. Each
 * startType() call consumes one recorded launch, so the assertions read the launches in order.
 */
package app.overlay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// Own sandbox: FloatingBall is a static singleton bound to the Application it was first made with.
@Config(instrumentedPackages = "app.overlay")
public class FloatingBallTest {
    final Application app = RuntimeEnvironment.getApplication();

    void touch(View v, int action) {
        // A fresh event per call at (10, 10) with no meta state, dispatched straight to the view
        // so no window hit-testing is involved.
        v.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 10, 10, 0));
    }

    int startType() {
        // getNextStartedActivity returns null once no launch is queued, so calling this without a
        // launch would throw rather than return 0.
        return shadowOf(app).getNextStartedActivity().getIntExtra("starttype", 0);
    }

    @Test
    public void tapOpensSplashHoldHidesAndTheNotificationShowsItAgain() throws Exception {
        FloatingBall ball = FloatingBall.getInstance();
        ball.showFloat(false);
        touch(ball.iconView, MotionEvent.ACTION_DOWN);
        touch(ball.iconView, MotionEvent.ACTION_UP);
        assertEquals(2, startType());

        touch(ball.iconView, MotionEvent.ACTION_DOWN);
        // Keeps the press down for 700 ms and runs the queued main-looper work before the release,
        // so the gesture counts as a hold rather than a tap.
        Thread.sleep(700);
        shadowOf(Looper.getMainLooper()).idle();
        touch(ball.iconView, MotionEvent.ACTION_UP);
        assertEquals(View.GONE, ball.floatView.getVisibility());
        // send() fires the notification's PendingIntent the way tapping the notification would.
        shadowOf(app.getSystemService(NotificationManager.class)).getNotification(956097).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, ball.floatView.getVisibility());
        // Bringing the ball back also starts a starttype 2 activity, read as a new launch because
        // the tap's launch was consumed earlier.
        assertEquals(2, startType());
    }
}
