/*
 * Backs an email-recipient suggestion list: the adapter shows `contacts` and keeps a full copy in
 * `contactsAll` for the filter to search. The filter matches a constraint against names and emails
 * without regard to case on its worker thread. It then writes the matches back into the shown list
 * on the UI thread. addContact and the filter's snapshot share the adapter lock, so a copy is
 * never taken while contactsAll is being added to or sorted.
 */
package com.brivotra.invoicefinancing.ui.send.mail;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivotra.invoicefinancing.R;
import com.brivotra.invoicefinancing.model.Contact;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class ContactAdapter extends ArrayAdapter<Contact> {
    private final ContentResolver contentResolver;
    private final Context mContext;
    private int resource;
    /**
     * The same list object is handed to the ArrayAdapter superclass, so the filter's clear() and
     * add() calls change it directly.
     */
    private ArrayList<Contact> contacts;
    /**
     * A separate copy is kept because publishResults empties the shown list; each filter pass
     * starts from this full set instead.
     */
    private ArrayList<Contact> contactsAll;


    public ContactAdapter(@NonNull Context context, int resource, @NonNull ArrayList<Contact> objects) {
        super(context, resource, objects);
        contentResolver = context.getContentResolver();
        mContext = context;
        this.resource = resource;
        this.contacts = objects;
        this.contactsAll = (ArrayList<Contact>) objects.clone();
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public Contact getItem(int position) {
        return contacts.get(position);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        View view = convertView;

        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            view = inflater.inflate(resource, null);
        }

        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvDetails = view.findViewById(R.id.tv_details);
        ImageView ivPhoto = view.findViewById(R.id.iv_photo);
        TextView tvFirstLetter = view.findViewById(R.id.tv_first_letter);

        Contact contact = getItem(position);

        if (contact.getName().equalsIgnoreCase(contact.getEmail())) {
            tvName.setText(contact.getEmail());
            tvDetails.setVisibility(View.GONE);
        } else {
            tvName.setText(contact.getName());
            tvDetails.setText(contact.getEmail());
            tvDetails.setVisibility(View.VISIBLE);
        }

        if (contact.getPhoto() != null) {
            ivPhoto.setVisibility(View.VISIBLE);
            tvFirstLetter.setVisibility(View.GONE);
            Bitmap bitmap = null;
            try {
                // The bitmap is loaded on the calling thread. An IOException leaves bitmap null,
                // which clears the image view instead of keeping a reused row's old picture.
                bitmap = MediaStore.Images.Media.getBitmap(contentResolver, Uri.parse(contact.getPhoto()));
            } catch (IOException e) {
                e.printStackTrace();
            }

            ivPhoto.setImageBitmap(bitmap);
        } else {
            ivPhoto.setVisibility(View.GONE);
            tvFirstLetter.setVisibility(View.VISIBLE);
            // Without a photo, the upper-cased first character of the name is shown on the
            // contact's own color, e.g. "dana" gives "D".
            tvFirstLetter.setText(("" + contact.getName().charAt(0)).toUpperCase(Locale.getDefault()));
            tvFirstLetter.setBackgroundColor(contact.getColor());
        }
        return view;
    }

    public int getResource() {
        return resource;
    }

    public void setResource(int resource) {
        this.resource = resource;
    }

    public ArrayList<Contact> getContacts() {
        return contacts;
    }

    public void setContacts(ArrayList<Contact> contacts) {
        this.contacts = contacts;
    }

    public ArrayList<Contact> getContactsAll() {
        return contactsAll;
    }

    public void setContactsAll(ArrayList<Contact> contactsAll) {
        this.contactsAll = contactsAll;
    }

    /**
     * Appends to both lists but sorts only contactsAll, so a new contact appears in sorted order
     * in later filter results while the shown list keeps insertion order. It is synchronized on
     * the adapter to match the snapshot taken in performFiltering.
     */
    public synchronized void addContact(Contact contact) {
        this.contacts.add(contact);
        this.contactsAll.add(contact);
        Collections.sort(this.contactsAll);
    }

    final Filter nameFilter = new Filter() {
        // When a suggestion is chosen, its email is used as the text rather than its name.
        public String convertResultToString(Object resultValue) {
            Contact contact = (Contact) resultValue;
            return contact.getEmail();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Example: the constraint "AN" becomes "an" and matches the name "Dana" or any email
            // containing "an". A null or empty constraint returns empty results.
            if (constraint != null && constraint.length() > 0) {
                // A new list is built for every pass, and results.values points at it.
                ArrayList<Contact> suggestions = new ArrayList<>();
                String constraint_lc = constraint.toString().toLowerCase(Locale.getDefault());
                ArrayList<Contact> all;
                synchronized (ContactAdapter.this) {
                    // The list is copied under the lock so the loop never iterates a list that
                    // addContact is changing.
                    all = new ArrayList<>(contactsAll);
                }
                for (Contact contact : all) {
                    String contactName_lc = contact.getName().toLowerCase(Locale.getDefault());
                    String contactEmail_lc = contact.getEmail().toLowerCase(Locale.getDefault());
                    boolean matchName = contactName_lc.contains(constraint_lc);
                    boolean matchEmail = contactEmail_lc.contains(constraint_lc);
                    if (matchName || matchEmail) {
                        suggestions.add(contact);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // For a null or empty constraint nothing is changed, so the shown list stays as the
            // last filtered pass left it.
            if (constraint != null && constraint.length() >= 1) {
                ArrayList<Contact> filteredContacts = (ArrayList<Contact>) results.values;
                // Clearing first means a pass with no matches leaves the shown list empty.
                clear();
                if (results != null && results.count > 0) {
                    for (Contact contact : filteredContacts) {
                        add(contact);
                    }
                    notifyDataSetChanged();
                }
            }
        }
    };

    @NonNull
    @Override
    public Filter getFilter() {
        return nameFilter;
    }
}
