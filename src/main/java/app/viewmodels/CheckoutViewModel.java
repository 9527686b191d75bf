/*
 * Holds the checkout form's fields as Kotlin observable properties, so the bound layout is told
 * whenever one changes. Each field is an ObservableProperty subclass that starts as an empty
 * string or false, and its afterChange calls notifyPropertyChanged with a fixed id of its own.
 * Setters and getters go through ObservableProperty.setValue and getValue, passing the KProperty
 * at the matching index of the static PROPERTIES array, so the index used must name the same
 * field.
 */
package app.viewmodels;

import co.caldefen.loadowner.base.BaseViewModel;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

public final class CheckoutViewModel extends BaseViewModel {
    public final StateProperty stateProperty = new StateProperty();
    public final CityProperty cityProperty = new CityProperty();
    public final PhoneNumberProperty phoneNumberProperty = new PhoneNumberProperty();
    public final NameProperty nameProperty = new NameProperty();
    public final AddressProperty addressProperty = new AddressProperty();
    /**
     * This property gets the view model passed in and calls notifyPropertyChanged through that
     * stored reference, while the other properties, as inner classes, reach the outer instance
     * directly.
     */
    public final ShowNameErrorProperty showNameErrorProperty = new ShowNameErrorProperty(this);

    public CheckoutViewModel() {
        super();
    }

    public final void setState(String state) {
        // ObservableProperty stores the new string and then calls afterChange even when the value
        // is unchanged, so each call fires notifyPropertyChanged(74).
        stateProperty.setValue(this, PROPERTIES[0], state);
    }

    public final void setCity(String city) {
        cityProperty.setValue(this, PROPERTIES[1], city);
    }

    public final String getState() {
        return (String) stateProperty.getValue(this, PROPERTIES[0]);
    }

    /**
     * The static block fills this once when the class loads, so it is set before any accessor
     * indexes it; the accessors here use index 0 for state and 1 for city.
     */
    public static final KProperty<Object>[] PROPERTIES;

    static {
        KProperty[] properties = new KProperty[8];
        properties[0] = new MutablePropertyReference1Impl(CheckoutViewModel.class, "state", "getState()Ljava/lang/String;", 0);
        properties[1] = new MutablePropertyReference1Impl(CheckoutViewModel.class, "city", "getCity()Ljava/lang/String;", 0);
        properties[2] = new MutablePropertyReference1Impl(CheckoutViewModel.class, "phoneNumber", "getPhoneNumber()Ljava/lang/String;", 0);
        properties[3] = new MutablePropertyReference1Impl(CheckoutViewModel.class, "name", "getName()Ljava/lang/String;", 0);
        properties[4] = new MutablePropertyReference1Impl(CheckoutViewModel.class, "address", "getAddress()Ljava/lang/String;", 0);
        properties[5] = new MutablePropertyReference1Impl(CheckoutViewModel.class, "url", "getUrl()Ljava/lang/String;", 0);
        properties[6] = new MutablePropertyReference1Impl(CheckoutViewModel.class, "showNameError", "getShowNameError()Ljava/lang/Boolean;", 0);
        properties[7] = new MutablePropertyReference1Impl(CheckoutViewModel.class, "showAddressError", "getShowAddressError()Ljava/lang/Boolean;", 0);
        PROPERTIES = properties;
    }

    public final class AddressProperty extends ObservableProperty {
        public AddressProperty() {
            super("");
        }

        @Override
        protected void afterChange(KProperty property, Object oldValue, Object newValue) {
            // Runs after every assignment and ignores the old and new values; it only sends the
            // notice with id 4.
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

    public final class ShowNameErrorProperty extends ObservableProperty {

        public final CheckoutViewModel owner;

        public ShowNameErrorProperty(CheckoutViewModel checkoutViewModel) {
            // Starts as Boolean.FALSE rather than an empty string, so the name error stays off
            // until true is set.
            super(Boolean.FALSE);
            this.owner = checkoutViewModel;
        }

        @Override
        protected void afterChange(KProperty property, Object oldValue, Object newValue) {
            owner.notifyPropertyChanged(72);
        }
    }
}
