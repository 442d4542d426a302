/*
 * Adds two listeners to a RecyclerView: one resets a recycled row's slide offset, the other tracks
 * one row per gesture. On ACTION_DOWN the touch listener picks the row under the finger and closes
 * any other open row. A mostly sideways move past the touch slop claims the gesture, after which
 * onTouchEvent moves the slide view and snaps it on release. Its fields are shared between the two
 * callbacks.
 */
package app.ui.adapter.helper;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.helper.swipe.SwipeItem;

/**
 * Swipe to reveal: a row whose holder is a SwipeItem follows a sideways drag to the left by at
 * most its swipe width. On release it stays open when dragged past half that width, else it
 * closes. Touching another row closes the open one; a recycled row starts closed.
 */
public class RecyclerViewHelper {

    public static void setup(RecyclerView rv) {
        // The system's minimum movement before a touch counts as a drag, scaled for this screen.
        final int slop = ViewConfiguration.get(rv.getContext()).getScaledTouchSlop();
        rv.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                // Without this reset, a reused holder would show the previous row's offset.
                if (holder instanceof SwipeItem) ((SwipeItem) holder).getSlideView().setTranslationX(0);
            }
        });
        rv.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            SwipeItem item, open;
            float downX, downY, startX;
            boolean dragging;

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    RecyclerView.ViewHolder holder = child == null ? null : rv.getChildViewHolder(child);
                    item = holder instanceof SwipeItem ? (SwipeItem) holder : null;
                    if (open != null && open != item) {
                        slide(open, 0);
                        open = null;
                    }
                    downX = e.getX();
                    downY = e.getY();
                    // startX lets a drag continue from an already open row instead of jumping back
                    // to 0.
                    startX = item == null ? 0 : item.getSlideView().getTranslationX();
                    dragging = false;
                } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && item != null && !dragging) {
                    float dx = Math.abs(e.getX() - downX);
                    // Claims the drag only when the horizontal move beats both the slop and the
                    // vertical move, so vertical scrolls still reach the list.
                    if (dx > slop && dx > Math.abs(e.getY() - downY)) {
                        dragging = true;
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                // Returning true sends the rest of the gesture to onTouchEvent, which runs only
                // after dragging began with item set.
                return dragging;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                float width = item.getSwipeWidth();
                // Clamped to -width..0, so rows slide only left. Example: width 200, startX -200,
                // finger moved 50 right gives -150.
                float x = Math.max(-width, Math.min(0, startX + e.getX() - downX));
                if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    item.getSlideView().setTranslationX(x);
                } else if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    // Example: with width 200, a release at -120 opens to -200 and a release at
                    // -80 closes to 0.
                    boolean stayOpen = x < -width / 2;
                    slide(item, stayOpen ? -width : 0);
                    open = stayOpen ? item : null;
                    dragging = false;
                }
            }
        });
    }

    static void slide(SwipeItem item, float x) {
        item.getSlideView().animate().translationX(x).setDuration(150).start();
    }
}
