/*
 * Stand-in for com.github.tamir7.contacts.Query (the tamir7 "contacts" library, not served): only
 * whereContains(Field, Object) and find(), which lists the device contacts with their phone numbers from ContactsContract.
 */
package com.github.tamir7.contacts;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Query {
    private final Context context;
    private String displayNameContains;

    Query(Context context) {
        this.context = context;
    }

    /** Keeps only contacts whose field contains the value (the display name, case-insensitively). */
    public Query whereContains(Contact.Field field, Object value) {
        displayNameContains = value == null ? null : value.toString();
        return this;
    }

    /** Every contact that has a phone number, ordered by display name, each with all its numbers. */
    public List<Contact> find() {
        Map<Long, Contact> contacts = new LinkedHashMap<>();
        String[] projection = {
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER
        };
        String selection = null;
        String[] selectionArgs = null;
        if (displayNameContains != null) {
            selection = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " LIKE ?";
            selectionArgs = new String[]{"%" + displayNameContains + "%"};
        }
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection, selection, selectionArgs, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC")) {
            if (cursor == null) {
                return new ArrayList<>();
            }
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                Contact contact = contacts.get(id);
                if (contact == null) {
                    contact = new Contact(cursor.getString(1));
                    contacts.put(id, contact);
                }
                contact.addPhoneNumber(new PhoneNumber(cursor.getString(2)));
            }
        }
        return new ArrayList<>(contacts.values());
    }
}
