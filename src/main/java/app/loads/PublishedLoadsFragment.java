package app.loads;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.p_2;
import androidx.lifecycle.j0_2;

import app.binding.ButtonsRefreshBinding;
import app.callbacks2.CallbackHandler;
import app.callbacks2.PagingDataCallback;
import app.callback2.DispatchingCallback;
import app.callback2.UiCallbackDispatcher;
import app.callback2.ViewCallback;
import app.session.Session;
import app.ui.handlers.RetryLoadStateAdapter;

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

/**
 * Paged list of published loads, reloaded when flags from other screens change.
 */
public class PublishedLoadsFragment extends p_2 implements
        CurrentLoadsAdapter.AdapterListener {
    public PublishedLoadsViewModel viewModel;
    public ce.a_2 loader;
    public ButtonsRefreshBinding fragmentBinding;
    public LoadErrorHandler errorHandler;
    /**
     * Created with the fragment, so this one adapter is kept when the view is rebuilt.
     */
    public CurrentLoadsAdapter adapter = new CurrentLoadsAdapter();

    public Context context;

    public String newLoadTag = "new_load";
    public String publishedTag = "published";
    public FirebaseAnalytics analytics;

    @Override
    public final View N(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        fragmentBinding = (ButtonsRefreshBinding) ViewDataBinding.t(t(),
                co.caldefen.loadowner.R.layout.fragment_published_load, container, false, null);
        return fragmentBinding.v;
    }

    @Override
    public final void O() {
        super.U = true;
        // loader is assigned in Z, so this relies on Z having run first.
        if (!loader.s) loader.d();
    }

    @Override
    public final void Z(@NonNull View view) {
        fragmentBinding.setFragment(this);
        fragmentBinding.refreshLayout.setColorSchemeResources(android.R.color.holo_red_dark,
                android.R.color.holo_green_dark,
                android.R.color.holo_blue_dark,
                android.R.color.holo_orange_dark
        );
        viewModel = new j0_2(this).a(PublishedLoadsViewModel.class);
        // A new loader on every call of Z; requestLoads hands the paging stream to it.
        loader = new ce.a_2();
        adapter.listener = this;

        // Each flag observer is tied to D() and registered again on every call of Z.
        AddNewLoadViewModel.getFlagMutableLiveData()
                .d(this.D(),
                        new CallbackHandler(this, 8)
                );

        EditLoadViewModel.getFlagLiveData()
                .d(this.D(),
                        new UiCallbackDispatcher(this, 6)
                );

        NotificationServiceExtension.refreshLoadList()
                .d(this.D(),
                        new DispatchingCallback(this, 7)
                );
        LoadDetailViewModel.getFlagMutableLiveData()
                .d(this.D(),
                        new ViewCallback(this, 6)
                );

        // Attached before requestLoads so the retry footer refreshes this same adapter.
        adapter.E(new RetryLoadStateAdapter(new AdapterRefreshAction(this)));
        // Same values as newLoadTag and publishedTag.
        requestLoads("new_load", "published");
        fragmentBinding.setAdapter(adapter);

        fragmentBinding.setFragment(this);
        fragmentBinding.setViewModel(viewModel);
        adapter.z(new LoadStateObserver(this));

        // context comes from L; analytics needs it to be set by now.
        analytics = FirebaseAnalytics.getInstance(context);

        Bundle bundle = new Bundle();
        // A null livingProvince is stored as a null value in the bundle.
        bundle.putString("living_ostan", Session.livingProvince);
        analytics.a("opened_published_load_tab", bundle);
    }

    public final void requestLoads(String newLoadString, String publishedString) {
        // The loading flag is set here and cleared again at the end of this method.
        viewModel.loading.b(PublishedLoadsViewModel.delegatedProperties[0], true);

        // Each request replaces the previous error handler.
        errorHandler = new LoadErrorHandler(this);
        ce.a_2 loader = this.loader;

        PublishedLoadsViewModel loadsViewModel = this.viewModel;
        // The last constructor argument is five pages: 10 × 5 = 50.
        int pageSize = 10;

        l1_2 b = new l1_2(
                1,
                0,
                pageSize,
                pageSize * 5
        );

        // Argument order is tag, then status; the data source receives them as token and
        // loadStatus.
        LoadDataSourceFactory factory = new LoadDataSourceFactory(
                newLoadString,
                publishedString,
                errorHandler);

        // Wrap the factory the same way the pager does for plain and suspending factories
        loader.a(n1_2
                .e(v0_2
                                .e(f.b_2.b(new q0_2<>(
                                        (Object) factory instanceof c2_2 ? new j1(factory) : new k1_2(factory, null),
                                        null,
                                        b).f, -1)),
                        n1_2.g(loadsViewModel)
                ).b(new PagingDataCallback(this, 8)));
        this.viewModel.loading.b(PublishedLoadsViewModel.delegatedProperties[0], false);
    }

    @Override
    public final void L(Context context) {
        super.L(context);
        // Kept for the analytics instance and for error dialogs shown by LoadErrorHandler.
        this.context = context;
    }

    @Override
    public final void M(Bundle bundle) {
        super.M(bundle);
    }
}
