package app.viewmodels;

import co.caldefen.loadowner.base.BaseViewModel;

import app.attribution.k_2;

import gg.a_2;

import kg.g_2;

/**
 * Same fields, ids and descriptor table as CheckoutViewModel, plus url and showAddressError
 * properties.
 */
public final class EditAddressViewModel extends BaseViewModel {
    public EditAddressViewModel() {
        super();
    }

    /**
     * Instance initialisers run right after super(), even though they are written below the
     * constructor. That means all properties exist before any other constructor code runs.
     */
    public final StateProperty stateProperty = new StateProperty();
    public final CityProperty cityProperty = new CityProperty();
    public final PhoneNumberProperty phoneNumberProperty = new PhoneNumberProperty();
    public final NameProperty nameProperty = new NameProperty();
    public final AddressProperty addressProperty = new AddressProperty();
    public final UrlProperty urlProperty = new UrlProperty();
    /**
     * Both error properties receive this so they notify on the owner explicitly.
     */
    public final ShowNameErrorProperty showNameErrorProperty = new ShowNameErrorProperty(this);
    public final ShowAddressErrorProperty showAddressErrorProperty = new ShowAddressErrorProperty(this);

    public final void setState(String state) {
        stateProperty.b(PROPERTIES[0], state);
    }

    public final String getState() {
        return (String) stateProperty.a(PROPERTIES[0]);
    }

    public final void setCity(String city) {
        cityProperty.b(PROPERTIES[1], city);
    }

    public final String getCity() {
        return (String) cityProperty.a(PROPERTIES[1]);
    }

    /**
     * Fixed-order descriptor table. The accessors here use index 0 for state, 1 for city and 5 for
     * url, so reordering entries breaks them.
     */
    public static final g_2<Object>[] PROPERTIES;

    static {
        g_2[] properties = new g_2[8];
        properties[0] = new k_2(EditAddressViewModel.class, "state", "getState()Ljava/lang/String;");
        properties[1] = new k_2(EditAddressViewModel.class, "city", "getCity()Ljava/lang/String;");
        properties[2] = new k_2(EditAddressViewModel.class, "phoneNumber", "getPhoneNumber()Ljava/lang/String;");
        properties[3] = new k_2(EditAddressViewModel.class, "name", "getName()Ljava/lang/String;");
        properties[4] = new k_2(EditAddressViewModel.class, "address", "getAddress()Ljava/lang/String;");
        properties[5] = new k_2(EditAddressViewModel.class, "url", "getUrl()Ljava/lang/String;");
        properties[6] = new k_2(EditAddressViewModel.class, "showNameError", "getShowNameError()Ljava/lang/Boolean;");
        properties[7] = new k_2(EditAddressViewModel.class, "showAddressError", "getShowAddressError()Ljava/lang/Boolean;");
        PROPERTIES = properties;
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

    public final class AddressProperty extends a_2 {
        public AddressProperty() {
            super("");
        }

        @Override
        public void c(g_2 property, Object oldValue, Object newValue) {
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

    public final void setUrl(String url) {
        // The url is stored as given, with no null or format check in this method.
        urlProperty.b(PROPERTIES[5], url);
    }

    public final class UrlProperty extends a_2 {
        public UrlProperty() {
            super("");
        }

        @Override
        public void c(g_2 property, Object oldValue, Object newValue) {
            // Id 89 reports url changes, which CheckoutViewModel has no property for.
            notifyPropertyChanged(89);
        }
    }

    public final class ShowAddressErrorProperty extends a_2 {

        public final EditAddressViewModel owner;

        public ShowAddressErrorProperty(EditAddressViewModel editAddressViewModel) {
            // Starts false, so no address error shows until it is set.
            super(Boolean.FALSE);
            this.owner = editAddressViewModel;
        }

        @Override
        public void c(g_2 property, Object oldValue, Object newValue) {
            // Id 71 is distinct from showNameError's 72, so the two error flags refresh
            // separately.
            owner.notifyPropertyChanged(71);
        }
    }

    public final class ShowNameErrorProperty extends a_2 {

        public final EditAddressViewModel owner;

        public ShowNameErrorProperty(EditAddressViewModel editAddressViewModel) {
            super(Boolean.FALSE);
            this.owner = editAddressViewModel;
        }

        @Override
        public void c(g_2 property, Object oldValue, Object newValue) {
            owner.notifyPropertyChanged(72);
        }
    }
}
