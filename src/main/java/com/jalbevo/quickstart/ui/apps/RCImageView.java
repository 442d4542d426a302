/*
 * ImageView that draws itself clipped to a rounded outline and also acts as a checkable view.
 * Corner radii, stroke color, checked state and the clip path all live in an OutlineHelper.
 * Setters write into the helper and call invalidate, onSizeChanged passes the new size to it, and
 * draw rebuilds the path before clipping. Touches outside the helper's clip region are refused,
 * and each drawable-state change lets the helper apply its state colors.
 */
package com.jalbevo.quickstart.ui.apps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Checkable;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class RCImageView extends ImageView implements Checkable,StrokeColorTarget {

    /**
     * A field initializer runs before any constructor body, so the helper already exists when the
     * three-argument constructor calls init.
     */
    OutlineHelper helper = new OutlineHelper();


    /**
     * All constructors chain down to the three-argument form, so init runs once per instance, with
     * null attrs when the view is built from code.
     */
    public RCImageView(Context context) {
        this(context, null);
    }

    public RCImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RCImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper.init(context, attrs);
    }

    /**
     * 设置所有圆角半径
     *
     * @param radius radius in px
     */
    public void setRadius(int radius) {
        // Writes every entry of radii, so the x and y radius of all four corners become one value.
        // invalidate leads to draw, which rebuilds the path.
        for (int i = 0; i < helper.radii.length; i++) {
            helper.radii[i] = radius;
        }
        invalidate();
    }


    /**
     * 单独设置左上角圆角半径
     *
     * @param radius radius in px
     */
    public void setTopLeftRadius(int radius) {
        helper.radii[0] = radius;
        helper.radii[1] = radius;
        invalidate();
    }

    /**
     * 单独设置右上角圆角半径
     *
     * @param radius radius in px
     */
    public void setTopRightRadius(int radius) {
        helper.radii[2] = radius;
        helper.radii[3] = radius;
        invalidate();
    }

    /**
     * 单独设置左下角圆角半径
     *
     * @param radius radius in px
     */
    public void setBottomLeftRadius(int radius) {
        // radii holds x,y pairs in the order top-left 0-1, top-right 2-3, bottom-right 4-5,
        // bottom-left 6-7. That is why bottom-left is written to 6-7 and not 4-5.
        helper.radii[6] = radius;
        helper.radii[7] = radius;
        invalidate();
    }

    /**
     * 单独设置右下角圆角半径
     *
     * @param radius radius in px
     */
    public void setBottomRightRadius(int radius) {
        helper.radii[4] = radius;
        helper.radii[5] = radius;
        invalidate();
    }

    /**
     * 设置每个角的圆角半径
     *
     * @param topLeft     radius in px
     * @param topRight    radius in px
     * @param bottomLeft  radius in px
     * @param bottomRight radius in px
     */
    public void setCornerRadii(int topLeft, int topRight, int bottomLeft, int bottomRight) {
        helper.radii[0] = topLeft;
        helper.radii[1] = topLeft;

        helper.radii[2] = topRight;
        helper.radii[3] = topRight;

        helper.radii[6] = bottomLeft;
        helper.radii[7] = bottomLeft;

        helper.radii[4] = bottomRight;
        helper.radii[5] = bottomRight;
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Down and up refresh the drawable state so the pressed styling follows the finger. Cancel
        // also clears pressed before refreshing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                refreshDrawableState();
                break;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                refreshDrawableState();
                break;
        }
        // A point outside clipRegion, such as inside a rounded corner's cut-away, clears pressed
        // and returns false. The view refuses the event and super never sees it.
        if (!helper.clipRegion.contains((int) event.getX(), (int) event.getY())) {//阻断触摸事件传递
            setPressed(false);
            refreshDrawableState();
            return false;
        }
        return super.dispatchTouchEvent(event);
    }

    //--------------------override----------------

    @Override
    public void draw(Canvas canvas) {
        // The path is recomputed on every draw so that radius changes made since the last frame
        // take effect.
        helper.updatePath(this);

        if (helper.clipEnabled) {
            // On API 23 and above, an offscreen layer the size of bounds is saved; older versions
            // only save the canvas state. In both cases restore removes the clip after super.draw.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                canvas.saveLayer(helper.bounds, null, Canvas.ALL_SAVE_FLAG);
            } else {
                canvas.save();
            }
            canvas.clipPath(helper.path);
            super.draw(canvas);
            canvas.restore();
        } else {
            super.draw(canvas);
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Runs after the framework updates the drawable state (pressed, checked and so on); the
        // helper then applies its state colors to this view.
        helper.applyStateColors(this);
    }

    @Override
    public boolean isChecked() {
        return helper.checked;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image and the helper's own drawing share one saved layer or state, so helper.draw
        // paints over the image before restore pops it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            canvas.saveLayer(helper.bounds, null, Canvas.ALL_SAVE_FLAG);
        } else {
            canvas.save();
        }

        super.onDraw(canvas);

        helper.draw(canvas);

        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The helper gets the new size here, and draw and onDraw later use helper.bounds when they
        // save a layer.
        helper.setBounds(this, w, h);
    }

    /**
     * Change the checked state of the view
     *
     * @param checked The new checked state
     */
    @Override
    public void setChecked(boolean checked) {
        // Because of the equality guard, repeating the current value neither refreshes state nor
        // notifies stateListener.
        if (helper.checked != checked) {
            helper.checked = checked;
            refreshDrawableState();

            if (helper.stateListener != null)
                helper.stateListener.onStateChanged(this, helper.checked);
        }
    }

    /**
     * 设置描边颜色
     *
     * @param strokeColor 描边颜色
     */
    @Override
    public void setStrokeColor(int strokeColor) {
        helper.strokeColor = strokeColor;
        invalidate();
    }

    @Override
    public void toggle() {
        // toggle goes through setChecked, so the state refresh and the listener call still happen.
        setChecked(!helper.checked);
    }
}
