package co.caldefen.loadowner.ui.drivercoworker.phonebook;

import app.callback.CallbackDispatcher;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import ce.CompositeDisposable;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.data.database.CallbackHandler;

import app.callback3.ActionCallback;

import g.g_2;

import h4.ProgressDialog;

import app.callbacks2.CallbackHandler2;
import app.callbacks2.ContactCallbacks;

import p4.ErrorParser;
import p4.StateLiveData;

import q3.PhoneBookViewModelFactory;

import r0.ActivityErrorConsumer;

import app.binding.PhoneBookBinding;

import java.util.ArrayList;

/**
 * Lists the device contacts through ContactsAdapter and PhoneBookViewModel; every Rx subscription
 * is kept in disposables.
 */
public class PhoneBookActivity extends g_2 implements ContactsAdapter.ContactSelectionListener {
    public static final int INITIAL_INDEX = 0;
    public PhoneBookBinding binding;
    public ContactsAdapter adapter;
    public PhoneBookViewModel viewModel;
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Each edit starts a new subscription that fills a fresh list, so earlier search results are
     * never mixed into it.
     */
    public final StateLiveData searchWatcher = new StateLiveData() {
        @Override
        public final void afterTextChanged(Editable str) {
            ArrayList<ContactsModel> contacts2 = new ArrayList<>();
            ae.e_2 observable = new ke.b_2<>(new CallbackHandler2(str, 6));
            CompositeDisposable compositeDisposable = PhoneBookActivity.this.disposables;
            ie.c_2 consumerObserver = new ie.c_2<>(new CallbackHandler(this, contacts2, 4), new CallbackDispatcher(this, 5));
            observable.d(se.a_2.b).a(be.a_2.a()).b(consumerObserver);
            compositeDisposable.a(consumerObserver);
            PhoneBookActivity.this.binding.phoneRecycler.e0(0);
        }
    };
    public ProgressDialog progressFragment = new ProgressDialog();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ErrorParser.f(getWindow().getDecorView(), this);
        binding = (PhoneBookBinding) DataBindingUtil.setContentView(this, R.layout.activity_phone_book);
        adapter = new ContactsAdapter();
        // The view model needs the adapter and a FragmentManager, so it is built through a
        // factory; ViewModelProvider keeps it across configuration changes.
        viewModel = new ViewModelProvider(this, new PhoneBookViewModelFactory(getApplication(), adapter, G())).get(PhoneBookViewModel.class);
        binding.setViewModel(viewModel);
        binding.setActivity(this);
        binding.setItem(adapter);
        adapter.listener = this;
        ArrayList<ContactsModel> contacts = new ArrayList<>();
        // The progress dialog is shown before the contacts load starts.
        progressFragment.title = "در حال بارگیری مخاطبین";
        progressFragment.p0(false);
        progressFragment.r0(G(), "");
        ae.e_2 observable = new ke.b_2<>(ContactCallbacks.INSTANCE);
        CompositeDisposable compositeDisposable = disposables;
        // ActionCallback collects loaded contacts into the local list; errors go to
        // ActivityErrorConsumer.
        ie.c_2 consumerObserver = new ie.c_2<>(new ActionCallback(this, contacts, 1), new ActivityErrorConsumer(this, 9));
        observable.d(se.a_2.b).a(be.a_2.a()).b(consumerObserver);
        compositeDisposable.a(consumerObserver);
    }

    public final void setContentVisible(Boolean contentVisible) {
        // INVISIBLE rather than GONE keeps the button's layout space.
        binding.addButton.setVisibility(contentVisible ? View.VISIBLE : View.INVISIBLE);
    }
}
