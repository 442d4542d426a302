/*
 * Clips a view's drawing to a rounded rectangle or circle and can draw a border along that
 * outline. init reads the shape, border and clip settings from the RCAttrs style attributes.
 * setBounds, called with the view's size, builds the outline path inside the view's padding, and
 * draw uses that path with Porter-Duff modes on content already on the canvas. applyStateColors
 * picks a border colour for the view's current state and hands it to a StrokeColorTarget view.
 */
package com.jalbevo.quickstart.ui.apps;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import java.util.ArrayList;

import com.jalbevo.quickstartpro.R;

public class OutlineHelper {
    public int strokeColor;
    public int strokeWidth;
    public int defaultStrokeColor;
    public ColorStateList strokeColors;
    public RectF bounds;
    public Path path;
    public Region clipRegion;
    public Paint paint;
    public boolean clipEnabled;
    public StateListener stateListener;
    public boolean checked;
    /**
     * Holds the corner radii as x/y pairs in the order Path.addRoundRect expects: top-left,
     * top-right, bottom-right, bottom-left.
     */
    public float[] radii = new float[8];
    public boolean circle = false;

    public void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RCAttrs);
        circle = a.getBoolean(R.styleable.RCAttrs_round_as_circle, false);
        strokeColors = a.getColorStateList(R.styleable.RCAttrs_stroke_color);
        // Without a stroke_color attribute the border defaults to white. defaultStrokeColor is
        // also the fallback in applyStateColors.
        if (strokeColors != null) {
            strokeColor = strokeColors.getDefaultColor();
            defaultStrokeColor = strokeColors.getDefaultColor();
        } else {
            strokeColor = Color.WHITE;
            defaultStrokeColor = Color.WHITE;
        }
        strokeWidth = a.getDimensionPixelSize(R.styleable.RCAttrs_stroke_width, 0);
        clipEnabled = a.getBoolean(R.styleable.RCAttrs_clip_background, false);
        int radius = a.getDimensionPixelSize(R.styleable.RCAttrs_round_corner, 0);
        // Each corner falls back to round_corner. With round_corner 8 px and round_corner_top_left
        // 16 px, radii becomes 16,16,8,8,8,8,8,8.
        int topLeftRadius = a.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_top_left, radius);
        int topRightRadius = a.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_top_right, radius);
        int bottomLeftRadius = a.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_bottom_left, radius);
        int bottomRightRadius = a.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_bottom_right, radius);
        a.recycle();

        radii[0] = radii[1] = topLeftRadius;
        radii[2] = radii[3] = topRightRadius;
        radii[4] = radii[5] = bottomRightRadius;
        radii[6] = radii[7] = bottomLeftRadius;

        // These objects are created only here, so setBounds, updatePath and draw need init to have
        // run first.
        bounds = new RectF();
        path = new Path();
        clipRegion = new Region();

        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
    }

    /**
     * The modes act on pixels already drawn, so this must run after the view's content.
     */
    public void draw(Canvas canvas) {
        if (strokeWidth > 0) {
            // DST_OUT with a stroke twice strokeWidth wide erases a band centred on the path,
            // clearing the content under the border.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(strokeWidth * 2);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
            // The border colour is then painted over the cleared band at the same doubled width.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            paint.setColor(strokeColor);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
        }
        // DST_IN with a filled path keeps only pixels inside the outline, cutting away the outer
        // half of the border and everything outside it. With strokeWidth 4 the paint is 8 px wide,
        // and 4 px remain visible inside the shape.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);
    }

    /**
     * Builds a state set from the view's flags and looks up the matching colour. It returns early
     * unless the view implements StrokeColorTarget, and sets nothing when the colour list is
     * absent or not stateful.
     */
    public void applyStateColors(View view) {
        if (!(view instanceof StrokeColorTarget)) return;
        ArrayList<Integer> stateList = new ArrayList<>();
        if (view instanceof Checkable) {
            stateList.add(android.R.attr.state_checkable);
            if (((Checkable) view).isChecked())
                stateList.add(android.R.attr.state_checked);
        }
        if (view.isEnabled())
            stateList.add(android.R.attr.state_enabled);
        if (view.isFocused())
            stateList.add(android.R.attr.state_focused);
        if (view.isPressed())
            stateList.add(android.R.attr.state_pressed);
        if (view.isHovered())
            stateList.add(android.R.attr.state_hovered);
        if (view.isSelected())
            stateList.add(android.R.attr.state_selected);
        if (view.isActivated())
            stateList.add(android.R.attr.state_activated);
        if (view.hasWindowFocus())
            stateList.add(android.R.attr.state_window_focused);
        if (strokeColors != null && strokeColors.isStateful()) {
            int[] stateSet = new int[stateList.size()];
            for (int i = 0; i < stateList.size(); i++) {
                stateSet[i] = stateList.get(i);
            }
            // If no entry in the colour list matches the state set, the result is
            // defaultStrokeColor.
            int color = strokeColors.getColorForState(stateSet, defaultStrokeColor);
            ((StrokeColorTarget) view).setStrokeColor(color);
        }
    }

    /**
     * Width and height are the full view size, and padding is subtracted later in updatePath.
     */
    public void setBounds(View view, int width, int height) {
        bounds.set(0, 0, width, height);
        updatePath(view);
    }

    public void updatePath(View view) {
        int w = (int) bounds.width();
        int h = (int) bounds.height();
        RectF innerBounds = new RectF();
        innerBounds.left = view.getPaddingLeft();
        innerBounds.top = view.getPaddingTop();
        innerBounds.right = w - view.getPaddingRight();
        innerBounds.bottom = h - view.getPaddingBottom();
        path.reset();
        if (circle) {
            // The radius is half the shorter inner side. A 100 by 80 view with 10 px padding has
            // an 80 by 60 inner area, giving radius 30 centred at 50, 40.
            float radius = innerBounds.width() >= innerBounds.height() ? innerBounds.height() / 2 : innerBounds.width() / 2;
            PointF centerPoint = new PointF(w / 2, (h) / 2);
            path.addCircle(centerPoint.x, centerPoint.y, radius, Path.Direction.CW);
        } else {
            path.addRoundRect(innerBounds, radii, Path.Direction.CW);
        }
        path.moveTo(0, 0);
        path.moveTo(w, h);
        // Sets the region to the path's area, limited to the inner rectangle.
        Region clip = new Region((int) innerBounds.left, (int) innerBounds.top, (int) innerBounds.right, (int) innerBounds.bottom);
        clipRegion.setPath(path, clip);
    }

    /**
     * Reports a view and a boolean state. This class only stores the listener in stateListener.
     */
    public interface StateListener {
        void onStateChanged(View view, boolean state);
    }
}
