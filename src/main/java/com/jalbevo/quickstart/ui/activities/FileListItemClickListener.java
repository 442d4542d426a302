/*
 * Folder navigation for FilesActivity: pathStack holds the opened folders from the first one down
 * to the one shown, and each row click pushes or pops it and reloads the adapter with the sorted
 * listing.
 */
package com.jalbevo.quickstart.ui.activities;

import android.view.View;
import android.widget.AdapterView;

import app.info.IconCleaner;

import java.io.File;

class FileListItemClickListener implements AdapterView.OnItemClickListener {
    final FilesActivity activity;

    FileListItemClickListener(FilesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The first row navigates one level up.
        if (position == 0) {
            // The bottom folder is never popped, so row 0 does nothing at the top level.
            if (activity.pathStack.size() > 1) {
                activity.pathStack.removeLast();
                activity.adapter.setFiles(IconCleaner.sortFiles(activity.pathStack.getLast().listFiles()));
            } else {
                return;
            }
        } else if (activity.adapter.getItem(position).isDirectory()) {
            // Only reached for directories; clicking a plain file does nothing.
            File f = activity.adapter.getItem(position);
            activity.pathStack.add(f);
            activity.adapter.setFiles(IconCleaner.sortFiles(f.listFiles()));
        }
    }
}
