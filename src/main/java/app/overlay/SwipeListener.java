/*
 * Turns a quick touch into one of four swipe callbacks. A down event records the start point; an
 * up event within 500 ms compares the larger of the horizontal and vertical movement against
 * slideDistance, a pixel threshold shared by every instance. The horizontal axis wins only when it
 * moved strictly more, and a swipe shorter than the threshold falls through to return false.
 */
package app.overlay;

import android.view.MotionEvent;
import android.view.View;

import app.info.DensityUtil;

import com.jalbevo.quickstart.other.App;

public abstract class SwipeListener implements View.OnTouchListener {
    private final long tapTimeout = 500;
    private static int slideDistance;
    private float startX = 0, startY = 0;

    /**
     * Converts the dp preference, 80 by default, to pixels; with density 3 the threshold is 240
     * px.
     */
    public static void initSlideDistance() {
        slideDistance = DensityUtil.dpToPx(App.prefs.getInt("slideDistance", 80));
    }

    /**
     * Takes a pixel value directly, since it is compared with event coordinates unchanged.
     */
    public static void setSlideDistance(int slideDistance) {
        SwipeListener.slideDistance = slideDistance;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                // Returning false on down lets the view's own touch handling run as well.
                return false;
            case MotionEvent.ACTION_UP:
                if (event.getEventTime() - event.getDownTime() > tapTimeout)
                    return false;

                float endX = event.getX();
                float endY = event.getY();

                // Start (100,100) and end (300,150) is horizontal since 200 > 50; at a 240 px
                // threshold no callback fires and control falls through to default.
                if (Math.abs(startX - endX) > Math.abs(startY - endY)) {
                    if (event.getX() - startX > slideDistance) {
                        return onSwipeRight(view);
                    } else if (startX - endX > slideDistance) {
                        return onSwipeLeft(view);
                    }
                } else if (startY - endY > slideDistance) {
                    return onSwipeUp(view);
                } else if (endY - startY > slideDistance) {
                    return onSwipeDown(view);
                }
            default:
                return false;
        }

    }

    public abstract boolean onSwipeUp(View v);

    public abstract boolean onSwipeDown(View v);

    public abstract boolean onSwipeLeft(View v);

    public abstract boolean onSwipeRight(View v);
}
