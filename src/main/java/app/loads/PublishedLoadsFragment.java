/*
 * Fragment that lists published loads through paging, with pull-to-refresh, a retry footer and
 * views driven by load state. onAttach stores the context and onCreateView inflates the binding.
 * onViewCreated then sets up the view model, a fresh disposable container, four flag observers,
 * the adapter with its footer, the load-state listener and an analytics event. requestLoads builds
 * a pager over LoadDataSourceFactory and subscribes to its cached stream through loader, which
 * onDestroy clears. viewModel and loader must exist before requestLoads runs.
 */
package app.loads;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.binding.ButtonsRefreshBinding;
import app.callbacks2.CallbackHandler;
import app.callbacks2.CallbackDispatcher;
import app.callback2.DispatchingCallback;
import app.callback2.UiCallbackDispatcher;
import app.callback2.ViewCallback;
import session.Session;
import app.ui.handlers.RetryLoadStateAdapter;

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

public class PublishedLoadsFragment extends Fragment implements
        CurrentLoadsAdapter.AdapterListener {
    public PublishedLoadsViewModel viewModel;
    /**
     * Holds the single paging subscription; requestLoads clears it before adding a new one.
     */
    public io.reactivex.disposables.CompositeDisposable loader;
    public ButtonsRefreshBinding fragmentBinding;
    /**
     * Replaced on every requestLoads call and passed into the data source factory.
     */
    public LoadErrorHandler errorHandler;
    /**
     * Created with the fragment, so the adapter and its paged data outlive a recreated view.
     */
    public CurrentLoadsAdapter adapter = new CurrentLoadsAdapter();
    /**
     * Kept so a recreated view can remove the previous listener before adding a new one.
     */
    private LoadStateObserver loadStateObserver;

    /**
     * Null until onAttach runs.
     */
    public Context context;

    /**
     * newLoadTag and publishedTag become the data source's token and status when
     * loadPublishedLoads runs.
     */
    public String newLoadTag = "new_load";
    public String publishedTag = "published";
    public FirebaseAnalytics analytics;
    /** Read by the refresh-flag observers; the list always restarts from its first page. */
    public static final int initialPage = 0;
    public int currentPage = initialPage;
    public int pageSize = 10;
    /** Target of the error layout's button: retries the page load that failed. */
    public final Navigator navigator = new Navigator();

    public final class Navigator {
        public void navigate() {
            adapter.retry();
        }
    }

    /** Pull-to-refresh: requests the published loads again from the first page. */
    public final void loadPublishedLoads(int page, int size) {
        // Reads the tag fields, while onViewCreated passes the same values as literal strings.
        requestLoads(newLoadTag, publishedTag);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        fragmentBinding = (ButtonsRefreshBinding) androidx.databinding.DataBindingUtil.inflate(getLayoutInflater(),
                co.caldefen.loadowner.R.layout.fragment_published_load, container, false, null);
        return fragmentBinding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (loader == null) return;
        // loader is assigned in onViewCreated, so this relies on onViewCreated having run first.
        if (!loader.isDisposed()) loader.clear();
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        fragmentBinding.setFragment(this);
        fragmentBinding.refreshLayout.setColorSchemeResources(android.R.color.holo_red_dark,
                android.R.color.holo_green_dark,
                android.R.color.holo_blue_dark,
                android.R.color.holo_orange_dark
        );
        // Scoped to this fragment, so the view model survives view recreation but not the fragment
        // itself.
        viewModel = new ViewModelProvider(this).get(PublishedLoadsViewModel.class);
        // A new loader on every call of onViewCreated; requestLoads hands the paging stream to it.
        if (loader != null) loader.clear();
        loader = new io.reactivex.disposables.CompositeDisposable();
        // Set before any row can be clicked, because LoadStatusClickListener casts this value back
        // to the fragment.
        adapter.listener = this;

        // Each flag observer is tied to getViewLifecycleOwner() and registered again on every call of onViewCreated.
        AddNewLoadViewModel.getFlagMutableLiveData()
                .observe(this.getViewLifecycleOwner(),
                        new CallbackHandler(this, 8)
                );

        EditLoadViewModel.getFlagLiveData()
                .observe(this.getViewLifecycleOwner(),
                        new UiCallbackDispatcher(this, 6)
                );

        NotificationServiceExtension.refreshLoadList()
                .observe(this.getViewLifecycleOwner(),
                        new DispatchingCallback(this, 7)
                );
        LoadDetailViewModel.getFlagMutableLiveData()
                .observe(this.getViewLifecycleOwner(),
                        new ViewCallback(this, 6)
                );

        adapter.withLoadStateFooter(new RetryLoadStateAdapter(new AdapterRefreshAction(this)));
        // Runs only after viewModel and loader are assigned, because requestLoads uses both.
        requestLoads("new_load", "published");
        fragmentBinding.setAdapter(adapter);

        fragmentBinding.setFragment(this);
        fragmentBinding.setViewModel(viewModel);
        // The binding sets the bare adapter on its first pass: run it first, then show the footer.
        fragmentBinding.executePendingBindings();
        fragmentBinding.itemList.setAdapter(adapter.withLoadStateFooter(new RetryLoadStateAdapter(new AdapterRefreshAction(this))));
        // Removing the old listener first keeps one LoadStateObserver registered on the adapter
        // across view recreations.
        if (loadStateObserver != null) adapter.removeLoadStateListener(loadStateObserver);
        loadStateObserver = new LoadStateObserver(this);
        adapter.addLoadStateListener(loadStateObserver);

        // context comes from onAttach; analytics needs it to be set by now.
        analytics = FirebaseAnalytics.getInstance(context);

        Bundle bundle = new Bundle();
        bundle.putString("living_ostan", Session.livingOstan);
        // Logged on each view creation, so returning to the tab logs the event again.
        analytics.logEvent("opened_published_load_tab", bundle);
    }

    public final void requestLoads(String newLoadString, String publishedString) {
        // Sets loading to true through the view model's delegated property. It goes back to false
        // at the end of this method, right after subscribing, not when data arrives.
        viewModel.loading.setValue(viewModel, PublishedLoadsViewModel.delegatedProperties[0], true);

        errorHandler = new LoadErrorHandler(this);
        io.reactivex.disposables.CompositeDisposable loader = this.loader;

        PublishedLoadsViewModel loadsViewModel = this.viewModel;
        int pageSize = 10;

        // Pages hold 10 items, the next page is fetched 10 items from the edge, and placeholders
        // are off. The first load is 10 items, and at most 50 items stay in memory, so older pages
        // are dropped past five pages.
        PagingConfig b = new PagingConfig(
                pageSize,
                pageSize, false,
                pageSize,
                pageSize * 5
        );

        LoadDataSourceFactory factory = new LoadDataSourceFactory(
                newLoadString,
                publishedString,
                errorHandler);

        // A refresh replaces the previous subscription.
        // Wrap the factory the same way the pager does for plain and suspending factories
        loader.clear();
        // The conflated flow hands a slow consumer only the latest PagingData. It is turned into a
        // Flowable and cached in the view model's scope so the data survives view recreation, and
        // each emission goes to a dispatcher built with this fragment.
        loader.add(PagingRx
                .cachedIn(RxConvertKt
                                .asFlowable(FlowKt.conflate(new Pager<>(
                                        b,
                                        null,
                                        factory).getFlow()), EmptyCoroutineContext.INSTANCE),
                        ViewModelKt.getViewModelScope(loadsViewModel)
                ).subscribe(new CallbackDispatcher(this, 8)));
        this.viewModel.loading.setValue(this.viewModel, PublishedLoadsViewModel.delegatedProperties[0], false);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Used later by LoadErrorHandler and by the analytics setup in onViewCreated.
        this.context = context;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
