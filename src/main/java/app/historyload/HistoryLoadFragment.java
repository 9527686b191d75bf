/*
 * Shows the list of past loads with optional vehicle, origin and destination filters. onCreateView
 * inflates the layout and builds the title prefix. onViewCreated then creates the view model, a
 * fresh disposable container and the adapter, starts the first load and wires the adapter with a
 * retry footer. loadHistoryLoads turns the current filter fields into a source factory and a
 * paging stream, and disposes the previous stream. updateTitle reloads the list and sets a title
 * that names the active filters. Both need viewModel and disposables, so neither may run before
 * onViewCreated, and updateTitle also needs filterDialog to be set.
 */
package app.historyload;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.binding.RefreshListBinding;
import app.callback2.RequestCallbackDispatcher;
import app.callbacks2.CallbackHandler2;
import app.callbacks2.ErrorConsumer;
import app.loads2.FragmentErrorHandler;
import app.support.CallbackDispatcher;
import app.ui.handlers.RetryLoadStateAdapter;

import co.caldefen.loadowner.ui.addnewload.AddNewLoadViewModel;
import co.caldefen.loadowner.ui.editload.EditLoadViewModel;
import co.caldefen.loadowner.ui.filter.HistoryVehicleItem;
import co.caldefen.loadowner.ui.vehicle.VehicleItem;

import coworker.ui.LoadStateObserver;
import coworker.ui.RefreshAction;

import com.google.firebase.analytics.FirebaseAnalytics;
import androidx.paging.rxjava2.PagingRx;
import kotlinx.coroutines.rx2.RxConvertKt;

import io.reactivex.Flowable;

import ui.filter.HistoryLoadDialogFragment;

import session.Session;

import java.util.ArrayList;
import java.util.List;

import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.coroutines.EmptyCoroutineContext;

public class HistoryLoadFragment extends Fragment implements HistoryLoadDialogFragment.ResultListener, HistoryLoadDialogFragment.ParentCallback {

    public static final int INITIAL_PAGE = 0;
    public HistoryLoadDialogFragment filterDialog;
    public HistoryLoadAdapter adapter;
    public Context context;
    /**
     * An empty list means no vehicle filter; loadHistoryLoads passes null to the factory in that
     * case.
     */
    public List<HistoryVehicleItem> historyVehicles = new ArrayList<HistoryVehicleItem>();
    public String originDetail, destinationDetail;
    /**
     * Read by loadHistoryLoads for the request and by updateTitle for the title; null means that
     * filter is not set.
     */
    public String originFilter, destinationFilter;
    public List<VehicleItem> vehicles = new ArrayList<VehicleItem>();
    public HistoryLoadViewModel viewModel;
    public FragmentErrorHandler errorCallback;
    public String title;
    public FirebaseAnalytics analytics;
    /**
     * Holds the one live paging subscription; it is cleared on each reload and replaced in
     * onViewCreated.
     */
    public io.reactivex.disposables.CompositeDisposable disposables;
    public RefreshListBinding binding;
    /** Target of the error layout's button: retries the page load that failed. */
    public final Navigator navigator = new Navigator();

    public final class Navigator {
        public void navigate() {
            adapter.retry();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflates with the fragment's own inflater, not the one passed in, and does not attach to
        // the container.
        binding = (RefreshListBinding) androidx.databinding.DataBindingUtil.inflate(getLayoutInflater(), co.caldefen.loadowner.R.layout.fragment_history_load, container, false, null);
        // Prefix that updateTitle and onViewCreated put in front of every title, as font markup.
        title = colorText("فیلتر کردن  ", "#000000");

        Window window = requireActivity().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Changes the host activity's window, so clearing the translucent status flag lasts beyond
        // this fragment's view.
        params.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        window.setAttributes(params);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Disposes every subscription added by loadHistoryLoads. disposables is first assigned in
        // onViewCreated.
        if (disposables != null) {
            disposables.clear();
        }


    }

