/*
 * Loads phone contacts once from the contacts provider, caches them in a static list, and dials a
 * number through the system dialer. init must supply the application context before getContacts or
 * dial is used.
 */
package app.info;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.jalbevo.quickstart.entity.Contact;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class ContactLoader {
    /**
     * The same list object is kept across reloads, so references handed out earlier see the new
     * contents.
     */
    private static List<Contact> contacts = new ArrayList<>();

    private static Context appContext;

    private static boolean loaded = false;

    public static List<Contact> getContacts(boolean refresh) {
        // Queries again only when asked to refresh or on first use; otherwise it returns the
        // cached list.
        if (refresh || !loaded) {
            List<Contact> newContacts = new ArrayList<>();
            Cursor cursor = appContext.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.DATA1}, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    String mobile = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1));
                    // Stores a copy of the number with every non-alphanumeric character removed,
                    // for example "+1 (555) 123-4567" becomes "15551234567", next to the raw
                    // number and the two T9 forms of the name.
                    newContacts.add(new Contact(name, Pattern.compile("[^A-Za-z0-9]").matcher(mobile).replaceAll(""),
                            mobile, PinyinUtil.getQuanPinT9(name), PinyinUtil.getSimplePinT9(name)));
                }
                cursor.close();
            }
            // The cache is swapped only after the whole query has been read; a null cursor leaves
            // it empty but still marks it as loaded.
            contacts.clear();
            contacts.addAll(newContacts);
            loaded = true;
        }
        return contacts;
    }

    public static void init(Context appContext) {
        ContactLoader.appContext = appContext;
    }

    public static void dial(String mobile) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
        // NEW_TASK is required because the activity is started from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }
}
