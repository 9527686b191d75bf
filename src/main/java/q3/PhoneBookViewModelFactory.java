package q3;

import android.app.Application;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import co.caldefen.loadowner.ui.drivercoworker.phonebook.ContactsAdapter;
import co.caldefen.loadowner.ui.drivercoworker.phonebook.PhoneBookViewModel;

/**
 * Builds the phone book's view model, which needs the application, the contacts adapter and the
 * screen's FragmentManager (for its progress and result dialogs).
 */
public final class PhoneBookViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final ContactsAdapter adapter;
    private final FragmentManager fragmentManager;

    public PhoneBookViewModelFactory(Application application, ContactsAdapter adapter, FragmentManager fragmentManager) {
        this.application = application;
        this.adapter = adapter;
        this.fragmentManager = fragmentManager;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new PhoneBookViewModel(application, adapter, fragmentManager);
    }
}
