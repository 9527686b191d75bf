package app.tracking2;

import androidx.lifecycle.MutableLiveData;

import app.dialog2.TrackingLoadDialog;

import co.caldefen.loadowner.base.BaseViewModel;
import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.service.ServiceApi;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

import progress.ProgressDialog;

/**
 * View model of the tracking-request screen (TrackingRequestActivity, activity_tracking_request),
 * named TrackingViewModel by its binding. Holds the typed phone number, the inline error under the
 * phone box, the list's refreshing flag, the "refresh the list" signal (results) and the dialogs
 * and service used to ask a driver for tracking.
 */
public final class TrackingFragment extends BaseViewModel {
    public static final KProperty[] delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(TrackingFragment.class, "phone", "getPhone()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(TrackingFragment.class, "emptyMessage", "getEmptyMessage()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(TrackingFragment.class, "loading", "isRefreshing()Z", 0))
    };
    /** The same property references, under the name DialogActionClickListener reads. */
    public static final KProperty[] properties = delegatedProperties;

    public final ServiceApi serviceApi = LoadOwnerApplication.getApiClient().create(ServiceApi.class);
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final ProgressDialog progressDialog = new ProgressDialog();
    /** Shown when the driver already has an active tracking request (error 2013). */
    public final TrackingLoadDialog loadDialog = new TrackingLoadDialog();
    /** true asks the screen to refresh the list (after a tracking request was submitted). */
    public final MutableLiveData<Boolean> results = new MutableLiveData<>();

    /** The phone number typed into the search box (field 93). */
    public final ObservableFieldProperty phoneDelegate = new ObservableFieldProperty(this);
    /** The inline error text under the phone box (field 27). */
    public final ObservableProperty<String> emptyMessageDelegate = new ObservableProperty<String>("") {
        @Override
        protected void afterChange(KProperty<?> property, String oldValue, String newValue) {
            notifyPropertyChanged(27);
        }
    };
    /** The list's pull-to-refresh spinner (field 79). */
    public final ObservableProperty<Boolean> loading = new ObservableProperty<Boolean>(Boolean.FALSE) {
        @Override
        protected void afterChange(KProperty<?> property, Boolean oldValue, Boolean newValue) {
            notifyPropertyChanged(79);
        }
    };
    private boolean emptyVisible;

    public final String getPhone() {
        return (String) phoneDelegate.getValue(this, delegatedProperties[0]);
    }

    public final void setPhone(String phone) {
        phoneDelegate.setValue(this, delegatedProperties[0], phone);
    }

    public final String getEmptyMessage() {
        return emptyMessageDelegate.getValue(this, delegatedProperties[1]);
    }

    /** Sets the inline error text; setErrorVisible shows or hides it. */
    public final void showError(String message) {
        emptyMessageDelegate.setValue(this, delegatedProperties[1], message);
    }

    public final boolean isEmptyVisible() {
        return emptyVisible;
    }

    public final void setErrorVisible(boolean visible) {
        emptyVisible = visible;
        notifyPropertyChanged(28);
    }

    public final boolean isRefreshing() {
        return loading.getValue(this, delegatedProperties[2]);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
