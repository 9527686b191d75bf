/*
 * Backs the driver coworker screens: it adds a coworker by identifier through the REST service,
 * streams the coworker list in pages, and holds an observable swipeRefresh flag for data binding.
 * The flag lives in a SwipeRefreshProperty delegate, reached through a property reference built
 * once in the static block, and every change is pushed to bound views through ObservableHelper.
 */
package co.caldefen.loadowner.ui.coworker.drivercoworker;

import androidx.annotation.Keep;
import androidx.databinding.Observable;

import co.caldefen.loadowner.base.BaseViewModel;
import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.response.ResAddCoworker;
import co.caldefen.loadowner.data.network.response.ResultItem;
import co.caldefen.loadowner.data.network.service.ServiceApi;

import androidx.paging.rxjava2.PagingRx;
import kotlinx.coroutines.rx2.RxConvertKt;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.properties.ReadWriteProperty;

import java.util.Objects;

import kotlin.reflect.KProperty;

import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.coroutines.EmptyCoroutineContext;

import observable.ObservableHelper;

@Keep
public final class DriverCoworkerViewModel extends BaseViewModel {
    public static final KProperty<Object>[] $$delegatedProperties;

    static {
        // Mirrors a delegated property: the single KProperty for swipeRefresh is passed to the
        // delegate on every get and set, so index 0 must match the reads and writes below.
        KProperty[] properties = new KProperty[1];
        MutablePropertyReference1Impl swipeRefreshReference = new MutablePropertyReference1Impl(
                DriverCoworkerViewModel.class, "swipeRefresh", "getSwipeRefresh()Z", 0);
        properties[0] = Reflection.mutableProperty1(swipeRefreshReference);
        $$delegatedProperties = properties;
    }

    private final ReadWriteProperty swipeRefreshProperty;

    public DriverCoworkerViewModel() {
        swipeRefreshProperty = new SwipeRefreshProperty(this);
    }

    /**
     * The request runs on the io scheduler and no observeOn follows, so subscribers receive the
     * response on a background thread unless they switch threads themselves; the map step returns
     * the response unchanged.
     */
    public final io.reactivex.Single<ResAddCoworker> addNewCoworker(String identify) {
        return LoadOwnerApplication.getApiClient().create(ServiceApi.class).addNewCoworker(identify)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(DriverCoworkerViewModel::passThrough);
    }

    public final io.reactivex.Flowable<PagingData<ResultItem>> getCoWorkers() {
        // Pages hold 10 items, loading starts 10 items ahead, and there are no placeholders. The
        // factory yields a new source on each invalidation, conflate lets a slow collector skip to
        // the latest PagingData, and cachedIn on the view model scope shares loaded pages with
        // later subscribers until the view model is cleared.
        PagingConfig config = new PagingConfig(10, 10, false);
        CoworkerFactory factory = CoworkerFactory.INSTANCE;
        // Pages coworkers from the coworker paging source and exposes them as a stream
        return PagingRx.cachedIn(RxConvertKt.asFlowable(FlowKt.conflate(new Pager<Integer, ResultItem>(config, null, factory).getFlow()),
                EmptyCoroutineContext.INSTANCE), ViewModelKt.getViewModelScope(this));
    }

    public static ResAddCoworker passThrough(ResAddCoworker addCoworker) {
        return addCoworker;
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        ObservableHelper.addOnPropertyChangedCallback(this, onPropertyChangedCallback);
    }

    public final boolean getSwipeRefresh() {
        // Starts as false, the value SwipeRefreshProperty is created with.
        return (Boolean) swipeRefreshProperty.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public void notifyChange() {
        ObservableHelper.notifyChange(this);
    }

    @Override
    public void notifyPropertyChanged(int i) {
        ObservableHelper.notifyPropertyChanged(this, i);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        ObservableHelper.removeOnPropertyChangedCallback(this, onPropertyChangedCallback);
    }

    public final void setSwipeRefresh(boolean z) {
        swipeRefreshProperty.setValue(this, $$delegatedProperties[0], z);
    }
}
