/*
 * Holds the address-editing form's fields (state, city, phone number, name, address, url and two
 * error flags) as Kotlin observable properties that tell the bound layout when they change. Each
 * property subclass starts as an empty string or false, and its afterChange calls
 * notifyPropertyChanged with a fixed id of its own. Accessors go through
 * ObservableProperty.setValue and getValue with the KProperty at the matching index of the static
 * PROPERTIES array, so index and field must agree.
 */
package app.viewmodels;

import co.caldefen.loadowner.base.BaseViewModel;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

public final class EditAddressViewModel extends BaseViewModel {
    public EditAddressViewModel() {
        super();
    }

    /**
     * These initializers are declared after the constructor but still run before its body, right
     * after super(), so every property exists once construction ends.
     */
    public final StateProperty stateProperty = new StateProperty();
    public final CityProperty cityProperty = new CityProperty();
    public final PhoneNumberProperty phoneNumberProperty = new PhoneNumberProperty();
    public final NameProperty nameProperty = new NameProperty();
    public final AddressProperty addressProperty = new AddressProperty();
    public final UrlProperty urlProperty = new UrlProperty();
    /**
     * The two error flags get the view model passed in and call notifyPropertyChanged through that
     * reference, while the other properties are inner classes that reach the outer instance
     * directly.
     */
    public final ShowNameErrorProperty showNameErrorProperty = new ShowNameErrorProperty(this);
    public final ShowAddressErrorProperty showAddressErrorProperty = new ShowAddressErrorProperty(this);

    public final void setState(String state) {
        // ObservableProperty stores the value and then calls afterChange even if the value did not
        // change, so each call fires notifyPropertyChanged(74).
        stateProperty.setValue(this, PROPERTIES[0], state);
    }

    public final String getState() {
        // Returns the stored string, which is "" until setState is first called.
        return (String) stateProperty.getValue(this, PROPERTIES[0]);
    }

    public final void setCity(String city) {
        cityProperty.setValue(this, PROPERTIES[1], city);
    }

    public final String getCity() {
        return (String) cityProperty.getValue(this, PROPERTIES[1]);
    }

    /**
     * The static block sets this once at class load, before any accessor can index it; the calls
     * here use 0 for state, 1 for city and 5 for url.
     */
    public static final KProperty<Object>[] PROPERTIES;

    static {
        KProperty[] properties = new KProperty[8];
        properties[0] = new MutablePropertyReference1Impl(EditAddressViewModel.class, "state", "getState()Ljava/lang/String;", 0);
        properties[1] = new MutablePropertyReference1Impl(EditAddressViewModel.class, "city", "getCity()Ljava/lang/String;", 0);
        properties[2] = new MutablePropertyReference1Impl(EditAddressViewModel.class, "phoneNumber", "getPhoneNumber()Ljava/lang/String;", 0);
        properties[3] = new MutablePropertyReference1Impl(EditAddressViewModel.class, "name", "getName()Ljava/lang/String;", 0);
        properties[4] = new MutablePropertyReference1Impl(EditAddressViewModel.class, "address", "getAddress()Ljava/lang/String;", 0);
        properties[5] = new MutablePropertyReference1Impl(EditAddressViewModel.class, "url", "getUrl()Ljava/lang/String;", 0);
        properties[6] = new MutablePropertyReference1Impl(EditAddressViewModel.class, "showNameError", "getShowNameError()Ljava/lang/Boolean;", 0);
        properties[7] = new MutablePropertyReference1Impl(EditAddressViewModel.class, "showAddressError", "getShowAddressError()Ljava/lang/Boolean;", 0);
        PROPERTIES = properties;
    }

    public final class CityProperty extends ObservableProperty {
        public CityProperty() {
            super("");
        }

        @Override
        protected void afterChange(KProperty property, Object oldValue, Object newValue) {
            notifyPropertyChanged(8);
        }
    }

    public final class StateProperty extends ObservableProperty {
        public StateProperty() {
            super("");
        }

        @Override
        protected void afterChange(KProperty property, Object oldValue, Object newValue) {
            notifyPropertyChanged(74);
        }
    }

    public final class AddressProperty extends ObservableProperty {
        public AddressProperty() {
            super("");
        }

        @Override
        protected void afterChange(KProperty property, Object oldValue, Object newValue) {
            notifyPropertyChanged(4);
        }
    }

    public final class NameProperty extends ObservableProperty {
        public NameProperty() {
            super("");
        }

        @Override
        protected void afterChange(KProperty property, Object oldValue, Object newValue) {
            notifyPropertyChanged(49);
        }
    }

    public final class PhoneNumberProperty extends ObservableProperty {
        public PhoneNumberProperty() {
            super("");
        }

        @Override
        protected void afterChange(KProperty property, Object oldValue, Object newValue) {
            notifyPropertyChanged(58);
        }
    }

    public final void setUrl(String url) {
        // Triggers UrlProperty.afterChange, which is the only property here that sends id 89.
        urlProperty.setValue(this, PROPERTIES[5], url);
    }

    public final class UrlProperty extends ObservableProperty {
        public UrlProperty() {
            super("");
        }

        @Override
        protected void afterChange(KProperty property, Object oldValue, Object newValue) {
            notifyPropertyChanged(89);
        }
    }

    public final class ShowAddressErrorProperty extends ObservableProperty {

        public final EditAddressViewModel owner;

        public ShowAddressErrorProperty(EditAddressViewModel editAddressViewModel) {
            // Starts as Boolean.FALSE, so the address error is off until true is set.
            super(Boolean.FALSE);
            this.owner = editAddressViewModel;
        }

        @Override
        protected void afterChange(KProperty property, Object oldValue, Object newValue) {
            // Sends id 71, which differs from the name error's 72, so a change to one flag is
            // reported apart from the other.
            owner.notifyPropertyChanged(71);
        }
    }

    public final class ShowNameErrorProperty extends ObservableProperty {

        public final EditAddressViewModel owner;

        public ShowNameErrorProperty(EditAddressViewModel editAddressViewModel) {
            super(Boolean.FALSE);
            this.owner = editAddressViewModel;
        }

        @Override
        protected void afterChange(KProperty property, Object oldValue, Object newValue) {
            owner.notifyPropertyChanged(72);
        }
    }
}
