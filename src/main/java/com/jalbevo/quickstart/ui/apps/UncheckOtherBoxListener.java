package com.jalbevo.quickstart.ui.apps;

import android.widget.CompoundButton;

class UncheckOtherBoxListener implements CompoundButton.OnCheckedChangeListener {
    final CustomWindowDialog host;

    UncheckOtherBoxListener(CustomWindowDialog dialog) {
        host = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Together with UncheckOtherSwitchListener, this keeps the two mode radios mutually
        // exclusive.
        if (isChecked){
            host.typeTwoRadio.setChecked(false);
        }
    }
}