    /**
     * Each call builds a new source factory and a new subscription, and disposes the earlier one.
     */
    public final void loadHistoryLoads() {
        // clear disposes the previous paging subscription but leaves the container usable, so the
        // earlier stream stops feeding the adapter before the new one starts.
        disposables.clear();

        // Marks the list as refreshing through the view model's first delegated property.
        viewModel.refreshing.setValue(viewModel, HistoryLoadViewModel.delegatedProperties[0], Boolean.TRUE);
        errorCallback = new FragmentErrorHandler(HistoryLoadFragment.this, 1);

        // The factory is handed to a Pager with page size 10, prefetch distance 10, no
        // placeholders, an initial load of 10 and at most 50 items kept (five pages); the flow is
        // conflated, turned into an Rx Flowable and cached in the view model's scope before it is
        // subscribed.
        HistoryLoadSourceFactory factory = new HistoryLoadSourceFactory(historyVehicles.size() > 0 ? historyVehicles : null, originFilter, originDetail, destinationFilter, destinationDetail, errorCallback);

        // the pager wraps the source factory before it builds the paging stream
        Flowable pagingData = PagingRx.cachedIn(RxConvertKt.asFlowable(FlowKt.conflate(new Pager(
                new PagingConfig(10, 10, false, 10, 50), null,
                factory).getFlow()), EmptyCoroutineContext.INSTANCE), ViewModelKt.getViewModelScope(viewModel));
        // Kept so that onDestroy can dispose it.
        disposables.add(pagingData.subscribe(new CallbackDispatcher(this, 6), ErrorConsumer.INSTANCE));
    }


