/*
 * Stand-in for com.github.tamir7.contacts.Contact (the tamir7 "contacts" library, not served): a
 * contact's display name and phone numbers.
 */
package com.github.tamir7.contacts;

import java.util.ArrayList;
import java.util.List;

public final class Contact {
    /** The contact fields a query can filter on (only the display name is used). */
    public enum Field {
        DisplayName
    }

    private final String displayName;
    private final List<PhoneNumber> phoneNumbers = new ArrayList<>();

    Contact(String displayName) {
        this.displayName = displayName;
    }

    void addPhoneNumber(PhoneNumber phoneNumber) {
        phoneNumbers.add(phoneNumber);
    }

    public String getDisplayName() {
        return displayName;
    }

    public List<PhoneNumber> getPhoneNumbers() {
        return phoneNumbers;
    }
}
