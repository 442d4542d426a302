/*
 * Runs IconCleaner.deleteUnusedFiles on its own thread once started, so the file work stays off
 * the caller's thread.
 */
package com.jalbevo.quickstart.other;

import app.info.IconCleaner;

/** Deletes cached icons and thumbnails no stored app uses any more, off the main thread. */
class ClearIconThread extends Thread {
    final App app;

    ClearIconThread(App app) {
        this.app = app;
    }

    @Override
    public void run() {
        IconCleaner.deleteUnusedFiles();
    }
}
