package com.jalbevo.quickstart.ui.apps;

import android.widget.CompoundButton;

class UncheckTypeTwoListener implements CompoundButton.OnCheckedChangeListener {
    final CustomWindowDialog host;

    UncheckTypeTwoListener(CustomWindowDialog dialog) {
        host = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Together with UncheckTypeOneListener, this keeps the two mode radios mutually
        // exclusive.
        if (isChecked){
            host.typeTwoRadio.setChecked(false);
        }
    }
}
