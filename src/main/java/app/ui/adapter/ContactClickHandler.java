/*
 * Passes a tap on a contact row to the adapter's ContactClickListener with the Contact captured at
 * bind time; taps are ignored while no listener is set.
 */
package app.ui.adapter;

import android.view.View;

import com.jalbevo.quickstart.entity.Contact;

class ContactClickHandler implements View.OnClickListener {
    final ContactAdapter adapter;
    final Contact contact;

    ContactClickHandler(ContactAdapter contactAdapter, Contact contact) {
        this.adapter = contactAdapter;
        this.contact = contact;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.clickListener != null) {
            this.adapter.clickListener.onContactClick(this.contact);
        }
    }
}
