/*
 * Stores a gradient chosen in GradientSelector for a background preference, then broadcasts a
 * config change and shows a success toast.
 */
package com.jalbevo.quickstart.ui.settings;

import android.graphics.drawable.GradientDrawable;

import app.info.LaunchHelper;
import app.info.ToastUtil;
import com.alibaba.fastjson.JSONObject;

import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstart.ui.apps.GradientSelector;
import com.jalbevo.quickstartpro.R;

class GradientPickListener implements GradientSelector.OnGradientChangedListener {
    final BackgroundModeDialogListener owner;

    GradientPickListener(BackgroundModeDialogListener backgroundModeDialogListener) {
        this.owner = backgroundModeDialogListener;
    }

    @Override
    public void onGradientChanged(int startColor, int endColor, GradientDrawable.Orientation orientation) {
        // The gradient is saved as JSON with both colors and the orientation's enum ordinal, so
        // reading it back depends on the declared order of GradientDrawable.Orientation constants.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("startColor", startColor);
        jsonObject.put("endColor", endColor);
        jsonObject.put("orientation", orientation.ordinal());
        owner.preference.getEditor().putInt(owner.preference.getKey() + "Mode", 2).apply();
        // The mode value 2 goes through the preference's own editor, while the JSON goes to
        // App.prefs under the preference key plus _gradient_info.
        App.prefs.edit().putString(owner.preference.getKey() + "_gradient_info", jsonObject.toJSONString()).apply();
        LaunchHelper.broadcastConfigChanged(2);
        ToastUtil.showShortResToast(R.string.set_bg_success_hint);
    }
}
