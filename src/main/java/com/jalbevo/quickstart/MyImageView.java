/*
 * Custom image view that forces a square measured size based only on the width spec. The height
 * spec and both spec modes are ignored.
 */
package com.jalbevo.quickstart;

import android.content.Context;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

public class MyImageView extends AppCompatImageView {
    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Square view whose side is 65% of the available width
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec size is used for both sides, so a spec size of 1000 gives a 650 by 650
        // view whatever height the parent offers.
        setMeasuredDimension((int) (View.MeasureSpec.getSize(widthMeasureSpec)*0.65f),(int)(View.MeasureSpec.getSize(widthMeasureSpec)*0.65f));
    }
}
