/*
 * Wraps the view_board_key layout as a key with an image and an optional upper and lower label.
 * The two-argument constructor, used when inflating from XML, reads the upText and downText
 * attributes and hides each label that is missing or empty. It also keeps references to both
 * labels and the key container. The other constructors only add the layout and leave those
 * references null.
 */
package com.jalbevo.quickstart.ui.apps;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalbevo.quickstartpro.R;

public class KeyBoardView extends FrameLayout {
    private TextView upText;
    private TextView downText;
    private LinearLayout keyContainer;

    public KeyBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.view_board_key, this, false);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(view);
    }

    public KeyBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both label strings are read before recycle(), since a TypedArray must not be used after
        // it is recycled.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.KeyBoardView);
        View view = LayoutInflater.from(context).inflate(R.layout.view_board_key, this, false);
        upText = view.findViewById(R.id.tv_up);
        String upStr = typedArray.getString(R.styleable.KeyBoardView_upText);
        if (TextUtils.isEmpty(upStr))
            upText.setVisibility(View.GONE);
        else
            upText.setText(upStr);
        String downStr = typedArray.getString(R.styleable.KeyBoardView_downText);
        typedArray.recycle();
        downText = view.findViewById(R.id.tv_down);
        if (TextUtils.isEmpty(downStr))
            downText.setVisibility(View.GONE);
        else
            downText.setText(downStr);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        keyContainer = view.findViewById(R.id.key_container);
        addView(view);
    }

    public KeyBoardView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.view_board_key, this, false);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(view);
    }

    /**
     * Looks the image up on each call instead of caching it, so it works whichever constructor
     * built the view.
     */
    public ImageView getBRImageView() {
        return findViewById(R.id.board_key_iv);
    }

    public TextView getDownTv() {
        return downText;
    }

    public TextView getUpTv() {
        return upText;
    }

    /**
     * An empty or null text hides the lower label and clears it, and any other text shows it
     * again, so the label toggles both ways. Needs the XML constructor, since downText is null
     * otherwise.
     */
    public void setDownText(String text) {
        if (TextUtils.isEmpty(text)) {
            downText.setVisibility(View.GONE);
            downText.setText(null);
        } else {
            downText.setVisibility(View.VISIBLE);
            downText.setText(text);
        }
    }

    /**
     * Takes LinearLayout.HORIZONTAL or VERTICAL and lays out the key container's children in that
     * direction.
     */
    public void setKeyOrientation(int orientation) {
        keyContainer.setOrientation(orientation);
    }

    /**
     * Colours both labels, including a hidden one, so a label keeps the colour when it is shown
     * later.
     */
    public void setTextColor(int color) {
        upText.setTextColor(color);
        downText.setTextColor(color);
    }
}
