package com.jalbevo.quickstart.ui.apps;

import android.widget.CompoundButton;

class UncheckTypeOneListener implements CompoundButton.OnCheckedChangeListener {
    final CustomWindowDialog host;

    UncheckTypeOneListener(CustomWindowDialog dialog) {
        host = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Together with UncheckTypeTwoListener, this keeps the two mode radios mutually
        // exclusive.
        if (isChecked){
            host.typeOneRadio.setChecked(false);
        }
    }
}
