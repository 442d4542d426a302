/*
 * Handles the contact popup menu. The call item dials the contact's number with false as
 * dialPhone's second argument, the send-message item opens an SMS to that number, and any other
 * item does nothing.
 */
package com.jalbevo.quickstart.ui.activities;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.jalbevo.quickstart.entity.Contact;
import com.jalbevo.quickstartpro.R;

class ContactMenuClickListener implements PopupMenu.OnMenuItemClickListener {
  final ContactItemLongClickListener longClickListener;
  final Contact contact;

  ContactMenuClickListener(ContactItemLongClickListener longClickListener, Contact contact) {
    this.longClickListener = longClickListener;
    this.contact = contact;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    int itemId = item.getItemId();
    if (itemId == R.id.menu_call) {
      longClickListener.activity.dialPhone(contact.getPhone(), false);
    } else if (itemId == R.id.menu_send_msg) {
      longClickListener.activity.sendSms(contact.getPhone());
    }
    // True marks every click as handled, including ids that matched neither branch.
    return true;
  }
}
