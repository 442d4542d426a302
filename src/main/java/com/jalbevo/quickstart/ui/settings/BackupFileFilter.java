package com.jalbevo.quickstart.ui.settings;

import java.io.File;
import java.io.FileFilter;

/**
 * Lets through the backup files BackupClickListener writes, those ending in ".qsbd".
 */
class BackupFileFilter implements FileFilter {
    final BackupFragment owner;

    BackupFileFilter(BackupFragment backupFragment) {
        owner = backupFragment;
    }

    @Override
    public boolean accept(File file) {
        return file.isFile() && file.getName().endsWith(".qsbd");
    }
}
