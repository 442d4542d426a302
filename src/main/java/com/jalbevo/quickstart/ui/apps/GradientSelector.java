/*
 * Builds and shows a dialog for editing a two-color gradient with a live preview. Callers set the
 * initial colors and orientation with setGradient, register a callback, then call show. The color
 * views, the preset button and the orientation radios each route through helper listeners. Those
 * listeners write startColor, endColor or orientation straight into this object and call
 * applyGradient to repaint the preview. The callback hears the result only when the positive
 * button is pressed; cancelling reports nothing, but the edited fields remain in this object.
 */
package com.jalbevo.quickstart.ui.apps;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import com.jalbevo.quickstartpro.R;

public class GradientSelector {
    /**
     * These fields are package-private so the helper listeners can read and overwrite them; both
     * stay -1 until setGradient is called.
     */
    int startColor = -1;
    int endColor = -1;
    OnGradientChangedListener listener;
    GradientDrawable.Orientation orientation;
    int[][] presets = {
            {-7209002, -11435009},
            {-3976449, -11555585},
            {-30534, -10763009}};
    private Activity activity;
    private View view;
    private RadioGroup orientationGroup;
    private View watchView;
    private View startColorView;
    private View endColorView;
    private GradientDrawable gradientDrawable;

    public GradientSelector(Activity activity) {
        this.activity = activity;
        view = LayoutInflater.from(activity).inflate(R.layout.view_select_gradient, null, false);
        watchView = view.findViewById(R.id.view_watch);
        this.startColorView=view.findViewById(R.id.view_color_1);
        view.findViewById(R.id.btn_default).setOnClickListener(new PresetButtonListener(this,activity));
        orientationGroup= view.findViewById(R.id.orientation);
        orientationGroup.setOnCheckedChangeListener(new OrientationCheckListener(this));
        startColorView.setOnClickListener(new StartColorClickListener(this,activity));
        this.endColorView=view.findViewById(R.id.view_color_2);
        this.endColorView.setOnClickListener(new EndColorClickListener(this,activity));
        // A single drawable is reused, and applyGradient changes its colors and orientation in
        // place.
        gradientDrawable = new GradientDrawable();
    }

    public GradientSelector setGradient(int start, int end, GradientDrawable.Orientation orientation) {
        this.startColor = start;
        this.endColor = end;
        this.orientation = orientation;
        return this;
    }

    public GradientSelector setOnChangeListener(OnGradientChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public void applyGradient() {
        gradientDrawable.setColors(new int[]{startColor, endColor});
        gradientDrawable.setOrientation(orientation);
        watchView.setBackground(gradientDrawable);
    }

    public void syncOrientationRadio(){
        // orientation must be set before this runs, because switching on a null enum throws
        // NullPointerException. Orientations other than these four leave the radio group
        // unchanged.
        switch (orientation){
            case TOP_BOTTOM:
                // check may fire OrientationCheckListener, which writes the same orientation back
                // and repaints the preview.
                orientationGroup.check(R.id.rb_1);
                break;
            case LEFT_RIGHT:
                orientationGroup.check(R.id.rb_2);
                break;
            case TL_BR:
                orientationGroup.check(R.id.rb_3);
                break;
            case TR_BL:
                orientationGroup.check(R.id.rb_4);
                break;
        }
    }

    public GradientSelector show() {
        applyGradient();
        syncOrientationRadio();
        watchView.setBackground(gradientDrawable);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        builder.setPositiveButton(R.string.confirm, new GradientConfirmListener(this));
        builder.setNegativeButton(R.string.cancel,null);
        builder.show();
        return this;
    }

    public interface OnGradientChangedListener {
        void onGradientChanged(int start, int end, GradientDrawable.Orientation orientation);
    }
}
