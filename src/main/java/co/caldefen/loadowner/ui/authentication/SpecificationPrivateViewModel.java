/*
 * Holds the private-person form fields for data binding: name, address, national code and two
 * image URI strings. Each setter stores its value and calls notifyPropertyChanged with a fixed id.
 * The overrides at the end forward that call, along with registration and removal of callbacks, to
 * ObservableHelper with this instance, so registered callbacks hear each change.
 */
package co.caldefen.loadowner.ui.authentication;

import androidx.annotation.Keep;
import androidx.databinding.Observable;

import co.caldefen.loadowner.base.BaseViewModel;

import observable.ObservableHelper;

@Keep
public class SpecificationPrivateViewModel extends BaseViewModel {

    /**
     * The fields are public, but writing one directly skips notifyPropertyChanged. Bound views
     * refresh only when the setters are used.
     */
    public String name;
    public String address;
    public String nationalCode;
    public String uriPersonalPhoto;
    public String uriNationalCart;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        // Each id is a fixed number that must match the id the binding layer uses for that
        // property, or views bound to it stop refreshing.
        notifyPropertyChanged(49);
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        notifyPropertyChanged(4);
    }

    public String getNationalCode() {
        return nationalCode;
    }

    public void setNationalCode(String nationalCode) {
        this.nationalCode = nationalCode;
        notifyPropertyChanged(50);
    }

    public String getUriPersonalPhoto() {
        return uriPersonalPhoto;
    }

    public void setUriPersonalPhoto(String uriPersonalPhoto) {
        this.uriPersonalPhoto = uriPersonalPhoto;
        notifyPropertyChanged(88);
    }

    public String getUriNationalCart() {
        return uriNationalCart;
    }

    public void setUriNationalCart(String uriNationalCart) {
        this.uriNationalCart = uriNationalCart;
        notifyPropertyChanged(86);
    }

    /**
     * Callbacks added here are the ones reached by notifyPropertyChanged and notifyChange, because
     * all four overrides pass this same instance to ObservableHelper.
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
