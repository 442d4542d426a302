/*
 * Handles a long press on a contact row by showing a popup menu anchored to the pressed view; menu
 * choices go to a ContactMenuClickListener given this listener and the pressed contact, and the
 * press always reports itself handled.
 */
package com.jalbevo.quickstart.ui.activities;

import android.view.View;
import android.widget.PopupMenu;

import com.jalbevo.quickstart.entity.Contact;
import com.jalbevo.quickstartpro.R;

import app.ui.adapter.ContactAdapter;

class ContactItemLongClickListener implements ContactAdapter.ContactLongClickListener {
    final MainActivity activity;
    ContactItemLongClickListener(MainActivity activity){
        this.activity = activity;
    }
    @Override
    public boolean onContactLongClick(View v, Contact contact) {
        PopupMenu popupMenu = new PopupMenu(activity,v);
        popupMenu.inflate(R.menu.menu_contact_item);
        popupMenu.setOnMenuItemClickListener(new ContactMenuClickListener(this,contact));
        popupMenu.show();
        return true;
    }
}
