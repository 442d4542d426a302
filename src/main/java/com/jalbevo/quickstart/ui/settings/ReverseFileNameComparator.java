/*
 * Orders files by lowercased name in descending order, so "b.qsbd" comes before "a.qsbd". Names
 * built from BackupClickListener's zero-padded time pattern therefore sort newest first.
 */
package com.jalbevo.quickstart.ui.settings;

import java.io.File;
import java.util.Comparator;

class ReverseFileNameComparator implements Comparator<File> {
    final BackupFragment owner;

    ReverseFileNameComparator(BackupFragment backupFragment) {
        owner = backupFragment;
    }

    @Override
    public int compare(File file, File file2) {
        return -file.getName().toLowerCase().compareTo(file2.getName().toLowerCase());
    }
}
