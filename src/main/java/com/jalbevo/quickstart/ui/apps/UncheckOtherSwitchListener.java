package com.jalbevo.quickstart.ui.apps;

import android.widget.CompoundButton;

class UncheckOtherSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final CustomWindowDialog host;

    UncheckOtherSwitchListener(CustomWindowDialog dialog) {
        host = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Together with UncheckOtherBoxListener, this keeps the two mode radios mutually
        // exclusive.
        if (isChecked){
            host.typeOneRadio.setChecked(false);
        }
    }
}
