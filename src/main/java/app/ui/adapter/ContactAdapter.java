/*
 * Lists contacts in a RecyclerView, optionally headed by one tag row carrying the contacts title.
 * The backing list holds plain Objects: when App.hideTag is false, setContacts puts an AppInfoTag
 * at index 0 and the Contact items after it. getItemViewType, onCreateViewHolder and
 * onBindViewHolder each branch on whether an item is an AppInfoTag, giving tag rows and contact
 * rows their own layouts. Contact rows forward taps and long presses, with the bound Contact, to
 * the listeners set on the adapter.
 */
package app.ui.adapter;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevo.quickstart.entity.AppInfoTag;
import com.jalbevo.quickstart.entity.Contact;
import com.jalbevo.quickstart.other.App;
import com.jalbevo.quickstartpro.R;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    /**
     * Index 0 is the AppInfoTag header unless App.hideTag was true at the last setContacts; every
     * other entry is a Contact.
     */
    private List<Object> contacts = new ArrayList();
    /**
     * Package-visible so the click handlers can read them; either may stay null, in which case
     * taps are ignored and long presses return false.
     */
    ContactClickListener clickListener;
    ContactLongClickListener longClickListener;

    public interface ContactClickListener {
        void onContactClick(Contact contact);
    }

    public interface ContactLongClickListener {
        boolean onContactLongClick(View view, Contact contact);
    }

    /**
     * The avatar stroke and letter colour come from App.instance.textColor once, when the holder
     * is built, while name and phone colours are reapplied on each bind.
     */
    public class ContactViewHolder extends RecyclerView.ViewHolder {
        private TextView avatarText;
        private TextView nameText;
        private TextView phoneText;

        public ContactViewHolder(View root) {
            super(root);
            this.avatarText = root.findViewById(R.id.tv_avatar);
            GradientDrawable drawable = new GradientDrawable();
            // The avatar letter sits inside a round outline stroked 2 px in the theme text colour.
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setStroke(2, App.instance.textColor);
            this.avatarText.setTextColor(App.instance.textColor);
            this.avatarText.setBackground(drawable);
            this.nameText = root.findViewById(R.id.tv_name);
            this.phoneText = root.findViewById(R.id.tv_phone);
        }
    }

    public class TagViewHolder extends RecyclerView.ViewHolder {
        TextView tagText;
        View rightLine;
        View leftLine;

        TagViewHolder(View root) {
            super(root);
            this.tagText = root.findViewById(R.id.tv_tag);
            this.rightLine = root.findViewById(R.id.right_line);
            this.leftLine = root.findViewById(R.id.left_line);
        }
    }

    /**
     * Maps an index among contacts alone to the backing list: with the tag row present,
     * getContact(0) reads entry 1. Any failure, such as an index past the end or an entry that is
     * not a Contact, returns null instead. It assumes App.hideTag has not changed since
     * setContacts.
     */
    public Contact getContact(int index) {
        try {
            // unless hidden, the tag row sits before the first contact
            if (App.hideTag) {
                return (Contact) this.contacts.get(index);
            }
            return (Contact) this.contacts.get(index + 1);
        } catch (Exception e) {
            return null;
        }
    }

    public ContactAdapter(Activity activity){
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return this.contacts.size();
    }

    public void setClickListener(ContactClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setLongClickListener(ContactLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void setContacts(List<Contact> contacts) {
        this.contacts.clear();
        if (!App.hideTag) {
            // The header is padded by App.tinyPadding above and below; its text comes from the
            // text_contact string.
            this.contacts.add(new AppInfoTag(this.activity.getString(R.string.text_contact), App.tinyPadding, App.tinyPadding));
        }
        if (contacts != null) {
            this.contacts.addAll(contacts);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 marks the tag row and type 1 a contact row; onCreateViewHolder relies on the same
        // two values.
        return this.contacts.get(position) instanceof AppInfoTag ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new TagViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_tag, parent, false));
        }
        return new ContactViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object o = this.contacts.get(position);
        if (o instanceof AppInfoTag) {
            TagViewHolder tagHolder = (TagViewHolder) holder;
            AppInfoTag item = (AppInfoTag) o;
            tagHolder.itemView.setPadding(0, item.getPaddingTop(), 0, item.getPaddingBottom());
            tagHolder.tagText.setText(item.getTag());
            tagHolder.tagText.setTextColor(App.instance.textColor);
            tagHolder.leftLine.setBackgroundColor(App.instance.textColor);
            tagHolder.rightLine.setBackgroundColor(App.instance.textColor);
        } else {
            ContactViewHolder contactHolder = (ContactViewHolder) holder;
            Contact item = (Contact) o;
            contactHolder.nameText.setText(item.getName());
            // The avatar shows the first character of the name, so "Ann" gives "A"; a null or
            // empty name leaves it blank.
            contactHolder.avatarText.setText(TextUtils.isEmpty(item.getName()) ? null : String.valueOf(item.getName().charAt(0)));
            contactHolder.phoneText.setText(item.getShowPhone());
            contactHolder.phoneText.setTextColor(App.instance.textColor);
            contactHolder.nameText.setTextColor(App.instance.textColor);
            // Handlers capture the Contact itself rather than a position, so a tap reports the
            // contact bound at that moment.
            contactHolder.itemView.setOnLongClickListener(new ContactLongClickHandler(this,item));
            contactHolder.itemView.setOnClickListener(new ContactClickHandler(this,item));
        }
    }
}
