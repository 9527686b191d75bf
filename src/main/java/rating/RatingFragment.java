/*
 * Screen that lists waiting driver ratings through Paging and RxJava. onCreate obtains the view
 * model, onCreateView inflates the binding and a new CompositeDisposable, and onViewCreated wires
 * the RecyclerView, the row LiveData observers, the load-state listener and the delete-all button
 * before subscribeRatings starts a Pager whose PagingData stream is cached in the view model
 * scope. The adapter lives as long as the fragment and outlives each view, so onDestroyView
 * detaches the load-state listener and disposes that view's subscriptions.
 */
package rating;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.response.ResError;
import co.caldefen.loadowner.data.network.service.ServiceApi;

import androidx.lifecycle.ViewModelKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingDataAdapter;
import androidx.paging.rxjava2.PagingRx;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.rx2.RxConvertKt;
import kotlin.jvm.internal.Intrinsics;

import app.binding.OptionsFragmentBinding;
import app.ui.handlers.ErrorCallback;
import app.ui.handlers.ErrorDialogHandler;
import app.ui.handlers.RetryLoadStateAdapter;
import app.callbacks2.CallbackHandler2;
import app.support.CallbackDispatcher;
import app.support.DispatchCallback;

/**
 * Lists waiting driver ratings. Needs ratingViewModel from onCreate and the binding and disposable from onCreateView
 * before onViewCreated runs.
 */
public final class RatingFragment extends Fragment {
    public static final Companion companion = new Companion();
    /**
     * Recreated in every onCreateView and disposed in onDestroyView, so it scopes subscriptions to
     * one view instance.
     */
    public io.reactivex.disposables.CompositeDisposable disposable;
    /**
     * Built in subscribeRatings and handed to each RatingPagingSource through PagingSourceFactory.
     */
    public ErrorCallback errorHandler;
    public OptionsFragmentBinding binding;
    public DriversRequestViewModel ratingViewModel;
    /**
     * Created with the fragment and kept across view recreation, unlike binding and disposable.
     */
    public RatingDriverAdapter adapter = new RatingDriverAdapter();
    private LoadStateHandler loadStateHandler;
    /**
     * Built from the application's shared API client when the fragment is constructed.
     */
    public ServiceApi api = LoadOwnerApplication.getApiClient().create(ServiceApi.class);

