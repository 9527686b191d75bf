package app.loads2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.binding.WorkerListFragment;
import app.callback2.LoadStateVisibilityObserver;
import app.callback2.RequestCallbackDispatcher;
import app.consumers.ActivityErrorConsumer;
import app.observers.LiveDataObserver;
import app.session.Session;
import app.support.CallbackDispatcher;
import app.ui.handlers.RetryLoadStateAdapter;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.ui.addnewload.AddNewLoadViewModel;
import co.caldefen.loadowner.ui.editload.EditLoadViewModel;
import co.caldefen.loadowner.ui.loaddetail.LoadDetailViewModel;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.n1_2;
import com.onesignal.v0_2;

import m1.c2_2;
import m1.j1;
import m1.k1_2;
import m1.l1_2;
import m1.q0_2;

public class HamkarLoadsFragment extends Fragment {

    public Context appContext;
    public FirebaseAnalytics analytics;

    public CurrentLoadsAdapter loadsAdapter;
    public LoadsViewModel viewModel;
    public WorkerListFragment binding;
    public ce.a_2 disposables;
    public FragmentErrorHandler errorCallback;

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final LayoutInflater layoutInflater = this.t();
        binding = (WorkerListFragment) ViewDataBinding.t(layoutInflater, R.layout.fragment_hamkar_load, container, false, null);
        return binding.v;

    }

    @Override
    public final void O() {
        U = true;
        // disposables is only assigned in Z. If this runs before Z, the call throws
        // NullPointerException.
        disposables.d();
    }

    @Override
    public final void Z(View view) {

        binding.refreshLayout.setColorSchemeResources(
                android.R.color.holo_red_dark,
                android.R.color.holo_green_dark,
                android.R.color.holo_blue_dark,
                android.R.color.holo_orange_dark);

        // viewModel and disposables must be assigned before fetchLoads below, which reads both of
        // them.
        viewModel = new ViewModelProvider(this).get(LoadsViewModel.class);
        disposables = new ce.a_2();
        loadsAdapter = new CurrentLoadsAdapter();

        AddNewLoadViewModel.getFlagMutableLiveData().d(this.D(), new ActivityErrorConsumer(this, 8));
        EditLoadViewModel.getFlagLiveData().d(this.D(), new LiveDataObserver(this, 5));
        LoadDetailViewModel.getFlagMutableLiveData().d(this.D(), new RequestCallbackDispatcher(this, 4));

        fetchLoads();

        binding.setSecondItem(loadsAdapter);
        binding.setFirstItem(this);
        binding.setThirdItem(viewModel);
        loadsAdapter.z(new LoadStateVisibilityObserver(this, 1));

        // ClearLoadsAction reads loadsAdapter later, so the adapter must be assigned above before
        // a retry can run.
        binding.recyclerView.setAdapter(loadsAdapter.E(new RetryLoadStateAdapter(new ClearLoadsAction(this))));


        // appContext is only set in onAttach. It is null if that has not run.
        analytics = FirebaseAnalytics.getInstance(appContext);
        Bundle params = new Bundle();
        params.putString("living_ostan", Session.livingOstan);
        analytics.logEvent("opened_hamkar_tab", params);
    }

    public final void fetchLoads() {
        // Loading is flagged before the paging stream is built.
        this.viewModel.loadingState.setValue(LoadsViewModel.delegatedProperties[0], Boolean.TRUE);
        // Each call replaces errorCallback with a new type 0 handler. That handler is shared by
        // every paging source the new factory creates.
        final FragmentErrorHandler errorHandler = errorCallback = new FragmentErrorHandler(this, 0);
        final ce.a_2 compositeDisposable = disposables;
        final LoadsViewModel viewModel = this.viewModel;
        final l1_2 pagingConfig = new l1_2(1, 0, 10, 50);
        final LoadsSourceFactory sourceFactory = new LoadsSourceFactory(errorHandler);
        // The subscription is added to disposables, so disposing them in O ends it. Every call to
        // fetchLoads adds one more subscription.
        compositeDisposable.a(n1_2.e(v0_2.e(f.b_2.b(new q0_2<>((Object) sourceFactory instanceof c2_2 ? new j1(sourceFactory) : new k1_2(sourceFactory, null), null, pagingConfig).f, -1)), n1_2.g(viewModel)).b(new CallbackDispatcher(this, 4)));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        appContext = context;
    }

    @Override
    public final void M(Bundle savedInstanceState) {
        super.M(savedInstanceState);
    }
}
