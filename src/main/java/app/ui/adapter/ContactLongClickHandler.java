/*
 * Passes a long press on a contact row, with the pressed view and the Contact captured at bind
 * time, to the adapter's long-click listener and returns its answer; with no listener it returns
 * false.
 */
package app.ui.adapter;

import android.view.View;

import com.jalbevo.quickstart.entity.Contact;

class ContactLongClickHandler implements View.OnLongClickListener {
    final ContactAdapter adapter;
    final Contact contact;

    ContactLongClickHandler(ContactAdapter contactAdapter, Contact contact) {
        this.adapter = contactAdapter;
        this.contact = contact;
    }

    @Override
    public boolean onLongClick(View v) {
        if (this.adapter.longClickListener != null) {
            return this.adapter.longClickListener.onContactLongClick(v, this.contact);
        }
        return false;
    }
}
