/*
 * LinearLayout with a rounded, checkable outline that works like RCImageView. An OutlineHelper
 * holds the radii, stroke width and color, checked state and clip path, and the setters write to
 * it and invalidate. draw clips the whole layout, children included, to the helper's path, and
 * dispatchDraw lets the helper paint over the children. Unlike RCImageView, touches outside the
 * clip region only clear the pressed state and are still dispatched.
 */
package com.jalbevo.quickstart.ui.apps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Checkable;
import android.widget.LinearLayout;

public class RCRelativeLayout extends LinearLayout implements Checkable, StrokeColorTarget {
    /**
     * Created in the three-argument constructor; the other constructors chain to that one, so the
     * helper is set before any setter can run.
     */
    OutlineHelper helper;

    private Paint paint = new Paint();

    public RCRelativeLayout(Context context) {
        this(context, null);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setXfermode(null);
        paint.setAntiAlias(true);

        helper = new OutlineHelper();
        helper.init(context, attrs);
    }

    /**
     * 设置所有圆角半径
     *
     * @param radius radius in px
     */
    public void setRadius(int radius) {
        // Sets both the x and y radius of all four corners to the same value.
        for (int i = 0; i < helper.radii.length; i++) {
            helper.radii[i] = radius;
        }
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
        // Bottom-left goes to 6-7 and bottom-right to 4-5 because the x,y pairs run top-left,
        // top-right, bottom-right, bottom-left.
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

    /**
     * 状态发生变化监听
     *
     * @param listener 变化监听
     */
    public void setOnCheckedChangeListener(OutlineHelper.StateListener listener) {
        // setChecked calls this listener only when the checked value actually changes.
        helper.stateListener = listener;
    }

    /**
     * 设置描边宽度
     *
     * @param strokeWidth 描边宽度
     */
    public void setStrokeWidth(int strokeWidth) {
        helper.strokeWidth = strokeWidth;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children and the helper's outline drawing share one saved layer or state, so the helper
        // paints on top of the children before restore.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            canvas.saveLayer(helper.bounds, null, Canvas.ALL_SAVE_FLAG);
        } else {
            canvas.save();
        }
        super.dispatchDraw(canvas);
        helper.draw(canvas);

        canvas.restore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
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
        // Outside the clip region, pressed is cleared but the event still goes to super, so
        // children can receive it.
        if (!helper.clipRegion.contains((int) event.getX(), (int) event.getY())) {
            setPressed(false);
            refreshDrawableState();
        }
        return super.dispatchTouchEvent(event);
    }


    @Override
    public void draw(Canvas canvas) {
        helper.updatePath(this);

        // When clipEnabled is false, no clipping happens and drawing goes straight to super.
        if (helper.clipEnabled) {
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
        helper.applyStateColors(this);
    }

    @Override
    public boolean isChecked() {
        return helper.checked;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        helper.setBounds(this, w, h);
    }

    /**
     * Change the checked state of the view
     *
     * @param checked The new checked state
     */
    @Override
    public void setChecked(boolean checked) {
        // Setting the same value again does nothing, so there is no refresh and no listener call.
        if (helper.checked != checked) {
            helper.checked = checked;
            refreshDrawableState();

            if (helper.stateListener != null)
                helper.stateListener.onStateChanged(this, helper.checked);
        }
    }

    @Override
    public void setStrokeColor(int strokeColor) {
        helper.strokeColor = strokeColor;
        invalidate();
    }

    @Override
    public void toggle() {
        // Goes through setChecked so the guard, the refresh and the listener all apply.
        setChecked(!helper.checked);
    }



}
