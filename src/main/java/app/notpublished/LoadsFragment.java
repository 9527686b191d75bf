/*
 * Hosts the paged list of the owner's loads: onViewCreated wires the view model, binding, flag
 * observers and the adapter with a retry footer, then loadLoads starts paging for the current flag
 * and status filter. loadLoads builds a Pager whose source comes from LoadsLoaderProvider, and its
 * RxJava stream is cached in the view model scope and subscribed into the disposable set cleared
 * in onDestroy. LoadStateObserver and LoadErrorHandler read this fragment's binding, adapter and
 * context, so these must be set before loading starts.
 */
package app.notpublished;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.binding.NewLoadListBinding;
import app.callback2.DispatchingCallback;
import app.callback2.ViewCallback;
import app.callback3.MultiCallback;
import consumers.ActivityErrorConsumer;
import app.ui.handlers.RetryLoadStateAdapter;
import app.ui.wiring.CallbackDispatcher;

import io.reactivex.disposables.CompositeDisposable;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.helper.NotificationServiceExtension;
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

import session.Session;
import ui.filter.FilterLoadDialogFragment;

public class LoadsFragment extends Fragment implements LoadListAdapter.ListListener {
    public static final int DEFAULT_FLAG = 0;
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set in onAttach; LoadErrorHandler and the analytics call read it, so it is null before
     * attach.
     */
    public Context context;
    public LoadListState viewModel;
    public LoadListAdapter adapter = new LoadListAdapter();
    public NewLoadListBinding binding;
    public String uncheckedFlag = "unchecked_new_load";
    /**
     * Defaults match the first load in onViewCreated; applyStatusFilter replaces statusFilter and
     * reuses uncheckedFlag.
     */
    public String statusFilter = "waiting rejected";
    public LoadErrorHandler errorHandler;
    public FirebaseAnalytics analytics;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (NewLoadListBinding) androidx.databinding.DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_not_published_load, container, false, null);
        return binding.getRoot();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (!disposables.isDisposed()) {
            disposables.clear();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        binding.setPresenter(this);
        binding.swipeRefresh.setColorSchemeResources(
                android.R.color.holo_red_dark,
                android.R.color.holo_green_dark,
                android.R.color.holo_blue_dark,
                android.R.color.holo_orange_dark);


        viewModel = ((LoadListState) new ViewModelProvider(this).get(LoadListState.class));
        adapter.listener = this;
        // These observers follow the view lifecycle, so they stop when the view is destroyed and
        // are added again on the next onViewCreated.
        AddNewLoadViewModel.getFlagLiveData().observe(getViewLifecycleOwner(), new DispatchingCallback(this, 6));
        EditLoadViewModel.getFlagLiveData().observe(getViewLifecycleOwner(), new ViewCallback(this, 5));
        LoadDetailViewModel.getFlagMutableLiveData().observe(getViewLifecycleOwner(), new MultiCallback(this, 8));
        NotificationServiceExtension.refreshLoadList().observe(getViewLifecycleOwner(), new CallbackDispatcher(this, 6));


        final ResetAdapterAction resetAdapterAction = new ResetAdapterAction(this);
        adapter.withLoadStateFooter(new RetryLoadStateAdapter(resetAdapterAction));

        // Must come after the view model is obtained, since loadLoads writes its loading flag.
        loadLoads("unchecked_new_load", "waiting rejected");

        binding.setAdapter(adapter);
        binding.setPresenter(this);
        binding.setStateModel(viewModel);
        // The binding sets the bare adapter on its first pass: run it first, then show the footer.
        binding.executePendingBindings();
        // The footer adapter is built with ResetAdapterAction, which calls the adapter's retry.
        binding.recyclerView.setAdapter(adapter.withLoadStateFooter(new RetryLoadStateAdapter(resetAdapterAction)));

        //Follow Adapter Load State
        adapter.addLoadStateListener(new LoadStateObserver(this));
        // The status filter chooses which of the owner's submitted loads this list shows.
        view.findViewById(R.id.btn_status_filter).setOnClickListener(button -> showStatusFilter());

        // Uses the context stored in onAttach; the event carries Session.livingOstan as a
        // parameter.
        analytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("living_ostan", Session.livingOstan);
        analytics.logEvent("opened_published_load_tab", bundle);
    }

    public final void loadLoads(String uncheckedFlag2, String statusFilter2) {
        viewModel.loading.setValue(viewModel, LoadListState.properties[0], Boolean.TRUE);
        LoadErrorHandler handler = errorHandler = new LoadErrorHandler(this);
        // Page size 10, prefetch distance 10, no placeholders, first load 10 and at most 50 items
        // kept; 50 meets the paging rule of at least page size plus twice the prefetch distance,
        // 10 + 2 × 10 = 30.
        PagingConfig config = new PagingConfig(10, 10, false, 10, 50);
        // The provider gives the Pager a fresh page loader for this flag and status on each
        // refresh; the flow is conflated and turned into a Flowable, and each call adds another
        // subscription to the set cleared in onDestroy.
        LoadsLoaderProvider provider = new LoadsLoaderProvider(uncheckedFlag2, statusFilter2, handler);

        // Page through the loads and keep the subscription until the fragment is torn down
        disposables.add(PagingRx.cachedIn(RxConvertKt.asFlowable(FlowKt.conflate(new Pager<>(config, null, provider).getFlow()), EmptyCoroutineContext.INSTANCE), ViewModelKt.getViewModelScope(viewModel)).subscribe(new ActivityErrorConsumer(this, 13)));
        // The flag is reset as soon as the subscription is set up, without waiting for a page.
        viewModel.loading.setValue(viewModel, LoadListState.properties[0], Boolean.FALSE);
    }

    /** Shows the status filter dialog; its choice comes back through applyStatusFilter. */
    public final void showStatusFilter() {
        FilterLoadDialogFragment dialog = new FilterLoadDialogFragment();
        dialog.statusFilter = statusFilter;
        dialog.show(getChildFragmentManager(), "FilterLoadDialogFragment");
    }

    /** Lists the loads with the chosen status ("published" or "waiting rejected") from the first page. */
    public final void applyStatusFilter(String status) {
        statusFilter = status;
        loadLoads(uncheckedFlag, statusFilter);
    }
}
