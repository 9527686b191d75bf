/*
 * Holds the add-load form state as a data-binding observable. Each field has a getter and a
 * setter, and most setters call notifyPropertyChanged with a fixed id so that bound views refresh.
 * The constructor fills the contact name and call number from Session and sets the destination
 * city again. All change notifications pass through the four Observable overrides at the end, and
 * each of them forwards to ObservableHelper with this instance. Separately, listDraft builds a
 * paged and cached RxJava stream of draft items tied to this view model's scope, and a static
 * LiveData flag is shared by every instance.
 */
package co.caldefen.loadowner.ui.addnewload;

import io.reactivex.Flowable;

import android.app.Application;

import androidx.annotation.Keep;
import androidx.databinding.Observable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.caldefen.loadowner.base.BaseAndroidViewModel;
import co.caldefen.loadowner.data.network.response.DraftResultItem;
import co.caldefen.loadowner.ui.vehicle.VehicleItem;

import androidx.paging.rxjava2.PagingRx;
import kotlinx.coroutines.rx2.RxConvertKt;

import kotlin.jvm.functions.Function0;

import drafts.DraftSource;

import java.util.ArrayList;
import java.util.List;

import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import observable.ObservableHelper;

import kotlinx.coroutines.flow.Flow;

import session.Session;

@Keep
public class AddNewLoadViewModel extends BaseAndroidViewModel {

    /**
     * Static, so every instance and every caller of the two static getters reach the same flag. It
     * outlives any single view model and starts with no value.
     */
    private static final MutableLiveData<Boolean> flagMutableLiveData = new MutableLiveData<>();
    private String loadingOstan;
    /**
     * Both city fields start with the same fixed text, and the constructor writes that text again
     * for the destination city.
     */
    private String loadingCity = "انتخاب شهر";
    private String driverSafi = "";
    private String destinationOstan;
    private String destinationCity = "انتخاب شهر";
    private String description;
    private String ownerName;
    private String callPhoneNum;
    private List<VehicleItem> vehicle = new ArrayList<>();
    /**
     * Starts at 1. Nothing in this class sets it to anything else except the setter.
     */
    private int safiType = 1;
    private boolean validateDriverSafi;
    private boolean validateDescription;
    private boolean validateDescriptionPhoneNumber;
    /**
     * Boxed Boolean, so the setter accepts null and any reader that unboxes must expect it. Calls
     * start on and SMS starts off.
     */
    private Boolean getCalls = true;
    private Boolean getSms = false;
    /**
     * Both coordinates stay at 0.0 until their setters run.
     */
    private double latitude;
    private double longitude;

    /**
     * Session.phoneNumber and Session.name are read once, here, so later changes to Session do not
     * reach an existing instance.
     */
    public AddNewLoadViewModel(Application application) {
        super(application);
        setCallPhoneNum(Session.phoneNumber);
        setOwnerName(Session.name);
        setDestinationCity("انتخاب شهر");
    }

    public static LiveData<Boolean> getFlagLiveData() {
        return flagMutableLiveData;
    }

    /**
     * Gives out the writable form of the static flag, so any holder can post to it.
     * getFlagLiveData returns the same object typed as read-only.
     */
    public static MutableLiveData<Boolean> getFlagMutableLiveData() {
        return flagMutableLiveData;
    }

    public String getDriverSafi() {
        return driverSafi;
    }

    public void setDriverSafi(String driverSafi) {
        this.driverSafi = driverSafi;
        // Each notifying setter passes its own fixed id. If a property is renamed or an id is
        // changed, the id must still match the one the binding layer uses for that property, or
        // bound views stop refreshing.
        notifyPropertyChanged(24);
    }

    public int getSafiType() {
        return safiType;
    }

    public void setSafiType(int safiType) {
        this.safiType = safiType;
        notifyPropertyChanged(68);
    }

    public String getLoadingOstan() {
        return loadingOstan;
    }

    public void setLoadingOstan(String loadingOstan) {
        this.loadingOstan = loadingOstan;
        notifyPropertyChanged(42);
    }

    public String getLoadingCity() {
        return loadingCity;
    }

    public void setLoadingCity(String loadingCity) {
        this.loadingCity = loadingCity;
        notifyPropertyChanged(41);
    }

    public String getDestinationOstan() {
        return destinationOstan;
    }

