/*
 * Implemented by view holders that can swipe. RecyclerViewHelper moves only the slide view and
 * never uses the content view.
 */
package app.ui.adapter.helper.swipe;

import android.view.View;

/**
 * A row that RecyclerViewHelper can slide sideways: the slide view moves left by up to the swipe
 * width and uncovers the actions behind it.
 */
public interface SwipeItem {
    View getContentView();

    View getSlideView();

    float getSwipeWidth();
}
