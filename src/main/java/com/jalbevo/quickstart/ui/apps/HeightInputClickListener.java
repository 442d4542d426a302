/*
 * Opens a numeric entry dialog for the window height. The dialog is prefilled with the height seek
 * bar's value and titled with the allowed range, and HeightInputConfirmListener does the
 * validation.
 */
package com.jalbevo.quickstart.ui.apps;

import android.app.Activity;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstartpro.R;

class HeightInputClickListener implements View.OnClickListener {
    final CustomWindowDialog host;
    final Activity activity;

    HeightInputClickListener(CustomWindowDialog dialog, Activity activity) {
        host = dialog;
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        FrameLayout frame = new FrameLayout(activity);
        EditText editText = new EditText(activity);
        // At most four characters, so the largest typed value is 9999; the number input type takes
        // no sign.
        editText.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(4)});
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setText(String.valueOf(host.heightSeekBar.getMyProgress()));
        frame.setPadding(40,20,40,20);
        frame.addView(editText);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The title shows the range checked later; for example, height 2000 and heightRatio 0.5
        // give 1000 to 2000.
        builder.setTitle(String.format(App.instance.getString(R.string.input_height_hint), (int) (host.height*host.heightRatio),host.height));
        builder.setView(frame);
        builder.setPositiveButton(R.string.confirm,null);
        builder.setNegativeButton(R.string.cancel,null);
        AlertDialog dialog = builder.show();
        // The button is rewired after show, since it exists only then and a builder listener would
        // close the dialog even on bad input.
        Button confirmButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        confirmButton.setOnClickListener(new HeightInputConfirmListener(this,editText,dialog));
    }
}
