/*
 * Applies the background mode picked from a list dialog for one preference key. Modes 0 and 4 are
 * stored at once under the key plus "Mode" and announced with config broadcast 2. Mode 1 opens a
 * color picker seeded from the key plus "BgColor", with the result going to
 * BackgroundColorListener. Mode 2 opens a gradient selector seeded from the key plus
 * "_gradient_info", with the result going to GradientPickListener. Mode 3 hands off to the
 * fragment's image picker.
 */
package com.jalbevo.quickstart.ui.settings;

import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.preference.Preference;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import androidx.fragment.app.FragmentActivity;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.ui.apps.GradientSelector;
import com.jalbevo.quickstartpro.R;

import app.overlay.Constants;
import app.info.LaunchHelper;
import app.info.ToastUtil;

class BackgroundModeDialogListener implements DialogInterface.OnClickListener {
	final AppearanceSettingsFragment page;
	final Preference preference;

	BackgroundModeDialogListener(AppearanceSettingsFragment page, Preference preference) {
		this.page = page;
		this.preference = preference;
	}

    /**
     * Handles the chosen background mode: 0 and 4 store the mode directly, 1 opens a color picker,
     * 2 opens the gradient selector and 3 picks an image. The dialog is dismissed afterwards.
     *
     * @param dialog The dialog that was clicked.
     * @param which  The index of the chosen item.
     */
	public void onClick(DialogInterface dialog, int which) {
        int startColor;
        int endColor;
        GradientDrawable.Orientation orientation;
        // The last list index and the mode value stored for it are the same number, so index 4
        // saves mode 4.
        int modeCnt = 4;
        if (which == 0) {
            this.preference.getEditor().putInt(this.preference.getKey() + "Mode", 0).apply();
            LaunchHelper.broadcastConfigChanged(2);
            ToastUtil.showShortResToast(R.string.set_bg_success_hint);
        } else if (which == 1) {
            ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();
            // The default -1 is opaque white as an ARGB int, used when no color was saved.
            builder.setColor(App.prefs.getInt(this.preference.getKey() + "BgColor", -1));
            builder.setShowAlphaSlider(true);
            builder.setAllowCustom(true);

            final ColorPickerDialog picker = builder.create();
            picker.setColorPickerDialogListener(new BackgroundColorListener(this));
            picker.show(((FragmentActivity) page.getActivity()).getSupportFragmentManager(), "123");
        } else if (which == 2) {
            try {
                // The stored JSON holds startColor, endColor and an index into
                // GradientDrawable.Orientation. For example,
                // {"startColor":-1,"endColor":-16777216,"orientation":0} gives white to black with
                // TOP_BOTTOM.
                JSONObject jsonItem = JSON.parseObject(App.prefs.getString(this.preference.getKey() + "_gradient_info", null));
                startColor = jsonItem.getIntValue("startColor");
                endColor = jsonItem.getIntValue("endColor");
                orientation = GradientDrawable.Orientation.values()[jsonItem.getIntValue("orientation")];
            } catch (Exception e) {
                startColor = endColor = -1;
                orientation = Constants.GRADIENT_ORIENTATION;
            }
            GradientSelector gradientSelector = new GradientSelector(page.getActivity());
            gradientSelector.setGradient(startColor, endColor, orientation);
            gradientSelector.setOnChangeListener(new GradientPickListener(this));
            gradientSelector.show();
        }
        else if(which==3){
            page.pickBackgroundImage();
        }
        else if(which== modeCnt){
            this.preference.getEditor().putInt(this.preference.getKey() + "Mode", modeCnt).apply();
            LaunchHelper.broadcastConfigChanged(2);
            ToastUtil.showShortResToast(R.string.set_bg_success_hint);
        }
       // Every choice closes the list dialog, including an unlisted index, which changes nothing.
       dialog.dismiss();

    }
}
