/*
 * Sizes an image as a square whose side is the offered width scaled by the percentage in
 * App.lineIconSize.
 */
package com.jalbevo.quickstart.ui.apps;

import android.content.Context;
import android.util.AttributeSet;

import com.jalbevo.quickstart.other.App;

public class MyLineImageView extends androidx.appcompat.widget.AppCompatImageView {
    public MyLineImageView(Context context) {
        super(context);
    }

    public MyLineImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyLineImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is ignored. With a 150 px width and lineIconSize 60, the view measures
        // 90 by 90, and the int cast drops any fraction.
        int finalSize = (int) (MeasureSpec.getSize(widthMeasureSpec) * (App.lineIconSize / 100f));
        setMeasuredDimension(finalSize, finalSize);
    }
}
