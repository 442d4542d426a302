/*
 * Starts FilesActivity for a result when the export dialog's path button is tapped.
 */
package com.jalbevo.quickstart.ui.apps;

import android.content.Intent;
import android.view.View;

import com.jalbevo.quickstart.ui.activities.FilesActivity;

class OpenFilesClickListener implements View.OnClickListener {
    final ExportIconDialog owner;

    OpenFilesClickListener(ExportIconDialog dialog) {
        owner = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.activity,
                FilesActivity.class);
        // The result is delivered to owner.activity's onActivityResult with request code 115, so
        // the handler there must match this number.
        owner.activity.startActivityForResult(intent, 115);
    }
}
