/*
 * Filters a contact list by a dialpad query and, for any non-empty query, appends a pseudo-contact
 * carrying the typed text.
 */
package app.info;

import com.jalbevo.quickstart.entity.Contact;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstartpro.R;

import java.util.ArrayList;
import java.util.List;

public class ContactFilter {
    public List<Contact> filterContacts(List<Contact> srcs, String search){
        List<Contact> result = new ArrayList<>();
        for (Contact contact : srcs) {
            // A contact matches if the query occurs in its phone or in either T9 form of its name;
            // an empty query matches every contact, since contains("") is always true.
            if (contact.getPhone().contains(search) || contact.getNameT9().contains(search) || contact.getNameT9Simple().contains(search)) {
                result.add(contact);
            }
        }
        if (!search.isEmpty()) {
            // The extra entry passes the query as both number arguments and has no T9 forms, so
            // the typed number can still be acted on.
            result.add(new Contact(App.instance.getString(R.string.contact_input), search, search, null, null));
        }
        return result;
    }
}
