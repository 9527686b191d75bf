/*
 * Stand-in for com.github.tamir7.contacts.Contacts (the small "contacts" library by tamir7, not
 * served): only initialize(Context) and getQuery(), reading the Android ContactsContract provider.
 */
package com.github.tamir7.contacts;

import android.content.Context;

public final class Contacts {
    private static Context context;

    private Contacts() {
    }

    /** Keeps the application context the queries read the contacts provider through. */
    public static void initialize(Context context) {
        Contacts.context = context.getApplicationContext();
    }

    public static Query getQuery() {
        if (context == null) {
            throw new IllegalStateException("Contacts library not initialized");
        }
        return new Query(context);
    }
}
