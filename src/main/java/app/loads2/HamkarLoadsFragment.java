/*
 * Shows a paged list of published new_hamkar_load items with pull-to-refresh colours and a retry
 * footer. onAttach keeps the context and activity, and onCreateView inflates the layout binding.
 * onViewCreated creates the view model, a fresh CompositeDisposable and the adapter, observes
 * three refresh flags, calls fetchLoads, wires the binding and attaches the adapter, then logs an
 * analytics event. fetchLoads builds a Pager over LoadsSourceFactory, converts it to a cached
 * Flowable in the view model's scope and keeps the subscription in disposables, which onDestroy
 * clears.
 */
package app.loads2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.binding.MessagesBinding;
import app.callback2.LoadStateVisibilityObserver;
import app.callback2.RequestCallbackDispatcher;
import consumers.ActivityErrorConsumer;
import app.callbacks2.CallbackHandler2;
import session.Session;
import app.support.CallbackDispatcher;
import app.ui.handlers.RetryLoadStateAdapter;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.ui.addnewload.AddNewLoadViewModel;
import co.caldefen.loadowner.ui.editload.EditLoadViewModel;
import co.caldefen.loadowner.ui.loaddetail.LoadDetailViewModel;

import com.google.firebase.analytics.FirebaseAnalytics;
import androidx.paging.rxjava2.PagingRx;
import kotlinx.coroutines.rx2.RxConvertKt;

import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.coroutines.EmptyCoroutineContext;

public class HamkarLoadsFragment extends Fragment {

    public Context appContext;
    public FirebaseAnalytics analytics;

    public CurrentLoadsAdapter loadsAdapter;
    public LoadsViewModel viewModel;
    public MessagesBinding binding;
    public io.reactivex.disposables.CompositeDisposable disposables;
    public FragmentErrorHandler errorCallback;
    /** Read by the refresh-flag observers; the list always restarts from its first page. */
    public static final int defaultFlag = 0;
    /** Set on attach; the add button starts the add-load screen from it. */
    public androidx.fragment.app.FragmentActivity activity;
    /** Target of the error layout's button: retries the page load that failed. */
    public final ActionHandler actionHandler = new ActionHandler();

    public final class ActionHandler {
        public void handleSecondaryAction() {
            // loadsAdapter is assigned in onViewCreated; calling this before then throws
            // NullPointerException.
            loadsAdapter.retry();
        }
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the fragment's own inflater rather than the one passed in, and does not attach the
        // view to container; the returned root is added by the fragment system.
        final LayoutInflater layoutInflater = this.getLayoutInflater();
        binding = (MessagesBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.fragment_hamkar_load, container, false, null);
        return binding.getRoot();

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // disposables is only assigned in onViewCreated, so it is null if onViewCreated never ran.
        if (disposables != null) {
            disposables.clear();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        binding.refreshLayout.setColorSchemeResources(
                android.R.color.holo_red_dark,
                android.R.color.holo_green_dark,
                android.R.color.holo_blue_dark,
                android.R.color.holo_orange_dark);

        // Scoped to this fragment, so the same LoadsViewModel is returned again if the view is
        // re-created while the fragment lives.
        viewModel = new ViewModelProvider(this).get(LoadsViewModel.class);
        // On a re-created view, the old subscriptions are disposed before the container is
        // replaced, so the previous paging stream stops.
        if (disposables != null) {
            disposables.clear();
        }
        disposables = new io.reactivex.disposables.CompositeDisposable();
        loadsAdapter = new CurrentLoadsAdapter();

        // Each observer is bound to the view's lifecycle, so it is removed when the view is
        // destroyed and does not pile up across re-creations.
        AddNewLoadViewModel.getFlagMutableLiveData().observe(this.getViewLifecycleOwner(), new ActivityErrorConsumer(this, 8));
        EditLoadViewModel.getFlagLiveData().observe(this.getViewLifecycleOwner(), new CallbackHandler2(this, 5));
        LoadDetailViewModel.getFlagMutableLiveData().observe(this.getViewLifecycleOwner(), new RequestCallbackDispatcher(this, 4));

        // Must run after viewModel and disposables are assigned, because fetchLoads reads both.
        fetchLoads();

        binding.setSecondItem(loadsAdapter);
        binding.setFirstItem(this);
        binding.setThirdItem(viewModel);
        loadsAdapter.addLoadStateListener(new LoadStateVisibilityObserver(this, 1));

        // ClearLoadsAction reads loadsAdapter later, so the adapter must be assigned above before
        // a retry can run.
        // The binding sets the bare adapter on its first pass: run it first, then add the footer.
        binding.executePendingBindings();
        binding.recyclerView.setAdapter(loadsAdapter.withLoadStateFooter(new RetryLoadStateAdapter(new ClearLoadsAction(this))));


        // appContext is set in onAttach, which runs before any view is created.
        analytics = FirebaseAnalytics.getInstance(appContext);
        Bundle params = new Bundle();
        // Session.livingOstan is read at this moment, and a null value is stored as null in the
        // bundle.
        params.putString("living_ostan", Session.livingOstan);
        analytics.logEvent("opened_hamkar_tab", params);
    }

    public final void fetchLoads() {
        // Sets the view model's loading flag to true through its delegated property before the
        // first page is requested.
        this.viewModel.loadingState.setValue(this.viewModel, LoadsViewModel.delegatedProperties[0], Boolean.TRUE);
        // Also kept in errorCallback; the factory passes this same handler to every paging source
        // it builds.
        final FragmentErrorHandler errorHandler = errorCallback = new FragmentErrorHandler(this, 0);
        final io.reactivex.disposables.CompositeDisposable compositeDisposable = disposables;
        final LoadsViewModel viewModel = this.viewModel;
        // Page size 10, prefetch distance 10, no placeholders, initial load 10 and at most 50
        // items kept, so older pages are dropped once more than 50 are loaded.
        final PagingConfig pagingConfig = new PagingConfig(10, 10, false, 10, 50);
        final LoadsSourceFactory sourceFactory = new LoadsSourceFactory(errorHandler);
        // The subscription is added to disposables, so disposing them in onDestroy ends it. Every call to
        // fetchLoads replaces the previous subscription.
        compositeDisposable.clear();
        // conflate keeps only the newest PagingData when the subscriber falls behind, and cachedIn
        // shares the stream in the view model's scope; CallbackDispatcher with type 4 receives
        // each emission.
        compositeDisposable.add(PagingRx.cachedIn(RxConvertKt.asFlowable(FlowKt.conflate(new Pager<>(pagingConfig, null, sourceFactory).getFlow()), EmptyCoroutineContext.INSTANCE), ViewModelKt.getViewModelScope(viewModel)).subscribe(new CallbackDispatcher(this, 4)));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        appContext = context;
        // requireActivity succeeds here because the fragment is already attached to its activity
        // at this point.
        activity = requireActivity();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
