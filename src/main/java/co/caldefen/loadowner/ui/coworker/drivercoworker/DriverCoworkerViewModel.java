package co.caldefen.loadowner.ui.coworker.drivercoworker;

import androidx.annotation.Keep;
import androidx.databinding.Observable;

import co.caldefen.loadowner.base.BaseViewModel;
import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.response.ResAddCoworker;
import co.caldefen.loadowner.data.network.response.ResultItem;
import co.caldefen.loadowner.data.network.service.ServiceApi;

import com.onesignal.n1_2;
import com.onesignal.v0_2;

import app.attribution.MutablePropertyReference1Impl;
import app.attribution.Reflection;

import gg.ReadWriteProperty;

import java.util.Objects;

import kg.KProperty;

import m1.Pager;
import m1.PagingConfig;
import m1.PagingData;
import m1.c2_2;
import m1.j1;
import m1.k1_2;

import mc.ObservableHelper;

/**
 * Exposes coworker paging and the add-coworker request, plus a bindable swipeRefresh flag backed
 * by a delegated property.
 */
@Keep
public final class DriverCoworkerViewModel extends BaseViewModel {
    public static final KProperty<Object>[] $$delegatedProperties;

    static {
        // Single delegated property; index 0 is the swipeRefresh reference used by both
        // getSwipeRefresh and setSwipeRefresh.
        KProperty[] properties = new KProperty[1];
        MutablePropertyReference1Impl swipeRefreshReference = new MutablePropertyReference1Impl(
                DriverCoworkerViewModel.class, "swipeRefresh", "getSwipeRefresh()Z");
        Objects.requireNonNull(Reflection.a);
        properties[0] = swipeRefreshReference;
        $$delegatedProperties = properties;
    }

    private final ReadWriteProperty swipeRefreshProperty;

    public DriverCoworkerViewModel() {
        // The flag starts false, and every write notifies bindings through SwipeRefreshProperty.
        swipeRefreshProperty = new SwipeRefreshProperty(this);
    }

    /**
     * Sends identify to the add-coworker endpoint; passThrough leaves the response unchanged, so
     * subscribers get the server object itself.
     */
    public final ae.k_2<ResAddCoworker> addNewCoworker(String identify) {
        return LoadOwnerApplication.getApiClient().b(ServiceApi.class).addNewCoworker(identify)
                .g(se.a_2.b)
                .b(DriverCoworkerViewModel::passThrough);
    }

    public final ae.b_2<PagingData<ResultItem>> getCoWorkers() {
        PagingConfig config = new PagingConfig(10, 0, 0, 58);
        // The factory builds a new CoworkerDataSource on every call, so the Pager never reuses a
        // paging source after invalidation.
        CoworkerFactory factory = CoworkerFactory.INSTANCE;
        // Pages coworkers from the coworker paging source and exposes them as a stream
        return n1_2.e(v0_2.e(f.b_2.b(new Pager<>((Object) factory instanceof c2_2 ? new j1(factory) : new k1_2(factory, null),
                null, config).f, -1)), n1_2.g(this));
    }

    /**
     * Identity mapper; keeps the emitted type ResAddCoworker.
     */
    public static ResAddCoworker passThrough(ResAddCoworker addCoworker) {
        return addCoworker;
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        ObservableHelper.a(this, onPropertyChangedCallback);
    }

    public final boolean getSwipeRefresh() {
        // The cast cannot see null: the property starts at FALSE and the setter only takes a
        // primitive.
        return (Boolean) swipeRefreshProperty.a($$delegatedProperties[0]);
    }

    @Override
    public void notifyChange() {
        ObservableHelper.b(this);
    }

    @Override
    public void notifyPropertyChanged(int i) {
        ObservableHelper.d(this, i);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        ObservableHelper.e(this, onPropertyChangedCallback);
    }

    public final void setSwipeRefresh(boolean z) {
        swipeRefreshProperty.b($$delegatedProperties[0], z);
    }
}
