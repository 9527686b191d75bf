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

import com.onesignal.n1_2;
import com.onesignal.v0_2;

import driverrequest.DriversRequestAdapter;
import driverrequest.DriversRequestPagingSource;
import driverrequest.DriversRequestRefreshAction;
import driverrequest.DriversRequestStateObserver;
import driverrequest.DriversRequestViewModel;

import g.g_2;

import app.ui.handlers.RetryLoadStateAdapter;

import m1.c2_2;
import m1.j1;
import m1.k1_2;
import m1.l1_2;
import m1.q0_2;

import app.eventloop.z_2;

import qg.d_2;

import utils.ErrorParser;

/**
 * Screen listing driver requests for one load. It is opened through launch, which passes the load
 * id and the isHamkar flag as intent extras.
 */
public class DriversRequestActivity extends g_2 {

    public static final int NO_FLAGS = 0;
    public DriversRequestBinding binding;
    public DriversRequestViewModel viewModel;
    public ce.a_2 disposables;
    public DriversRequestAdapter adapter;
    public String loadId;
    public Boolean isHamkar;

    public static void launch(Context context, String loadId, Boolean isHamkar) {
        Intent intent = new Intent(context, DriversRequestActivity.class);
        // NEW_TASK together with CLEAR_TASK wipes the existing task, so this screen becomes its
        // only activity and Back leaves the app. NEW_TASK also lets a non-Activity context start
        // it.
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

        G();

        disposables = new ce.a_2();
        loadId = getIntent().getStringExtra("loadId");
        // A missing extra reads as false, so isHamkar is never null after this line.
        isHamkar = getIntent().getBooleanExtra("isHamkar", false);
        // The adapter receives disposables, so the container has to exist before this line.
        adapter = new DriversRequestAdapter(this, isHamkar, disposables);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_drivers_request);
        binding.setHost(this);
        binding.setModel(viewModel);
        binding.swipeRefresh.setColorSchemeResources(android.R.color.holo_green_dark, android.R.color.holo_blue_dark, android.R.color.holo_green_light);

        adapter.z(new DriversRequestStateObserver(this));

        binding.recyclerView.setAdapter(adapter.E(
                new RetryLoadStateAdapter(new DriversRequestRefreshAction(this))
        ));

        loadDrivers();
    }

    // Builds the paged stream of driver requests for the current load and feeds it to the adapter.
    public final void loadDrivers() {
        viewModel.bindings.e(true);
        // Copying the field into a local freezes the id inside the factory lambda. Later changes
        // to loadId do not affect sources built for this stream.
        String id = loadId;
        l1_2 config = new l1_2(1, 10, 10, 48);
        // Each call builds a new paging source for the same load id.
        dg.a_2 sourceFactory = () -> new DriversRequestPagingSource(id);
        d_2 flow = new q0_2<>(sourceFactory instanceof c2_2 ? new j1(sourceFactory) : new k1_2(sourceFactory, null), null, config).f;
        z_2 scope = n1_2.g(viewModel);
        ae.b_2 flowable = v0_2.e(f.b_2.b(flow, -1));
        n1_2.e(flowable, scope);
        oe.a_2 subscriber = new oe.a_2<>(new MultiCallback(this, 5), CallbackDispatcher.INSTANCE);
        flowable.c(subscriber);
        // Every call, including refreshes, adds another subscriber to the same disposables, which
        // onDestroy finishes in one step.
        disposables.a(subscriber);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        disposables.d();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

}
