/*
 * Declares the views of one contact row, an avatar and two labels, with a contact model and a view
 * holder as its variables. Concrete subclasses supply the views and implement both setters.
 */
package app.binding;

import android.view.View;

import co.caldefen.loadowner.ui.drivercoworker.phonebook.ContactsAdapter;
import co.caldefen.loadowner.ui.drivercoworker.phonebook.ContactsModel;

public abstract class ContactItemBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.ImageView avatar;
    public final androidx.appcompat.widget.AppCompatTextView labelFirst;
    public final androidx.appcompat.widget.AppCompatTextView labelSecond;
    public ContactsModel contact;
    public ContactsAdapter.ContactViewHolder listener;

    public ContactItemBinding(Object _bindingComponent, View _root
        , androidx.appcompat.widget.AppCompatTextView labelFirst
        , androidx.appcompat.widget.AppCompatTextView labelSecond
        , android.widget.ImageView avatar
        ) {
        // Passing zero means the base class tracks no observable local fields for this row.
        super(_bindingComponent, _root, 0);
        this.avatar = avatar;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
    }

    public abstract void setContact(ContactsModel Contact);

    public abstract boolean setHolder(Object holder);
}
