package coworker.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.o_2;
import androidx.fragment.app.p_2;
import androidx.lifecycle.j0_2;

import app.binding.DriverCoworkerBinding;
import app.consumer.ActivityErrorConsumer;
import app.contact.CompaniesAdapter;
import app.coworker.CoworkerListener;
import app.dialog2.AskDeleteDialog;
import app.support.CallbackDispatcher;
import app.ui.handlers.RetryLoadStateAdapter;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.ui.coworker.drivercoworker.DriverCoworkerViewModel;

public class CoworkerFragment2 extends p_2 implements CoworkerListener {

    public DriverCoworkerBinding binding;
    public DriverCoworkerViewModel viewModel;
    public CoworkerListAdapter coworkerAdapter;
    public ce.a_2 disposables;
    public AskDeleteDialog progressHelper = new AskDeleteDialog();
    public ce.a_2 removeDisposables = new ce.a_2();

    public final o_2 resultLauncher = (o_2) d0(new e.d_2(),
            new CallbackDispatcher(this, 3));

    public static final int DEFAULT_STATE=0;


    @Override
    public View N(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        coworkerAdapter = new CoworkerListAdapter();
        DriverCoworkerViewModel viewModel=new j0_2(this).a(DriverCoworkerViewModel.class);
        DriverCoworkerBinding binding=(DriverCoworkerBinding) ViewDataBinding.t(
                t(),R.layout.fragment_driver_coworker,
                container, false,null
        );
        this.binding=binding;
        this.viewModel=viewModel;
        binding.setAdapter(this);
        binding.setViewModel(viewModel);
        return binding.v;
    }

    @Override
    public void O() {
        // disposables is created only in Z, so this relies on Z having run first.
        U = true;
        disposables.d();
    }

    public void refreshCoworkers() {
        viewModel.setSwipeRefresh(true);
        disposables.a(viewModel
                .getCoWorkers()
                .b(new ActivityErrorConsumer(this, 7)));
    }

    @Override
    public void Z(View view) {
        binding.refreshLayout.setColorSchemeResources(android.R.color.holo_green_dark,
                android.R.color.holo_blue_dark,
                android.R.color.holo_green_light);
        CompaniesAdapter contactAdapter = new CompaniesAdapter();
        // Must come before refreshCoworkers, which adds its subscription to this container.
        disposables = new ce.a_2();
        coworkerAdapter.context = q();
        // Turns the swipe indicator on before the request starts.
        refreshCoworkers();
        CoworkerListAdapter adapter = coworkerAdapter;
        // Set before the list receives the adapter, so the first bound rows already have the
        // listener.
        adapter.listener = this;
        adapter.z(new LoadStateObserver(this,0));
        // The RefreshAction uses kind 0, so it acts on this fragment's coworkerAdapter.
        this.binding.coworkersList
                .setAdapter(adapter.E(new RetryLoadStateAdapter(new RefreshAction(this,0))));

    }
}
