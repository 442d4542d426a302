/*
 * Executor task that, only in contact mode, reloads contacts through
 * ContactLoader.getContacts(true) and then sends empty message 3 to the activity's handler.
 */
package com.jalbevo.quickstart.ui.activities;

import app.info.ContactLoader;

class ScanIfEnabledRunnable implements Runnable {
    final MenuItemClickListener owner;
    ScanIfEnabledRunnable(MenuItemClickListener o){
        this.owner = o;
    }
    @Override
    public void run() {
        if (owner.owner.activity.contactMode) {
            ContactLoader.getContacts(true);
            owner.owner.activity.handler.sendEmptyMessage(3);
        }
    }
}
