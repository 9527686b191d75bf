package app.viewmodels;

import co.caldefen.loadowner.base.BaseViewModel;

import app.attribution.k_2;

import gg.a_2;

import kg.g_2;

/**
 * Bindable checkout form. Each property reports changes through notifyPropertyChanged with its own
 * id, and these ids match those in EditAddressViewModel.
 */
public final class CheckoutViewModel extends BaseViewModel {
    public final StateProperty stateProperty = new StateProperty();
    public final CityProperty cityProperty = new CityProperty();
    public final PhoneNumberProperty phoneNumberProperty = new PhoneNumberProperty();
    public final NameProperty nameProperty = new NameProperty();
    public final AddressProperty addressProperty = new AddressProperty();
    /**
     * Receives this so the property can notify on its owner explicitly. The other properties reach
     * notifyPropertyChanged through the enclosing instance.
     */
    public final ShowNameErrorProperty showNameErrorProperty = new ShowNameErrorProperty(this);

    public CheckoutViewModel() {
        super();
    }

    public final void setState(String state) {
        stateProperty.b(PROPERTIES[0], state);
    }

    public final void setCity(String city) {
        cityProperty.b(PROPERTIES[1], city);
    }

    public final String getState() {
        return (String) stateProperty.a(PROPERTIES[0]);
    }

    /**
     * Descriptors in a fixed order: 0 state, 1 city, 2 phoneNumber, 3 name, 4 address, 5 url, 6
     * showNameError, 7 showAddressError. The accessors pass the entry at their index, so
     * reordering breaks them.
     */
    public static final g_2<Object>[] PROPERTIES;

    static {
        g_2[] properties = new g_2[8];
        properties[0] = new k_2(CheckoutViewModel.class, "state", "getState()Ljava/lang/String;");
        properties[1] = new k_2(CheckoutViewModel.class, "city", "getCity()Ljava/lang/String;");
        properties[2] = new k_2(CheckoutViewModel.class, "phoneNumber", "getPhoneNumber()Ljava/lang/String;");
        properties[3] = new k_2(CheckoutViewModel.class, "name", "getName()Ljava/lang/String;");
        properties[4] = new k_2(CheckoutViewModel.class, "address", "getAddress()Ljava/lang/String;");
        properties[5] = new k_2(CheckoutViewModel.class, "url", "getUrl()Ljava/lang/String;");
        properties[6] = new k_2(CheckoutViewModel.class, "showNameError", "getShowNameError()Ljava/lang/Boolean;");
        properties[7] = new k_2(CheckoutViewModel.class, "showAddressError", "getShowAddressError()Ljava/lang/Boolean;");
        PROPERTIES = properties;
    }

    public final class AddressProperty extends a_2 {
        public AddressProperty() {
            // Starts as an empty string, not null.
            super("");
        }

        @Override
        public void c(g_2 property, Object oldValue, Object newValue) {
            // Id for the address field. Each property uses a distinct id, so two fields must never
            // share one.
            notifyPropertyChanged(4);
        }
    }

    public final class NameProperty extends a_2 {
        public NameProperty() {
            super("");
        }

        @Override
        public void c(g_2 property, Object oldValue, Object newValue) {
            notifyPropertyChanged(49);
        }
    }

    public final class PhoneNumberProperty extends a_2 {
        public PhoneNumberProperty() {
            super("");
        }

        @Override
        public void c(g_2 property, Object oldValue, Object newValue) {
            notifyPropertyChanged(58);
        }
    }

    public final class CityProperty extends a_2 {
        public CityProperty() {
            super("");
        }

        @Override
        public void c(g_2 property, Object oldValue, Object newValue) {
            notifyPropertyChanged(8);
        }
    }

    public final class StateProperty extends a_2 {
        public StateProperty() {
            super("");
        }

        @Override
        public void c(g_2 property, Object oldValue, Object newValue) {
            notifyPropertyChanged(74);
        }
    }

    public final class ShowNameErrorProperty extends a_2 {

        public final CheckoutViewModel owner;

        public ShowNameErrorProperty(CheckoutViewModel checkoutViewModel) {
            // Starts false, so no name error shows until it is set.
            super(Boolean.FALSE);
            this.owner = checkoutViewModel;
        }

        @Override
        public void c(g_2 property, Object oldValue, Object newValue) {
            owner.notifyPropertyChanged(72);
        }
    }
}
