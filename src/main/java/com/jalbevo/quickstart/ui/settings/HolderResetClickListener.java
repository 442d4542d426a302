/*
 * Restores FunPosFragment's size slider to 80 percent, updates its label, saves the value under
 * "fun_percent" and broadcasts the change.
 */
package com.jalbevo.quickstart.ui.settings;

import android.view.View;

import app.info.LaunchHelper;
import app.info.ToastUtil;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstartpro.R;

class HolderResetClickListener implements View.OnClickListener {

    final FunPosFragment holder;

    @Override
    public void onClick(View view) {
        holder.seekBar.setProgress(80);
        holder.sizeHint.setText("80%");
        // Saving the slider's progress rather than the literal keeps the stored value equal to
        // what the slider accepted.
        App.otherPrefs.putInt("fun_percent", holder.seekBar.getProgress());
        ToastUtil.showShortResToast(R.string.recovery_def_success);
        LaunchHelper.broadcastConfigChanged(20);
    }

    HolderResetClickListener(FunPosFragment fun) {
        this.holder = fun;
    }
}
