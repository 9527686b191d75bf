package app.notpublished;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.p_2;
import androidx.lifecycle.j0_2;

import app.binding.NewLoadListBinding;
import app.callback2.DispatchingCallback;
import app.callback2.ViewCallback;
import app.callback3.MultiCallback;
import consumers.ActivityErrorConsumer;
import app.ui.handlers.RetryLoadStateAdapter;
import wiring.CallbackDispatcher;

import ce.a_2;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.helper.NotificationServiceExtension;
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

import session.Session;

/**
 * Lists the owner's loads for a status filter; list, empty, error and loading views follow the
 * adapter's load state.
 */
public class LoadsFragment extends p_2 implements LoadListAdapter.ListListener {
    public static final int DEFAULT_FLAG = 0;
    public a_2 disposables = new a_2();
    public Context context;
    public LoadListState viewModel;
    public LoadListAdapter adapter = new LoadListAdapter();
    public NewLoadListBinding binding;
    public String uncheckedFlag = "unchecked_new_load";
    public String statusFilter = "waiting rejected";
    public LoadErrorHandler errorHandler;
    public FirebaseAnalytics analytics;

    @Override
    public final void L(Context context) {
        super.L(context);
        this.context = context;

    }

    @Override
    public final void M(Bundle savedInstanceState) {
        super.M(savedInstanceState);
    }

    @Override
    public final View N(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (NewLoadListBinding) ViewDataBinding.t(t(), R.layout.fragment_not_published_load, container, false, null);
        return binding.v;
    }

    @Override
    public final void V() {
        U = true;
    }

    @Override
    public final void O() {
        U = true;
        // Subscriptions added by loadLoads are released here when the view goes away.
        if (!disposables.s) {
            disposables.d();
        }
    }

    @Override
    public final void Z(View view) {
        binding.setPresenter(this);
        binding.swipeRefresh.setColorSchemeResources(
                android.R.color.holo_red_dark,
                android.R.color.holo_green_dark,
                android.R.color.holo_blue_dark,
                android.R.color.holo_orange_dark);


        viewModel = ((LoadListState) new j0_2(this).a(LoadListState.class));
        // Must be set before any row is tapped, since LoadItemClickListener casts this listener to
        // LoadsFragment.
        adapter.listener = this;
        // Listens to the flags of the add, edit and detail view models and to notification list
        // refreshes.
        AddNewLoadViewModel.getFlagLiveData().d(D(), new DispatchingCallback(this, 6));
        EditLoadViewModel.getFlagLiveData().d(D(), new ViewCallback(this, 5));
        LoadDetailViewModel.getFlagMutableLiveData().d(D(), new MultiCallback(this, 8));
        NotificationServiceExtension.refreshLoadList().e(new CallbackDispatcher(this, 6));


        final ResetAdapterAction resetAdapterAction = new ResetAdapterAction(this);
        // The retry footer runs ResetAdapterAction.
        adapter.E(new RetryLoadStateAdapter(resetAdapterAction));

        // Must run after viewModel is assigned, because loadLoads writes its loading flag.
        loadLoads("unchecked_new_load", "waiting rejected");

        binding.setAdapter(adapter);
        binding.setPresenter(this);
        binding.setStateModel(viewModel);

        //Follow Adapter Load State
        adapter.z(new LoadStateObserver(this));

        analytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("living_ostan", Session.livingOstan);
        // Logs the tab opening together with the session's living_ostan value.
        analytics.a("opened_published_load_tab", bundle);
    }

    public final void loadLoads(String uncheckedFlag2, String statusFilter2) {
        // The flag is cleared again right after subscribing, not when a page arrives; page
        // progress shows through the adapter's load state.
        viewModel.loading.b(LoadListState.properties[0], Boolean.TRUE);
        // Each call replaces errorHandler with a new handler.
        LoadErrorHandler handler = errorHandler = new LoadErrorHandler(this);
        l1_2 config = new l1_2(1, 0, 10, 50);
        // The provider builds a fresh LoadsPageLoader for this owner type and status filter
        // whenever the pager asks.
        LoadsLoaderProvider provider = new LoadsLoaderProvider(uncheckedFlag2, statusFilter2, handler);

        // Page through the loads and keep the subscription until the fragment is torn down
        disposables.a(n1_2.e(v0_2.e(f.b_2.b(new q0_2<>((Object) provider instanceof c2_2 ? new j1(provider) : new k1_2(provider, null), null, config).f, -1)), n1_2.g(viewModel)).b(new ActivityErrorConsumer(this, 13)));
        viewModel.loading.b(LoadListState.properties[0], Boolean.FALSE);
    }
}
