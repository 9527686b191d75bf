/*
 * Shows the driver requests for one load as a paged list, with pull-to-refresh colors and a retry
 * footer. launch starts the screen in a fresh task and passes the load id and the isHamkar flag.
 * onCreate reads both extras, builds the view model, adapter and data binding, then calls
 * loadDrivers. loadDrivers turns a Paging 3 Pager into an RxJava Flowable cached in the view
 * model's scope and subscribes to it. Every such subscription goes into one CompositeDisposable
 * that onDestroy clears.
 */
package co.caldefen.loadowner.ui.driversRequest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.binding.DriversRequestBinding;

import app.callback3.MultiCallback;

import app.citypicker.CallbackDispatcher;

import co.caldefen.loadowner.R;

import androidx.paging.rxjava2.PagingRx;

import driverrequest.DriversRequestAdapter;
import driverrequest.DriversRequestPagingSource;
import driverrequest.DriversRequestRefreshAction;
import driverrequest.DriversRequestStateObserver;
import driverrequest.DriversRequestViewModel;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.handlers.RetryLoadStateAdapter;

import androidx.paging.Pager;
import androidx.paging.PagingConfig;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import util.ErrorParser;

public class DriversRequestActivity extends AppCompatActivity {

    public static final int NO_FLAGS = 0;
    public DriversRequestBinding binding;
    public DriversRequestViewModel viewModel;
    public io.reactivex.disposables.CompositeDisposable disposables;
    public DriversRequestAdapter adapter;
    public String loadId;
    public Boolean isHamkar;

    public static void launch(Context context, String loadId, Boolean isHamkar) {
        Intent intent = new Intent(context, DriversRequestActivity.class);
        // NEW_TASK together with CLEAR_TASK finishes every activity already in the target task, so
        // this screen becomes its root; NEW_TASK also lets a non-activity Context start it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("loadId", loadId);
        intent.putExtra("notification", true);
        intent.putExtra("isHamkar", isHamkar);
        context.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ErrorParser.setupWindow(getWindow().getDecorView(), this);
        viewModel = new ViewModelProvider(this).get(DriversRequestViewModel.class);

        getSupportFragmentManager();

        disposables = new io.reactivex.disposables.CompositeDisposable();
        loadId = getIntent().getStringExtra("loadId");
        // Read before the adapter is built because the adapter takes the flag in its constructor;
        // a missing extra yields false.
        isHamkar = getIntent().getBooleanExtra("isHamkar", false);
        // The adapter shares the activity's CompositeDisposable, so whatever it registers there is
        // cleared together with the paging subscription in onDestroy.
        adapter = new DriversRequestAdapter(this, isHamkar, disposables);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_drivers_request);
        binding.setHost(this);
        binding.setModel(viewModel);
        binding.swipeRefresh.setColorSchemeResources(android.R.color.holo_green_dark, android.R.color.holo_blue_dark, android.R.color.holo_green_light);

        adapter.addLoadStateListener(new DriversRequestStateObserver(this));

        // withLoadStateFooter wraps the adapter in a ConcatAdapter whose footer follows the append
        // load state, so the RecyclerView holds the wrapper, not the adapter itself.
        binding.recyclerView.setAdapter(adapter.withLoadStateFooter(
                new RetryLoadStateAdapter(new DriversRequestRefreshAction(this))
        ));

        // Called last, after loadId is set and the list is wired, since the stream is built for
        // that id.
        loadDrivers();
    }

    // Builds the paged stream of driver requests for the current load and feeds it to the adapter.
    public final void loadDrivers() {
        // Raises the model's bindings flag before the stream is built.
        viewModel.bindings.set(true);
        String id = loadId;
        // Arguments are pageSize 1, prefetchDistance 10, placeholders off and initialLoadSize 10:
        // the first load asks for 10 items, and each later load asks for one, triggered when fewer
        // than 10 loaded items remain past the visible ones.
        PagingConfig config = new PagingConfig(1, 10, false, 10);
        // Pager calls this factory for each new generation, for example after a refresh, so every
        // generation gets a fresh source; it captures the local id, so a later change to loadId
        // does not reach sources built from this Pager.
        kotlin.jvm.functions.Function0<DriversRequestPagingSource> sourceFactory = () -> new DriversRequestPagingSource(id);
        Flow flow = new Pager(config, null, sourceFactory).getFlow();
        CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
        // conflate keeps only the newest PagingData when the subscriber falls behind, before the
        // flow is converted to a Flowable.
        io.reactivex.Flowable flowable = kotlinx.coroutines.rx2.RxConvertKt.asFlowable(kotlinx.coroutines.flow.FlowKt.conflate(flow), kotlin.coroutines.EmptyCoroutineContext.INSTANCE);
        // cachedIn caches the loaded pages in the view model's scope, so the paging state lasts as
        // long as the view model rather than this subscription.
        flowable = PagingRx.cachedIn(flowable, scope);
        io.reactivex.disposables.Disposable subscriber = flowable.subscribe(new MultiCallback(this, 5), CallbackDispatcher.HANDLER_ZERO);
        // Each call adds another subscription, and none is disposed before onDestroy clears them
        // all.
        disposables.add(subscriber);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // clear disposes every subscription held so far and leaves the container usable.
        disposables.clear();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

}
