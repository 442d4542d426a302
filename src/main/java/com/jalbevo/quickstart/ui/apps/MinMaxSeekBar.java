/*
 * Lets a SeekBar cover any integer range by storing minValue and shifting values. The platform bar
 * runs from 0 to max - min; setMyProgress subtracts the minimum and getMyProgress adds it back.
 */
package com.jalbevo.quickstart.ui.apps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

public class MinMaxSeekBar extends AppCompatSeekBar {
    ProgressListener progressListener;
    private int maxValue = 100;
    int minValue = 0;

    public MinMaxSeekBar(Context context) {
        super(context);
    }

    public MinMaxSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MinMaxSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * For setRange(-20, 20), the bar's max becomes 40 and a user value of 0 sits at raw progress
     * 20.
     */
    public void setRange(int min, int max) {
        maxValue = max;
        minValue = min;
        setMax(max - min);
    }

    public void setRangeAndProgress(int min, int max, int progress) {
        maxValue = max;
        minValue = min;
        setMax(max - min);
        // Progress is applied after the new max, so it is clamped against the new range.
        setMyProgress(progress);
    }

    public synchronized int getMyProgress() {
        return super.getProgress() + minValue;
    }

    public synchronized void setMyProgress(int progress) {
        super.setProgress(progress - minValue);
    }

    public void setMyProgressChangeListener(ProgressListener l) {
        progressListener = l;
        // Installs the shifting adapter. A later setOnSeekBarChangeListener call would replace it,
        // and the ProgressListener would stop receiving updates.
        super.setOnSeekBarChangeListener(new MinMaxProgressListener(this));
    }

    @Override
    public final void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        super.setOnSeekBarChangeListener(l);
    }

    public interface ProgressListener {
        void onProgressChange(SeekBar seekBar, int progress);
    }
}
