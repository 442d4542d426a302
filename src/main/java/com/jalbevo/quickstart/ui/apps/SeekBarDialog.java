/*
 * Shows an AlertDialog with a SeekBar mapped onto a min-to-max range, a label showing the current
 * value with a suffix, and configurable buttons. Calls must run in order: setValueListener
 * inflates the content view and finds the bar and label, optional setters store texts and
 * listeners, then build() configures the bar and shows the dialog. Moves are reported to
 * ValueListener.onValueChanged through SeekBarTextListener. The confirm button reports
 * onValueConfirmed through ValueConfirmListener.
 */
package com.jalbevo.quickstart.ui.apps;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstartpro.R;

public class SeekBarDialog {
    public ValueListener valueListener;
    String suffix = "%";
    SeekBar seekBar;
    TextView valueText;
    private View contentView;
    private String title;
    private String confirmText;
    private String neutralText;
    private DialogInterface.OnClickListener neutralListener;
    private String negativeText;
    private boolean negativeHidden = false;
    private View.OnClickListener negativeListener;
    private AlertDialog dialog;
    private Context context;
    int minValue;
    private int maxValue;
    private int initialValue;

    public SeekBarDialog(Context context, int min, int max, int initial) {
        this.context = context;
        minValue = min;
        maxValue = max;
        initialValue = initial;
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    /**
     * Also creates the content view, so it is required before build() and getValue(), which both
     * use seekBar.
     */
    public void setValueListener(ValueListener listener) {
        valueListener = listener;
        contentView = LayoutInflater.from(context).inflate(R.layout.view_window_other, null, false);
        seekBar = contentView.findViewById(R.id.sb);
        valueText = contentView.findViewById(R.id.tv_alpha);
    }

    public void setConfirmText(String s) {
        confirmText = s;
    }

    /**
     * Sets the label and DialogInterface listener of the neutral button. With no text set, no
     * neutral button appears.
     */
    public void setNegativeButton(String string, DialogInterface.OnClickListener listener) {
        neutralText = string;
        neutralListener = listener;
    }

    /**
     * The listener is attached to the negative button after the dialog is shown and replaces its
     * default handler, so that button no longer dismisses the dialog by itself.
     */
    public void setNegativeAction(String string, View.OnClickListener listener) {
        negativeText = string;
        negativeListener = listener;
    }

    public void setNegativeHidden(boolean hidden) {
        negativeHidden = hidden;
    }

    /**
     * Adds minValue back to the zero-based progress.
     */
    public int getValue() {
        return seekBar.getProgress() + minValue;
    }

    public void setSuffix(String s) {
        suffix = s;
    }

    public void build() {
        seekBar.setMax(maxValue - minValue);
        // With min 20, max 100 and initial 50, the bar max is 80, the progress 30 and the label
        // "50%". The progress is set before the listener is attached, so the initial value fires
        // no onValueChanged.
        seekBar.setProgress(initialValue - minValue);
        valueText.setText(initialValue + suffix);
        seekBar.setOnSeekBarChangeListener(new SeekBarTextListener(this));
        String negText;
        if (!negativeHidden) {
            if (negativeText == null)
                negText = App.instance.getString(R.string.cancel);
            else
                negText = negativeText;
        } else {
            // A null label makes the builder leave out the negative button.
            negText = null;
        }
        if (confirmText == null)
            confirmText = context.getString(R.string.confirm);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(contentView);
        builder.setPositiveButton(confirmText, new ValueConfirmListener(this));
        builder.setTitle(title);
        builder.setNeutralButton(neutralText, neutralListener);
        builder.setNegativeButton(negText, null);
        dialog = builder.show();
        // getButton returns the button only after show(), which is why this follows
        // builder.show().
        if (negativeListener != null)
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(negativeListener);
    }

    public void setTitle(String string) {
        title = string;
    }


    public interface ValueListener {
        void onValueChanged(int value);

        void onValueConfirmed(int value);
    }
}
