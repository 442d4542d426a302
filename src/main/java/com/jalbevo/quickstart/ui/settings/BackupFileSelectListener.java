/*
 * Turns a tap on a row of the backup-list dialog into an import of the file at that row's index.
 * The import goes through the BackupFragment held by the owning BackupOptionListener, so row order
 * must match the list passed in.
 */
package com.jalbevo.quickstart.ui.settings;

import android.content.DialogInterface;

import java.io.File;
import java.util.List;

class BackupFileSelectListener implements DialogInterface.OnClickListener {
    final BackupOptionListener owner;
    final List files;

    BackupFileSelectListener(BackupOptionListener backupOptionListener, List list) {
        owner = backupOptionListener;
        files = list;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        owner.owner.importFile((File) files.get(which));
    }
}
