package rating;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.p_2;
import androidx.lifecycle.j0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.response.ResError;
import co.caldefen.loadowner.data.network.service.ServiceApi;

import com.onesignal.n1_2;
import com.onesignal.v0_2;

import m1.c2_2;
import m1.j1;
import m1.k1_2;
import m1.l1_2;
import m1.p1_2;
import m1.q0_2;

import app.binding.OptionsFragmentBinding;
import app.ui.handlers.ErrorCallback;
import app.ui.handlers.ErrorDialogHandler;
import app.ui.handlers.RetryLoadStateAdapter;
import app.callbacks2.CallbackHandler2;
import app.support.CallbackDispatcher;
import app.support.DispatchCallback;

/**
 * Lists waiting driver ratings. Needs ratingViewModel from M and the binding and disposable from N
 * before Z runs.
 */
public final class RatingFragment extends p_2 {
    public static final Companion companion = new Companion();
    public ce.a_2 disposable;
    public ErrorCallback errorHandler;
    public OptionsFragmentBinding binding;
    public DriversRequestViewModel ratingViewModel;
    public RatingDriverAdapter adapter = new RatingDriverAdapter();
    public ServiceApi api = LoadOwnerApplication.getClient().b(ServiceApi.class);

    /**
     * Throws NullPointerException when ratingViewModel or disposable is still null, so it must run
     * after M and N.
     */
    public final void subscribeRatings() {
        DriversRequestViewModel driversRequestViewModel = this.ratingViewModel;
        if (driversRequestViewModel != null) {
            driversRequestViewModel.setLoading(true);
            // Must be assigned before PagingSourceFactory is built, since the factory keeps this
            // reference and hands it to every paging source it creates.
            this.errorHandler = new ErrorCallback() {
                @Override
                public void onError(ResError resError) {
                    DriversRequestViewModel viewModel = RatingFragment.this.ratingViewModel;
                    if (viewModel == null) {
                        h9.b_2.n("ratingViewModel");
                        throw null;
                    }
                    viewModel.setLoading(false);
                    // Only getError is shown here, while RateErrorHandler shows getMessage. A null
                    // error clears loading without any dialog.
                    if (resError.getError() != null) {
                        ErrorDialogHandler.showErrorDialog(RatingFragment.this.q(), resError.getError());
                    }
                }
            };
            ce.a_2 compositeDisposable = this.disposable;
            if (compositeDisposable != null) {
                DriversRequestViewModel driversRequestViewModel2 = this.ratingViewModel;
                if (driversRequestViewModel2 != null) {
                    l1_2 config = new l1_2(5, 0, 1, 50);
                    PagingSourceFactory pagingSourceFactory = new PagingSourceFactory(this.errorHandler);
                    // The subscription goes into disposable, the same object passed to the row
                    // dialogs' handlers.
                    compositeDisposable.a(n1_2.e(v0_2.e(f.b_2.b(new q0_2<>((Object) pagingSourceFactory instanceof c2_2 ? new j1(pagingSourceFactory) : new k1_2(pagingSourceFactory, null), null, config).f,
                            -1)), n1_2.g(driversRequestViewModel2)).b(new CallbackHandler2(this, 13)));
                    return;
                }
                h9.b_2.n("ratingViewModel");
                throw null;
            }
            h9.b_2.n("disposable");
            throw null;
        }
        h9.b_2.n("ratingViewModel");
        throw null;
    }

    @Override
    public View N(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        LayoutInflater layoutInflater2 = t();
        int i5 = OptionsFragmentBinding.defaultVisibility;
        DataBinderMapperImpl mapper = androidx.databinding.g_2.a;
        OptionsFragmentBinding optionsFragmentBinding = (OptionsFragmentBinding) ViewDataBinding.t(layoutInflater2, R.layout.fragment_rating_driver, viewGroup, false, null);
        this.binding = optionsFragmentBinding;
        // A new disposable for each created view; subscribeRatings and the row handlers depend on
        // it.
        this.disposable = new ce.a_2();
        return getBinding().v;
    }

    @Override
    public void M(Bundle bundle) {
        super.M(bundle);
        this.ratingViewModel = new j0_2(this).a(DriversRequestViewModel.class);
    }

    /**
     * The adapter, both state observers, the retry footer and the load-state handler are attached
     * before subscribeRatings starts loading.
     */
    @Override
    public void Z(View view) {
        getBinding().setViewModel(this);
        OptionsFragmentBinding optionsFragmentBinding = getBinding();
        DriversRequestViewModel driversRequestViewModel = this.ratingViewModel;
        if (driversRequestViewModel == null) {
            h9.b_2.n("ratingViewModel");
            throw null;
        }
        optionsFragmentBinding.setAdapter(driversRequestViewModel);
        RecyclerView recyclerView = getBinding().recyclerView;
        f0();
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        getBinding().swipeRefresh.setColorSchemeResources(android.R.color.holo_red_dark, android.R.color.holo_green_dark,
                android.R.color.holo_blue_dark, android.R.color.holo_orange_dark);
        getBinding().recyclerView.setAdapter(this.adapter);
        // Both observers are bound to e0(), and they see posts from every row holder.
        this.adapter.enabledState.d(e0(), new DispatchCallback(this, 10));
        this.adapter.errorState.d(e0(), new CallbackDispatcher(this, 9));
        p1_2 pagingAdapter = this.adapter;
        RefreshRatingAction refreshRatingAction = new RefreshRatingAction(this);
        pagingAdapter.E(new RetryLoadStateAdapter(refreshRatingAction));
        this.adapter.z(new LoadStateHandler(this));
        subscribeRatings();
        getBinding().primaryButton.setOnClickListener(new DeleteAllClickListener(this, view));
    }

    /**
     * Throws NullPointerException when called before N has set binding.
     */
    public final OptionsFragmentBinding getBinding() {
        OptionsFragmentBinding optionsFragmentBinding = this.binding;
        if (optionsFragmentBinding != null) {
            return optionsFragmentBinding;
        }
        h9.b_2.n("binding");
        throw null;
    }

    public static final class Companion {
    }
}
