/*
 * Declares the views and variables of the phone book layout for a binding subclass to fill,
 * exposing the add button and the recycler view under two names each.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.caldefen.loadowner.ui.drivercoworker.phonebook.ContactsAdapter;
import co.caldefen.loadowner.ui.drivercoworker.phonebook.PhoneBookActivity;
import co.caldefen.loadowner.ui.drivercoworker.phonebook.PhoneBookViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class PhoneBookBinding extends ViewDataBinding {
    public final MaterialButton addButton;
    public PhoneBookActivity activity;
    public ContactsAdapter item;
    public final RecyclerView phoneRecycler;
    public PhoneBookViewModel viewModel;

    public PhoneBookBinding(Object component, View view, MaterialButton materialButton, RecyclerView recyclerView) {
        // 1 is the number of observable fields the subclass may register.
        super(component, view, 1);
        this.addButton = materialButton;
        this.phoneRecycler = recyclerView;
        // Both name pairs hold the same objects, so code written against either set of names
        // reaches the same views.
        this.addCoworkerButton = materialButton;
        this.contactsRecycler = recyclerView;
    }

    // PhoneBookActivityBinding's names for the same two views.
    public final MaterialButton addCoworkerButton;
    public final RecyclerView contactsRecycler;

    public abstract void setActivity(PhoneBookActivity phoneBookActivity);

    public abstract void setItem(ContactsAdapter contactsAdapter);

    public abstract void setViewModel(PhoneBookViewModel phoneBookViewModel);
}
