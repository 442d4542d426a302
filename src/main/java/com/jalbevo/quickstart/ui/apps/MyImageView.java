/*
 * Sizes an image as a square whose side is the offered width scaled by the percentage in
 * App.iconSize.
 */
package com.jalbevo.quickstart.ui.apps;

import android.content.Context;
import android.util.AttributeSet;

import com.jalbevo.quickstart.other.App;

public class MyImageView extends androidx.appcompat.widget.AppCompatImageView {
    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is ignored. With a 200 px width and iconSize 80, the view measures 160
        // by 160, and the int cast drops any fraction.
        int finalSize = (int) (MeasureSpec.getSize(widthMeasureSpec) * (App.iconSize / 100f));
        setMeasuredDimension(finalSize, finalSize);
    }
}
