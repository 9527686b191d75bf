/*
 * Shows a paged list of coworkers with pull-to-refresh and removal. onCreateView creates the list
 * adapter and view model, inflates the layout and binds both to it. onViewCreated then creates
 * disposables, calls refreshCoworkers, wires the adapter's listener, load-state observer and retry
 * footer, and attaches the adapter to coworkersList. Other classes in this package read the public
 * binding, coworkerAdapter, askDeleteDialog and removeDisposables fields, so these must be set
 * before those callbacks fire. onDestroy clears both disposable sets.
 */
package coworker.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.binding.DriverCoworkerBinding;
import consumers.ActivityErrorConsumer;
import app.contact.CompaniesAdapter;
import app.coworker.CoworkerListener;
import app.dialog2.AskDeleteDialog;
import app.support.CallbackDispatcher;
import app.ui.handlers.RetryLoadStateAdapter;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.ui.coworker.drivercoworker.DriverCoworkerViewModel;

public class CoworkerFragment2 extends Fragment implements CoworkerListener {

    public DriverCoworkerBinding binding;
    public DriverCoworkerViewModel viewModel;
    public CoworkerListAdapter coworkerAdapter;
    public io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Created with the fragment and read by CoworkerClickListener kind 0 and
     * RemoveCoworkerListener, which both dismiss it.
     */
    public AskDeleteDialog askDeleteDialog = new AskDeleteDialog();
    /**
     * Holds remove requests made by RemoveCoworkerListener; unlike disposables, it is created once
     * with the fragment and is not replaced in onViewCreated.
     */
    public io.reactivex.disposables.CompositeDisposable removeDisposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Registered in a field initializer so the launcher exists before the fragment is started, as
     * registerForActivityResult requires; results go to CallbackDispatcher kind 3.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(),
            new CallbackDispatcher(this, 3));

    public static final int DEFAULT_STATE=0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        coworkerAdapter = new CoworkerListAdapter();
        DriverCoworkerViewModel viewModel=new ViewModelProvider(this).get(DriverCoworkerViewModel.class);
        DriverCoworkerBinding binding=(DriverCoworkerBinding) androidx.databinding.DataBindingUtil.inflate(
                getLayoutInflater(),R.layout.fragment_driver_coworker,
                container, false,null
        );
        this.binding=binding;
        this.viewModel=viewModel;
        binding.setAdapter(this);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // disposables is created only in onViewCreated, so this relies on onViewCreated having run first.
        super.onDestroy();
        disposables.clear();
        removeDisposables.clear();
    }

    public void refreshCoworkers() {
        // Turns on the swipe-refresh indicator in the view model before subscribing; each emitted
        // result goes to ActivityErrorConsumer kind 7.
        viewModel.setSwipeRefresh(true);
        disposables.add(viewModel
                .getCoWorkers()
                .subscribe(new ActivityErrorConsumer(this, 7)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding.refreshLayout.setColorSchemeResources(android.R.color.holo_green_dark,
                android.R.color.holo_blue_dark,
                android.R.color.holo_green_light);
        CompaniesAdapter contactAdapter = new CompaniesAdapter();
        // When the view is recreated, the previous set is disposed rather than added to, so
        // subscriptions from an earlier view stop.
        if (disposables != null) disposables.dispose();
        disposables = new io.reactivex.disposables.CompositeDisposable();
        coworkerAdapter.context = getContext();
        refreshCoworkers();
        CoworkerListAdapter adapter = coworkerAdapter;
        adapter.listener = this;
        adapter.addLoadStateListener(new LoadStateObserver(this,0));
        this.binding.coworkersList
                .setAdapter(adapter.withLoadStateFooter(new RetryLoadStateAdapter(new RefreshAction(this,0))));

    }
}
