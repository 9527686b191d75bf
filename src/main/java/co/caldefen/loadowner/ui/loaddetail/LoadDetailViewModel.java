/*
 * Turns one ResultLoadItem into the bindable fields of a load-detail screen and routes the delete
 * action to the host screen. Each field is a Kotlin ObservableProperty delegate: the setter stores
 * the value, and the delegate's afterChange then calls notifyPropertyChanged with its own fixed
 * id. Like the other Observable methods, notifyPropertyChanged is forwarded to ObservableHelper.
 * The constructor builds every delegate first and only then copies the item in through the
 * setters, so each of those setters already raises a notification. deleteLoad needs a host
 * attached through setILoadDetail, and one static LiveData flag is shared by all instances.
 */
package co.caldefen.loadowner.ui.loaddetail;

import androidx.annotation.Keep;
import androidx.databinding.Observable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.caldefen.loadowner.base.BaseViewModel;
import co.caldefen.loadowner.data.network.response.ResultLoadItem;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import app.callbacks.ActionClickListener;

import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import observable.ObservableHelper;

import app.dialog2.DeleteRejectLoadDialog;

import app.ui.handlers.DialogActionClickListener;
import app.ui.handlers.DialogListener;

@Keep
public final class LoadDetailViewModel extends BaseViewModel
  {
    /**
     * Filled once in the static initializer and shared by every instance; accessors pick entries
     * from it by position.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    public static final Companion Companion;
    /**
     * One flag shared by every instance. Nothing in this class writes to it; other code does so
     * through getFlagMutableLiveData.
     */
    private static final MutableLiveData<Boolean> flagMutableLiveData;
    /**
     * Each $delegate field holds the value behind one getter/setter pair. The fields are final, so
     * only the stored contents change.
     */
    private final ReadWriteProperty barbar$delegate;

    private final ReadWriteProperty description$delegate;

    private final ReadWriteProperty destinationCity$delegate;

    private final ReadWriteProperty destinationOstan$delegate;

    private final ReadWriteProperty driverSafi$delegate;

    /**
     * The host screen. It stays null until setILoadDetail is called, and while it is null
     * deleteLoad does nothing.
     */
    private LoadDetailView iLoadDetail;

    private final ReadWriteProperty isHamkarOwner$delegate;

    private final ReadWriteProperty isOwnerSendSms$delegate;

    private final ReadWriteProperty loadingCity$delegate;

    private final ReadWriteProperty loadingOstan$delegate;

    private final ReadWriteProperty objectId$delegate;

    private final ReadWriteProperty rejectionReason$delegate;

    private final ReadWriteProperty requestsCount$delegate;

    private final ReadWriteProperty safiType$delegate;

    private final ReadWriteProperty vehicle$delegate;

    private final ReadWriteProperty views$delegate;

    static
      {
        MutablePropertyReference1Impl ownerSendSmsProperty = new MutablePropertyReference1Impl(LoadDetailViewModel.class, "isOwnerSendSms", "isOwnerSendSms()Z", 0);
        MutablePropertyReference1Impl hamkarOwnerProperty = new MutablePropertyReference1Impl(LoadDetailViewModel.class, "isHamkarOwner", "isHamkarOwner()Z", 0);
        MutablePropertyReference1Impl driverSafiProperty = new MutablePropertyReference1Impl(LoadDetailViewModel.class, "driverSafi", "getDriverSafi()Ljava/lang/String;", 0);
        MutablePropertyReference1Impl safiTypeProperty = new MutablePropertyReference1Impl(LoadDetailViewModel.class, "safiType", "getSafiType()Ljava/lang/String;", 0);
        MutablePropertyReference1Impl vehicleProperty = new MutablePropertyReference1Impl(LoadDetailViewModel.class, "vehicle", "getVehicle()Ljava/lang/String;", 0);
        MutablePropertyReference1Impl barbarProperty = new MutablePropertyReference1Impl(LoadDetailViewModel.class, "barbar", "getBarbar()Ljava/lang/String;", 0);
        MutablePropertyReference1Impl descriptionProperty = new MutablePropertyReference1Impl(LoadDetailViewModel.class, "description", "getDescription()Ljava/lang/String;", 0);
        MutablePropertyReference1Impl loadingCityProperty = new MutablePropertyReference1Impl(LoadDetailViewModel.class, "loadingCity", "getLoadingCity()Ljava/lang/String;", 0);
        MutablePropertyReference1Impl loadingOstanProperty = new MutablePropertyReference1Impl(LoadDetailViewModel.class, "loadingOstan", "getLoadingOstan()Ljava/lang/String;", 0);
        MutablePropertyReference1Impl destinationCityProperty = new MutablePropertyReference1Impl(LoadDetailViewModel.class, "destinationCity", "getDestinationCity()Ljava/lang/String;", 0);
        MutablePropertyReference1Impl destinationOstanProperty = new MutablePropertyReference1Impl(LoadDetailViewModel.class, "destinationOstan", "getDestinationOstan()Ljava/lang/String;", 0);
        MutablePropertyReference1Impl objectIdProperty = new MutablePropertyReference1Impl(LoadDetailViewModel.class, "objectId", "getObjectId()Ljava/lang/String;", 0);
        MutablePropertyReference1Impl requestsCountProperty = new MutablePropertyReference1Impl(LoadDetailViewModel.class, "requestsCount", "getRequestsCount()Ljava/lang/String;", 0);
        MutablePropertyReference1Impl rejectionReasonProperty = new MutablePropertyReference1Impl(LoadDetailViewModel.class, "rejectionReason", "getRejectionReason()Ljava/lang/String;", 0);
        MutablePropertyReference1Impl viewsProperty = new MutablePropertyReference1Impl(LoadDetailViewModel.class, "views", "getViews()Ljava/lang/Integer;", 0);
        // The array order fixes the indices every accessor uses: 0 isOwnerSendSms, 1
        // isHamkarOwner, 2 driverSafi, 3 safiType, 4 vehicle, 5 barbar, 6 description, 7
        // loadingCity, 8 loadingOstan, 9 destinationCity, 10 destinationOstan, 11 objectId, 12
        // requestsCount, 13 rejectionReason and 14 views. Reordering it means changing the index
        // in every getter and setter.
        KProperty[] properties = new KProperty[]{ownerSendSmsProperty, hamkarOwnerProperty, driverSafiProperty, safiTypeProperty, vehicleProperty, barbarProperty, descriptionProperty, loadingCityProperty, loadingOstanProperty, destinationCityProperty, destinationOstanProperty, objectIdProperty, requestsCountProperty, rejectionReasonProperty, viewsProperty};
        $$delegatedProperties = properties;
        Companion = new Companion();
        flagMutableLiveData = new MutableLiveData();
      }

    /**
     * The item must be non-null, and so must several of its fields, checked below, or construction
     * stops with an exception.
     */
    public LoadDetailViewModel(ResultLoadItem loadItem)
      {
        super();
        Intrinsics.checkNotNullParameter(loadItem, "loadItem");
        // All delegates are created before any setter runs. A setter called earlier would read a
        // delegate field that is still null.
        this.isOwnerSendSms$delegate = new LoadDetailViewModel$OwnerSendSmsDelegate(this);
        this.isHamkarOwner$delegate = new LoadDetailViewModel$HamkarOwnerDelegate(this);
        // Each anonymous delegate like this one starts as the empty string and reports its own
        // fixed id after every write; only that id differs between them.
        this.driverSafi$delegate = (ReadWriteProperty)(new ObservableProperty("") {
        @Override
        public final void afterChange(KProperty property, Object oldValue, Object newValue) {
           Intrinsics.checkNotNullParameter(property, "property");
           LoadDetailViewModel.this.notifyPropertyChanged(24);
        }
     });
        this.safiType$delegate = (ReadWriteProperty)(new ObservableProperty("") {
        @Override
        public final void afterChange(KProperty property, Object oldValue, Object newValue) {
           Intrinsics.checkNotNullParameter(property, "property");
           LoadDetailViewModel.this.notifyPropertyChanged(68);
        }
     });
        this.vehicle$delegate = (ReadWriteProperty)(new ObservableProperty("") {
        @Override
        public final void afterChange(KProperty property, Object oldValue, Object newValue) {
           Intrinsics.checkNotNullParameter(property, "property");
           LoadDetailViewModel.this.notifyPropertyChanged(97);
        }
     });
        this.barbar$delegate = (ReadWriteProperty)(new ObservableProperty("") {
        @Override
        public final void afterChange(KProperty property, Object oldValue, Object newValue) {
           Intrinsics.checkNotNullParameter(property, "property");
           LoadDetailViewModel.this.notifyPropertyChanged(5);
        }
     });
        this.description$delegate = (ReadWriteProperty)(new ObservableProperty("") {
        @Override
        public final void afterChange(KProperty property, Object oldValue, Object newValue) {
           Intrinsics.checkNotNullParameter(property, "property");
           LoadDetailViewModel.this.notifyPropertyChanged(17);
        }
     });
        this.loadingCity$delegate = (ReadWriteProperty)(new ObservableProperty("") {
        @Override
        public final void afterChange(KProperty property, Object oldValue, Object newValue) {
           Intrinsics.checkNotNullParameter(property, "property");
           LoadDetailViewModel.this.notifyPropertyChanged(41);
        }
     });
        this.loadingOstan$delegate = (ReadWriteProperty)(new ObservableProperty("") {
        @Override
        public final void afterChange(KProperty property, Object oldValue, Object newValue) {
           Intrinsics.checkNotNullParameter(property, "property");
           LoadDetailViewModel.this.notifyPropertyChanged(42);
        }
     });
        this.destinationCity$delegate = (ReadWriteProperty)(new ObservableProperty("") {
        @Override
        public final void afterChange(KProperty property, Object oldValue, Object newValue) {
           Intrinsics.checkNotNullParameter(property, "property");
           LoadDetailViewModel.this.notifyPropertyChanged(18);
        }
     });
        this.destinationOstan$delegate = (ReadWriteProperty)(new ObservableProperty("") {
        @Override
        public final void afterChange(KProperty property, Object oldValue, Object newValue) {
           Intrinsics.checkNotNullParameter(property, "property");
           LoadDetailViewModel.this.notifyPropertyChanged(19);
        }
     });
        this.objectId$delegate = (ReadWriteProperty)(new ObservableProperty("") {
        @Override
        public final void afterChange(KProperty property, Object oldValue, Object newValue) {
           Intrinsics.checkNotNullParameter(property, "property");
           LoadDetailViewModel.this.notifyPropertyChanged(53);
        }
     });
        Integer initialValue = 0;
        this.views$delegate = (ReadWriteProperty)(new LoadDetailViewModel$ViewsDelegate(initialValue, this));
        // Unlike the other text fields, the request count starts as the text "0", which matches
        // the fallback used at the end of the constructor.
        this.requestsCount$delegate = (ReadWriteProperty)(new ObservableProperty("0") {
        @Override
        public final void afterChange(KProperty property, Object oldValue, Object newValue) {
           Intrinsics.checkNotNullParameter(property, "property");
           LoadDetailViewModel.this.notifyPropertyChanged(66);
        }
     });
        this.rejectionReason$delegate = (ReadWriteProperty)(new ObservableProperty("") {
        @Override
        public final void afterChange(KProperty property, Object oldValue, Object newValue) {
           Intrinsics.checkNotNullParameter(property, "property");
           LoadDetailViewModel.this.notifyPropertyChanged(64);
        }
     });
        // String.valueOf turns whatever getDriverSafi returns into text, so a null becomes the
        // four characters null instead of failing.
        this.setDriverSafi(String.valueOf(loadItem.getDriverSafi()));
        // When the item has no safi type, setSafiType is skipped and the field keeps its empty
        // default.
        if (loadItem.getSafiType() != null) {
           Integer safiType;
           safiType = loadItem.getSafiType();
           String safiTypeLabel;
           // A value of 2 selects the label in the inner branch. A value of 1, or any other number
           // such as 0 or 3, ends at the same second label.
           if (safiType == null || safiType != 1) {
              safiType = loadItem.getSafiType();
              if (safiType != null && safiType == 2) {
                 safiTypeLabel = "صافی به ازای تن، تومان";
              } else {
                 safiTypeLabel = "صافی کل، تومان";
              }
           } else {
              safiTypeLabel = "صافی کل، تومان";
           }

           this.setSafiType(safiTypeLabel);
        }

        // From here, each text field is read, checked for null and then set. A null vehicle,
        // barbar, desc, city, ostan or objectId stops construction with an exception.
        String vehicle = loadItem.getVehicle();
        Intrinsics.checkNotNull(vehicle);
        this.setVehicle(vehicle);
        String barbar = loadItem.getBarbar();
        Intrinsics.checkNotNull(barbar);
        this.setBarbar(barbar);
        String desc = loadItem.getDesc();
        Intrinsics.checkNotNull(desc);
        this.setDescription(desc);
        String loadingCity = loadItem.getLoadingCity();
        Intrinsics.checkNotNull(loadingCity);
        this.setLoadingCity(loadingCity);
        String loadingOstan = loadItem.getLoadingOstan();
        Intrinsics.checkNotNull(loadingOstan);
        this.setLoadingOstan(loadingOstan);
        String destinationCity = loadItem.getDestinationCity();
        Intrinsics.checkNotNull(destinationCity);
        this.setDestinationCity(destinationCity);
        String destinationOstan = loadItem.getDestinationOstan();
        Intrinsics.checkNotNull(destinationOstan);
        this.setDestinationOstan(destinationOstan);
        Boolean hamkarLoad = loadItem.isHamkarLoad();
        // A missing hamkar flag is also fatal; the value is unboxed into the primitive setter.
        Intrinsics.checkNotNull(hamkarLoad);
        this.setHamkarOwner(hamkarLoad);
        Boolean ownerSendSms = loadItem.isOwnerSendSms();
        boolean sendSms;
        // Unlike the hamkar flag, a missing SMS flag is allowed and becomes false.
        if (ownerSendSms != null) {
           sendSms = ownerSendSms;
        } else {
           sendSms = false;
        }

        this.setOwnerSendSms(sendSms);
        String objectId = loadItem.getObjectId();
        Intrinsics.checkNotNull(objectId);
        this.setObjectId(objectId);
        // Views and rejection reason are passed in as they are, so either may be null; neither
        // setter checks for it.
        this.setViews(loadItem.getViews());
        this.setRejectionReason(loadItem.getRejectionReason());
        // A null request count becomes "0"; otherwise its toString is used, so a count of 7 is
        // stored as "7".
        this.setRequestsCount(loadItem.getRequests() != null ? loadItem.getRequests().toString() : "0");
      }

    /**
     * Returns the same object as getFlagMutableLiveData, typed read-only, so observers here see
     * values set through that method.
     */
    public static final LiveData<Boolean> getFlagLiveData() {
        return flagMutableLiveData;
     }

    /**
     * Writable access to the same static flag, for code that needs to set it.
     */
    public static final MutableLiveData<Boolean> getFlagMutableLiveData() {
        return flagMutableLiveData;
     }

    /**
     * Shows one of the host's two delete dialogs. The attached view must be a LoadDetailActivity,
     * because its loadItem, detailFragment and detailDialog are read directly.
     */
    public final void deleteLoad() {
      LoadDetailViewModel.LoadDetailView view = this.iLoadDetail;
      if (view != null) {
         LoadDetailActivity activity = (LoadDetailActivity) view;
         // Under Java precedence, this reads as (not a hamkar load and status "rejected") or
         // status "waiting". A waiting hamkar load therefore takes this path, and the
         // constant-first equals accepts a null status.
         if (!activity.loadItem.isHamkarLoad() && activity.loadItem.getLoadStatus() != null && activity.loadItem.getLoadStatus().equals("rejected") || "waiting".equals(activity.loadItem.getLoadStatus())) {
            DeleteRejectLoadDialog rejectDialog = activity.detailFragment;
            rejectDialog.show(activity.getSupportFragmentManager(), "rejectLoadDialogFragment");
            // Both listeners are created fresh on each call and set right after show.
            rejectDialog.onConfirmClickListener = (DialogListener)(new DialogListener(activity, 3));
            rejectDialog.onCancelClickListener = (DialogActionClickListener)(new DialogActionClickListener(activity, 2));
            // Returning here keeps the plain delete dialog from opening as well.
            return;
         }

          // Every other case lands here, for example a hamkar load whose status is "rejected". The
          // confirm listener is replaced on each call.
          activity.detailDialog.onConfirmClickListener = new ActionClickListener(activity, 1);
          // Showing the dialog only when it is not already added keeps a repeated tap from adding
          // the same fragment instance twice.
          if (!activity.detailDialog.isAdded()) {
            activity.detailDialog.show(activity.getSupportFragmentManager(), "deleteDialog_LoadDetailActivity");
         }
      }

    }

    /**
     * Callback registration goes through ObservableHelper with this instance; the class keeps no
     * callback list of its own.
     */
    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        ObservableHelper.addOnPropertyChangedCallback(this, callback);
     }

    public final String getBarbar() {
        // Each getter reads its delegate with the KProperty at its own index, and the cast matches
        // the type the delegate was seeded with.
        return (String)this.barbar$delegate.getValue(this, $$delegatedProperties[5]);
     }

    public final String getDescription() {
        return (String)this.description$delegate.getValue(this, $$delegatedProperties[6]);
     }

    public final String getDestinationCity() {
        return (String)this.destinationCity$delegate.getValue(this, $$delegatedProperties[9]);
     }

    public final String getDestinationOstan() {
        return (String)this.destinationOstan$delegate.getValue(this, $$delegatedProperties[10]);
     }

    public final String getDriverSafi() {
        return (String)this.driverSafi$delegate.getValue(this, $$delegatedProperties[2]);
     }

    public final LoadDetailView getILoadDetail() {
        return this.iLoadDetail;
     }

    public final String getLoadingCity() {
        return (String)this.loadingCity$delegate.getValue(this, $$delegatedProperties[7]);
     }

    public final String getLoadingOstan() {
        return (String)this.loadingOstan$delegate.getValue(this, $$delegatedProperties[8]);
     }

    public final String getObjectId() {
        return (String)this.objectId$delegate.getValue(this, $$delegatedProperties[11]);
     }

    public final String getRejectionReason() {
        return (String)this.rejectionReason$delegate.getValue(this, $$delegatedProperties[13]);
     }

    public final String getRequestsCount() {
        return (String)this.requestsCount$delegate.getValue(this, $$delegatedProperties[12]);
     }

    public final String getSafiType() {
        return (String)this.safiType$delegate.getValue(this, $$delegatedProperties[3]);
     }

    public final String getVehicle() {
        return (String)this.vehicle$delegate.getValue(this, $$delegatedProperties[4]);
     }

    public final Integer getViews() {
        // May return null, because setViews accepts null.
        return (Integer)this.views$delegate.getValue(this, $$delegatedProperties[14]);
     }

    public final boolean isHamkarOwner() {
        // Never null: the delegate starts as Boolean.FALSE, and the setter takes only a primitive.
        return ((Boolean)this.isHamkarOwner$delegate.getValue(this, $$delegatedProperties[1])).booleanValue();
     }

    public final boolean isOwnerSendSms() {
        return ((Boolean)this.isOwnerSendSms$delegate.getValue(this, $$delegatedProperties[0])).booleanValue();
     }

    /**
     * Forwards to ObservableHelper, as notifyPropertyChanged and removeOnPropertyChangedCallback
     * also do, so all Observable calls for this object go through one helper.
     */
    @Override
    public void notifyChange() {
        ObservableHelper.notifyChange(this);
     }

    @Override
    public void notifyPropertyChanged(int propertyId) {
        // Every delegate's afterChange lands here with its own fixed id.
        ObservableHelper.notifyPropertyChanged(this, propertyId);
     }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        ObservableHelper.removeOnPropertyChangedCallback(this, callback);
     }

    /**
     * Text setters like this one reject null first. The delegate then stores the value and fires
     * its notification even when the value is unchanged.
     */
    public final void setBarbar(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.barbar$delegate.setValue(this, $$delegatedProperties[5], value);
     }

    public final void setDescription(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.description$delegate.setValue(this, $$delegatedProperties[6], value);
     }

    public final void setDestinationCity(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.destinationCity$delegate.setValue(this, $$delegatedProperties[9], value);
     }

    public final void setDestinationOstan(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.destinationOstan$delegate.setValue(this, $$delegatedProperties[10], value);
     }

    public final void setDriverSafi(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.driverSafi$delegate.setValue(this, $$delegatedProperties[2], value);
     }

    /**
     * Takes a primitive, so no null check is needed before the write.
     */
    public final void setHamkarOwner(boolean value) {
        this.isHamkarOwner$delegate.setValue(this, $$delegatedProperties[1], value);
     }

    /**
     * A plain field, so setting it raises no notification. Passing null detaches the host, after
     * which deleteLoad does nothing.
     */
    public final void setILoadDetail(LoadDetailView value) {
        this.iLoadDetail = value;
     }

    public final void setLoadingCity(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.loadingCity$delegate.setValue(this, $$delegatedProperties[7], value);
     }

    public final void setLoadingOstan(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.loadingOstan$delegate.setValue(this, $$delegatedProperties[8], value);
     }

    public final void setObjectId(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.objectId$delegate.setValue(this, $$delegatedProperties[11], value);
     }

    public final void setOwnerSendSms(boolean value) {
        this.isOwnerSendSms$delegate.setValue(this, $$delegatedProperties[0], value);
     }

    /**
     * The only text setter with no null check; the constructor passes the item's rejection reason
     * straight in.
     */
    public final void setRejectionReason(String value) {
        this.rejectionReason$delegate.setValue(this, $$delegatedProperties[13], value);
     }

    public final void setRequestsCount(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.requestsCount$delegate.setValue(this, $$delegatedProperties[12], value);
     }

    public final void setSafiType(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.safiType$delegate.setValue(this, $$delegatedProperties[3], value);
     }

    public final void setVehicle(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.vehicle$delegate.setValue(this, $$delegatedProperties[4], value);
     }

    /**
     * Accepts null, which getViews then returns.
     */
    public final void setViews(Integer value) {
        this.views$delegate.setValue(this, $$delegatedProperties[14], value);
     }

    /**
     * The host's type. deleteLoad casts it to LoadDetailActivity, so a host of any other type
     * cannot go through that method.
     */
    public interface LoadDetailView
      {
     }

    /**
     * An empty holder, created once in the static initializer.
     */
    public static final class Companion
      {
      }
  }
