/*
 * Holds the editable fields of one load for data binding. The constructor copies the fields from a
 * ResultLoadItem, replacing the field initializers, and puts defaults in place of a null safi
 * type, safi amount or call and SMS flag. Most setters store the value and call
 * notifyPropertyChanged with a fixed field id. The observable methods hand registration and
 * notification to ObservableHelper, so bound views refresh on those changes. A static LiveData
 * flag is shared by every instance.
 */
package co.caldefen.loadowner.ui.editload;

import androidx.annotation.Keep;
import androidx.databinding.Observable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.caldefen.loadowner.base.BaseViewModel;
import co.caldefen.loadowner.data.network.response.ResultLoadItem;

import observable.ObservableHelper;

@Keep
public class EditLoadViewModel extends BaseViewModel {
    private double latitude;
    private double longitude;
    private String loadingOstan;
    private String loadingCity = "انتخاب شهر";
    private String destinationCity = "انتخاب شهر";
    private String destinationOstan;
    private String vehicle = "";
    private String barbar = "";
    private String driverSafi = "0";
    private String description;
    private boolean validateDriverSafi;
    private boolean validateDescription;
    private int safiType = 0;
    private String ownerName;
    private String objectId;
    private Boolean getCalls;
    private Boolean getSms;
    private String callPhoneNum;
    public io.reactivex.disposables.CompositeDisposable disposable;


    /**
     * Static, so every instance and every caller of the two getters share this one object, which
     * outlives any single view model.
     */
    final private static MutableLiveData<Boolean> flagMutableLiveData = new MutableLiveData<>();

    /**
     * loadItem is dereferenced at once, so a null item fails here.
     */
    public EditLoadViewModel(ResultLoadItem loadItem) {
        this.loadingCity = loadItem.getLoadingCity();
        this.loadingOstan = loadItem.getLoadingOstan();
        this.destinationCity = loadItem.getDestinationCity();
        this.destinationOstan = loadItem.getDestinationOstan();
        this.vehicle = loadItem.getVehicle();
        this.barbar = loadItem.getBarbar();
        // A null safiType keeps the default 0.
        if (loadItem.getSafiType() != null)
            this.safiType = loadItem.getSafiType();
        // A null amount becomes 1, unlike the 0 the field starts with; when a load item exists,
        // the activity then replaces this value with its own formatted one.
        this.driverSafi = loadItem.getDriverSafi() != null ? String.valueOf(loadItem.getDriverSafi()) : "1";
        this.description = loadItem.getDesc();
        // Null call and SMS flags become false, so both values start non-null.
        this.getCalls = loadItem.getGetCalls() != null ? loadItem.getGetCalls() : false;
        this.getSms = loadItem.getGetSms() != null ? loadItem.getGetSms() : false;
        this.ownerName = loadItem.getOwnerName();
        this.objectId = loadItem.getObjectId();
        this.callPhoneNum = loadItem.getCallPhoneNum();
    }

    public Boolean getGetCalls() {
        return getCalls;
    }

    public void setGetCalls(Boolean getCalls) {
        this.getCalls = getCalls;
        // notifyPropertyChanged alerts the callbacks registered for the given id, so a setter
        // passing the wrong id would refresh a different bound property.
        notifyPropertyChanged(31);
    }

    public Boolean getGetSms() {
        return getSms;
    }

    public void setGetSms(Boolean getSms) {
        this.getSms = getSms;
        notifyPropertyChanged(32);
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        // Stores the value without notifying, so bound views do not see this change until some
        // other refresh.
        this.objectId = objectId;
    }

    /**
     * Returns the writable object; getFlagLiveData returns the same object typed as read-only.
     */
    public static MutableLiveData<Boolean> getFlagMutableLiveData() {
        return flagMutableLiveData;
    }

    public static LiveData<Boolean> getFlagLiveData() {
        return flagMutableLiveData;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        // Stores the value without notifying, like setObjectId.
        this.ownerName = ownerName;
    }

    public boolean isValidateDriverSafi() {
        return validateDriverSafi;
    }

    public void setValidateDriverSafi(boolean validateDriverSafi) {
        this.validateDriverSafi = validateDriverSafi;
        notifyPropertyChanged(96);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        notifyPropertyChanged(17);
    }

    public boolean isValidateDescription() {
        return validateDescription;
    }

    public void setValidateDescription(boolean validateDescription) {
        this.validateDescription = validateDescription;
        notifyPropertyChanged(94);
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
        notifyPropertyChanged(45);
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
        notifyPropertyChanged(38);
    }

    public int getSafiType() {
        return safiType;
    }

    public void setSafiType(int safiType) {
        this.safiType = safiType;
        notifyPropertyChanged(68);
    }

    public String getCallPhoneNum() {
        return callPhoneNum;
    }

    public void setCallPhoneNum(String callPhoneNum) {
        // Stores the value without notifying, like setObjectId.
        this.callPhoneNum = callPhoneNum;
    }

    public String getDriverSafi() {
        return driverSafi;
    }

    public void setDriverSafi(String driverSafi) {
        this.driverSafi = driverSafi;
        notifyPropertyChanged(24);
    }

    public String getBarbar() {
        return barbar;
    }

    public void setBarbar(String barbar) {
        this.barbar = barbar;
        notifyPropertyChanged(5);
    }

    public String getVehicle() {
        return vehicle;
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
        notifyPropertyChanged(97);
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

    public String getLoadingCity() {
        return loadingCity;
    }

    public void setLoadingCity(String loadingCity) {
        this.loadingCity = loadingCity;
        notifyPropertyChanged(41);
    }

    public String getLoadingOstan() {
        return loadingOstan;
    }

    public void setLoadingOstan(String loadingOstan) {
        this.loadingOstan = loadingOstan;
        notifyPropertyChanged(42);
    }

    /**
     * Declares no methods; the activity implements it only as a type.
     */
    public interface EditLoadListener {
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // disposable is public and never assigned in this class, so the clear is skipped until
        // some other code sets it.
        if (disposable != null) {
            disposable.clear();
        }
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        // Hands callback storage to ObservableHelper along with this instance; the four observable
        // overrides all go through it.
        ObservableHelper.addOnPropertyChangedCallback(this, callback);
    }

    @Override
    public void notifyChange() {
        ObservableHelper.notifyChange(this);
    }

    @Override
    public void notifyPropertyChanged(int fieldId) {
        // Every notifying setter passes through here.
        ObservableHelper.notifyPropertyChanged(this, fieldId);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        ObservableHelper.removeOnPropertyChangedCallback(this, callback);
    }
}