    /**
     * Reloads before it picks a title summary, so every call also restarts paging. Every branch
     * dismisses filterDialog.
     */
    public final void updateTitle() {
        loadHistoryLoads();

        String summary;

        // With an empty vehicle list, destination alone gives "destination", origin alone gives
        // "origin", both give "origin_destination" and neither gives "all".
        if (historyVehicles == null && destinationFilter == null && originFilter == null) {
            filterDialog.dismiss();

            summary = "all";
        } else if (historyVehicles != null && historyVehicles.size() <= 0 && destinationFilter != null && originFilter == null) {
            filterDialog.dismiss();

            summary = "destination";
        } else if (historyVehicles != null && historyVehicles.size() <= 0 && destinationFilter == null && originFilter != null) {
            filterDialog.dismiss();

            summary = "origin";
        } else if (historyVehicles != null && historyVehicles.size() <= 0 && destinationFilter != null) {
            filterDialog.dismiss();

            summary = "origin_destination";
        } else if (historyVehicles != null && historyVehicles.size() <= 0) {
            filterDialog.dismiss();

            summary = "all";
        } else if (historyVehicles != null && destinationFilter != null && originFilter != null) {
            filterDialog.dismiss();

            summary = "all_filter";
        } else if (historyVehicles != null && destinationFilter == null && originFilter == null) {
            filterDialog.dismiss();

            summary = "vehicle";
        } else if (historyVehicles != null && destinationFilter != null) {
            filterDialog.dismiss();

            summary = "destination_vehicle";
        } else if (historyVehicles != null) {
            filterDialog.dismiss();

            summary = "origin_vehicle";
        } else {
            filterDialog.dismiss();

            summary = "all";
        }


        // Each summary chosen above has a case. %S upper-cases its argument, and the vehicle
        // figure is the number of list entries, so two selected vehicles show as 2.
        switch (summary) {
            case "all":
                viewModel.setTitle(title + colorText(" ( همه ) ", "#0D8D41"));
                break;
            case "vehicle":
                viewModel.setTitle(title + colorText(String.format("( ماشین %S )", historyVehicles.size()), "#0D8D41"));
                break;
            case "all_filter":
                viewModel.setTitle(title + colorText(String.format("( مبدا %S , مقصد %S , تریلی %S نوع )", originFilter, destinationFilter, historyVehicles.size()), "#0D8D41"));
                break;
            case "origin_vehicle":
                viewModel.setTitle(title + colorText(String.format("( مبدا %S , تریلی %S نوع )", originFilter, historyVehicles.size()), "#0D8D41"));
                break;
            case "destination_vehicle":
                viewModel.setTitle(title + colorText(String.format("( مقصد %S , تریلی %S نوع )", destinationFilter, historyVehicles.size()), "#0D8D41"));
                break;
            case "origin":
                viewModel.setTitle(title + colorText(String.format("( مبدا %S )", originFilter), "#0D8D41"));
                break;
            case "destination":
                viewModel.setTitle(title + colorText(String.format("( مقصد %S )", destinationFilter), "#0D8D41"));
                break;
            case "origin_destination":
                viewModel.setTitle(title + colorText(String.format("(مبدا %S , مقصد %S )", originFilter, destinationFilter), "#0D8D41"));
                break;

        }

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Kept for the analytics instance created in onViewCreated.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to this fragment, so the same view model survives a recreation of the view.
        viewModel = new ViewModelProvider(this).get(HistoryLoadViewModel.class);
        viewModel.setTitle(title + colorText(" ( همه ) ", "#0D8D41"));
        // A disposed CompositeDisposable disposes anything later added to it, so a recreated view
        // needs a fresh container before loadHistoryLoads subscribes.
        if (disposables != null) {
            disposables.dispose();
        }
        disposables = new io.reactivex.disposables.CompositeDisposable();
        adapter = new HistoryLoadAdapter();

        // Both observers are bound to the view lifecycle and are removed when the view is
        // destroyed.
        AddNewLoadViewModel.getFlagMutableLiveData().observe(getViewLifecycleOwner(), new CallbackHandler2(this, 9));
        EditLoadViewModel.getFlagLiveData().observe(getViewLifecycleOwner(), new RequestCallbackDispatcher(this, 9));
        // Runs after adapter is created, because the paging subscription feeds data into it.
        loadHistoryLoads();


        binding.setAdapter(adapter);
        binding.setFragment(this);
        binding.setViewModel(viewModel);
        binding.swipeRefresh.setColorSchemeResources(android.R.color.holo_green_dark, android.R.color.holo_blue_dark, android.R.color.holo_green_light);
        adapter.addLoadStateListener(new LoadStateObserver(this, 1));
        // The binding sets the bare adapter on its first pass: run it first, then add the footer.
        binding.executePendingBindings();
        binding.recyclerView.setAdapter(adapter.withLoadStateFooter(new RetryLoadStateAdapter(new RefreshAction(this, 1))));


        analytics = FirebaseAnalytics.getInstance(context);

        Bundle bundle = new Bundle();
        // Records the session's stored value as a parameter of the tab-opened event.
        bundle.putString("living_ostan", Session.livingOstan);
        analytics.logEvent("opened_history_load_tab", bundle);
    }


    /**
     * Wraps text in a font tag with the color left unquoted; for example, colorText("x",
     * "#000000") returns "<font color=#000000>x</font>".
     */
    public final String colorText(String summary, String color) {
        return "<font color=" + color + ">" + summary + "</font>";
    }

    /**
     * Keeps both lists by reference only when both are non-null and non-empty; otherwise both
     * become new empty lists. It does not reload, so updateTitle or loadHistoryLoads must run to
     * apply the change.
     */
    public void setFilters(List<HistoryVehicleItem> vehicles, List<VehicleItem> vehicleFilter) {
        if (vehicles != null && vehicleFilter != null) {
            if (vehicles.size() > 0 && vehicleFilter.size() > 0) {
                this.historyVehicles = vehicles;
                this.vehicles = vehicleFilter;
            } else {
                this.historyVehicles = new ArrayList<HistoryVehicleItem>();
                this.vehicles = new ArrayList<VehicleItem>();
            }
        } else {
            this.historyVehicles = new ArrayList<HistoryVehicleItem>();
            this.vehicles = new ArrayList<VehicleItem>();
        }


    }



}
