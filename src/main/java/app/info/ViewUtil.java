/*
 * View helpers that focus a view and show the keyboard after a short delay, and that mark a
 * recently updated item with a coloured round dot.
 */
package app.info;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.View;

import app.launcher.AppListSorter;

public class ViewUtil {
    public static void focusAndShowKeyboard(Context context, View view) {
        view.requestFocus();
        // The keyboard request is posted 100 ms after the focus request, because showSoftInput is
        // ignored for a view that does not yet hold focus.
        view.postDelayed(new ShowKeyboardTask(context, view), 100L);
    }

    public static void showRecentDot(View dot, long lastUpdateTime, int color) {
        long now = System.currentTimeMillis();
        // The dot is only ever made visible, so a reused view keeps whatever visibility it already
        // had.
        if (now - lastUpdateTime < AppListSorter.appTime) {
            dot.setVisibility(View.VISIBLE);
            ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
            shapeDrawable.getPaint().setColor(color);
            dot.setBackground(shapeDrawable);
        }
    }
}
