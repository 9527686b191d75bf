/*
 * Shows the device phone book so the user can pick contacts to add as coworker drivers. onCreate
 * wires the binding, adapter and view model, then loads contacts on an io thread behind a
 * non-cancelable progress dialog and hands them to ActionCallback on the main thread. Typing in
 * search restarts a filter stream, and onDestroy disposes every subscription so no callback
 * reaches a destroyed activity.
 */
package co.caldefen.loadowner.ui.drivercoworker.phonebook;

import app.callback.CallbackDispatcher;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.data.database.CallbackHandler;

import app.callback3.ActionCallback;

import androidx.appcompat.app.AppCompatActivity;

import progress.ProgressDialog;

import app.callbacks2.CallbackHandler2;
import app.callbacks2.ContactCallbacks;

import util.ErrorParser;
import util.StateLiveData;

import q3.PhoneBookViewModelFactory;

import consumers.ActivityErrorConsumer;

import app.binding.PhoneBookBinding;

import java.util.ArrayList;

public class PhoneBookActivity extends AppCompatActivity implements ContactsAdapter.ContactSelectionListener {
    public static final int INITIAL_INDEX = 0;
    public PhoneBookBinding binding;
    public ContactsAdapter adapter;
    public PhoneBookViewModel viewModel;
    public CompositeDisposable disposables = new CompositeDisposable();
    private Disposable searchDisposable;

    public final StateLiveData searchWatcher = new StateLiveData() {
        @Override
        public final void afterTextChanged(Editable str) {
            // Each text change builds a fresh result list and stream, so results from earlier
            // queries do not mix into this one.
            ArrayList<ContactsModel> contacts2 = new ArrayList<>();
            io.reactivex.Observable observable = io.reactivex.Observable.create(new CallbackHandler2(str, 6));
            CompositeDisposable compositeDisposable = PhoneBookActivity.this.disposables;
            // CompositeDisposable.remove also disposes the previous search, so only the latest
            // query can deliver results.
            if (PhoneBookActivity.this.searchDisposable != null) {
                compositeDisposable.remove(PhoneBookActivity.this.searchDisposable);
            }
            // The search works on an io thread, and its results and errors are handled on the main
            // thread, where views can be touched.
            PhoneBookActivity.this.searchDisposable = observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new CallbackHandler(PhoneBookActivity.this, contacts2, 4), new CallbackDispatcher(PhoneBookActivity.this, 5));
            compositeDisposable.add(PhoneBookActivity.this.searchDisposable);
            // Jumps back to the top so the new results are seen from their first row.
            PhoneBookActivity.this.binding.phoneRecycler.scrollToPosition(0);
        }
    };
    public ProgressDialog progressFragment = new ProgressDialog();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ErrorParser.setupWindow(getWindow().getDecorView(), this);
        binding = (PhoneBookBinding) DataBindingUtil.setContentView(this, R.layout.activity_phone_book);
        adapter = new ContactsAdapter();
        // The factory hands the view model this activity's adapter and fragment manager; on a
        // later onCreate the provider returns the existing view model instead.
        viewModel = new ViewModelProvider(this, new PhoneBookViewModelFactory(getApplication(), adapter, getSupportFragmentManager())).get(PhoneBookViewModel.class);
        // A view model kept from before a rotation still holds the old screen's FragmentManager.
        viewModel.fragmentManager = getSupportFragmentManager();
        binding.setViewModel(viewModel);
        binding.setActivity(this);
        binding.setItem(adapter);
        adapter.listener = this;
        ArrayList<ContactsModel> contacts = new ArrayList<>();
        progressFragment.message = "در حال بارگیری مخاطبین";
        progressFragment.setCancelable(false);
        // The dialog is shown before the load starts and cannot be dismissed by the user, blocking
        // input while the load runs.
        progressFragment.show(getSupportFragmentManager(), "");
        // The contacts library reads the phone book through the application context.
        com.github.tamir7.contacts.Contacts.initialize(getApplicationContext());
        io.reactivex.Observable observable = io.reactivex.Observable.create(ContactCallbacks.contactsLoader);
        CompositeDisposable compositeDisposable = disposables;
        compositeDisposable.add(observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ActionCallback(this, contacts, 1), new ActivityErrorConsumer(this, 9)));
    }

    @Override
    protected void onDestroy() {
        // Disposing before super stops the contact load and any search from calling back into this
        // activity.
        disposables.dispose();
        super.onDestroy();
    }

    public final void setContentVisible(Boolean contentVisible) {
        // INVISIBLE keeps the button's space in the layout; a null argument would throw when
        // unboxed.
        binding.addButton.setVisibility(contentVisible ? View.VISIBLE : View.INVISIBLE);
    }
}