    public void setDestinationOstan(String destinationOstan) {
        this.destinationOstan = destinationOstan;
        notifyPropertyChanged(19);
    }

    public String getDestinationCity() {
        return destinationCity;
    }

    public void setDestinationCity(String destinationCity) {
        this.destinationCity = destinationCity;
        notifyPropertyChanged(18);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        notifyPropertyChanged(17);
    }

    public String getOwnerName() {
        return ownerName;
    }

    /**
     * Unlike most setters here, this one and setCallPhoneNum send no change notification, so views
     * bound to these properties are not told of a new value.
     */
    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getCallPhoneNum() {
        return callPhoneNum;
    }

    public void setCallPhoneNum(String callPhoneNum) {
        this.callPhoneNum = callPhoneNum;
    }

    public List<VehicleItem> getVehicle() {
        return vehicle;
    }

    /**
     * Stores the caller's list reference itself. Later changes the caller makes to that list show
     * through getVehicle.
     */
    public void setVehicle(List<VehicleItem> vehicle) {
        this.vehicle = vehicle;
    }

    public boolean isValidateDriverSafi() {
        return validateDriverSafi;
    }

    public void setValidateDriverSafi(boolean validateDriverSafi) {
        this.validateDriverSafi = validateDriverSafi;
        notifyPropertyChanged(96);
    }

    public boolean isValidateDescription() {
        return validateDescription;
    }

    public void setValidateDescription(boolean validateDescription) {
        this.validateDescription = validateDescription;
        notifyPropertyChanged(94);
    }

    public boolean isValidateDescriptionPhoneNumber() {
        return validateDescriptionPhoneNumber;
    }

    public void setValidateDescriptionPhoneNumber(boolean validateDescriptionPhoneNumber) {
        this.validateDescriptionPhoneNumber = validateDescriptionPhoneNumber;
        notifyPropertyChanged(95);
    }

    public Boolean getGetCalls() {
        return getCalls;
    }

    public void setGetCalls(Boolean getCalls) {
        this.getCalls = getCalls;
        notifyPropertyChanged(31);
    }

    public Boolean getGetSms() {
        return getSms;
    }

    public void setGetSms(Boolean getSms) {
        this.getSms = getSms;
        notifyPropertyChanged(32);
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
        notifyPropertyChanged(38);
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
        notifyPropertyChanged(45);
    }

    /**
     * Each call builds a new Pager and therefore a new, independent stream. Calling it twice gives
     * two separate caches.
     */
    public Flowable<PagingData<DraftResultItem>> listDraft() {
        // The arguments are page size 10, prefetch distance 10, placeholders off, initial load 10
        // and at most 48 items kept. Paging requires the maximum to be at least the page size plus
        // twice the prefetch distance: here 10 + 2*10 = 30, and 48 is above that, so construction
        // passes.
        PagingConfig config = new PagingConfig(10, 10, false, 10, 48);
        Function0 sourceFactory = DraftSource::new;
        // The source factory is wrapped according to its kind before the pager is built
        Flow transmission = new Pager<>(config, null, sourceFactory).getFlow();
        CoroutineScope lifeCycleScope = ViewModelKt.getViewModelScope(this);
        // conflate lets a slow subscriber skip intermediate PagingData emissions and receive only
        // the latest one. asFlowable then bridges the coroutine Flow to an RxJava Flowable.
        Flowable result = RxConvertKt.asFlowable(FlowKt.conflate(transmission), EmptyCoroutineContext.INSTANCE);
        // cachedIn keeps the loaded pages in the view model scope. A new subscriber, such as a
        // recreated screen, gets the cached pages instead of triggering a reload, and the cache
        // ends when the view model is cleared.
        result = PagingRx.cachedIn(result, lifeCycleScope);
        return result;
    }

    public interface PropertyCallbackMarker {}

    /**
     * Callbacks registered here are the ones that notifyPropertyChanged and notifyChange reach,
     * because all four overrides pass the same instance to ObservableHelper.
     */
    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        ObservableHelper.addOnPropertyChangedCallback(this, callback);
    }

    @Override
    public void notifyChange() {
        ObservableHelper.notifyChange(this);
    }

    @Override
    public void notifyPropertyChanged(int propertyId) {
        ObservableHelper.notifyPropertyChanged(this, propertyId);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        ObservableHelper.removeOnPropertyChangedCallback(this, callback);
    }
}