    /**
     * Throws NullPointerException when ratingViewModel or disposable is still null, so it must run
     * after onCreate and onCreateView.
     */
    public final void subscribeRatings() {
        DriversRequestViewModel driversRequestViewModel = this.ratingViewModel;
        if (driversRequestViewModel != null) {
            // errorHandler.onError below sets loading back to false when a page load fails.
            driversRequestViewModel.setLoading(true);
            this.errorHandler = new ErrorCallback() {
                @Override
                public void onError(ResError resError) {
                    DriversRequestViewModel viewModel = RatingFragment.this.ratingViewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ratingViewModel");
                        throw null;
                    }
                    viewModel.setLoading(false);
                    // A ResError without error text only clears loading and shows no dialog.
                    if (resError.getError() != null) {
                        ErrorDialogHandler.showErrorDialog(RatingFragment.this.getContext(), resError.getError());
                    }
                }
            };
            io.reactivex.disposables.CompositeDisposable compositeDisposable = this.disposable;
            if (compositeDisposable != null) {
                DriversRequestViewModel driversRequestViewModel2 = this.ratingViewModel;
                if (driversRequestViewModel2 != null) {
                    // The PagingConfig arguments are page size 5, prefetch distance 5,
                    // placeholders disabled and initial load size 1.
                    PagingConfig config = new PagingConfig(5, 5, false, 1);
                    PagingSourceFactory pagingSourceFactory = new PagingSourceFactory(this.errorHandler);
                    // The Pager flow is conflated so a slow collector gets only the newest
                    // PagingData, turned into a Flowable, then cached in the view model's scope so
                    // a new subscription replays the current data instead of starting another
                    // pager; the subscription is added to disposable and ends with the view.
                    compositeDisposable.add(PagingRx.cachedIn(RxConvertKt.asFlowable(FlowKt.conflate(new Pager<>(config, null, pagingSourceFactory).getFlow()),
                            EmptyCoroutineContext.INSTANCE), ViewModelKt.getViewModelScope(driversRequestViewModel2)).subscribe(new CallbackHandler2(this, 13)));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("ratingViewModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("disposable");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("ratingViewModel");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The inflater from getLayoutInflater is used instead of the parameter; the root is not
        // attached to viewGroup because the fragment framework adds the returned view.
        LayoutInflater layoutInflater2 = getLayoutInflater();
        int i5 = OptionsFragmentBinding.defaultVisibility;
        OptionsFragmentBinding optionsFragmentBinding = (OptionsFragmentBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater2, R.layout.fragment_rating_driver, viewGroup, false, null);
        this.binding = optionsFragmentBinding;
        this.disposable = new io.reactivex.disposables.CompositeDisposable();
        return getBinding().getRoot();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.ratingViewModel = new ViewModelProvider(this).get(DriversRequestViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The binding's viewModel variable receives the fragment itself, and its adapter variable
        // receives the DriversRequestViewModel.
        getBinding().setViewModel(this);
        OptionsFragmentBinding optionsFragmentBinding = getBinding();
        DriversRequestViewModel driversRequestViewModel = this.ratingViewModel;
        if (driversRequestViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ratingViewModel");
            throw null;
        }
        optionsFragmentBinding.setAdapter(driversRequestViewModel);
        RecyclerView recyclerView = getBinding().recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().swipeRefresh.setColorSchemeResources(android.R.color.holo_red_dark, android.R.color.holo_green_dark,
                android.R.color.holo_blue_dark, android.R.color.holo_orange_dark);
        // This plain adapter is replaced below by the ConcatAdapter from withLoadStateFooter,
        // which adds a retry footer.
        getBinding().recyclerView.setAdapter(this.adapter);
        // Both observers are bound to the view lifecycle, and they see posts from every row holder.
        this.adapter.enabledState.observe(getViewLifecycleOwner(), new DispatchCallback(this, 10));
        this.adapter.errorState.observe(getViewLifecycleOwner(), new CallbackDispatcher(this, 9));
        PagingDataAdapter pagingAdapter = this.adapter;
        // The footer's retry action calls adapter.retry, which re-runs a failed page load.
        RefreshRatingAction refreshRatingAction = new RefreshRatingAction(this);
        getBinding().recyclerView.setAdapter(pagingAdapter.withLoadStateFooter(new RetryLoadStateAdapter(refreshRatingAction)));
        this.loadStateHandler = new LoadStateHandler(this);
        // The listener uses this fragment's binding, so it is removed in onDestroyView while the
        // adapter lives on.
        this.adapter.addLoadStateListener(this.loadStateHandler);
        // Called last so that binding, adapter and disposable are ready when the first PagingData
        // arrives.
        subscribeRatings();
        // The click opens the delete-all confirmation dialog for this fragment.
        getBinding().primaryButton.setOnClickListener(new DeleteAllClickListener(this, view));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.loadStateHandler != null) {
            this.adapter.removeLoadStateListener(this.loadStateHandler);
            this.loadStateHandler = null;
        }
        if (this.disposable != null) {
            // Disposing stops the PagingData subscription and any requests tracked for this view;
            // onCreateView creates a new container for the next view.
            this.disposable.dispose();
        }
    }

    /**
     * Throws NullPointerException when called before onCreateView has set binding.
     */
    public final OptionsFragmentBinding getBinding() {
        OptionsFragmentBinding optionsFragmentBinding = this.binding;
        if (optionsFragmentBinding != null) {
            return optionsFragmentBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public static final class Companion {
    }
}
