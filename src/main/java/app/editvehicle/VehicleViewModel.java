/*
 * Holds the picked vehicle and barbar as observable string properties that start empty. Each
 * change calls notifyPropertyChanged with a fixed id for that property. PROPERTIES holds the
 * property references that callers pass as the first argument to setValue.
 */
package app.editvehicle;

import android.app.Application;

import app.attribution.PropertyReference;
import app.attribution.Reflection;

import checks.Preconditions;

import co.caldefen.loadowner.base.BaseAndroidViewModel;

import java.util.Objects;

import properties.ObservableProperty;

import reflect.Property;

public final class VehicleViewModel extends BaseAndroidViewModel {
    public final ObservableProperty vehicle;
    public final ObservableProperty barbar;

    static {
        // Index 0 describes vehicle and index 1 barbar; VehicleClickListener relies on this order
        // when calling setValue.
        Property[] properties = new Property[2];
        PropertyReference vehicle = new PropertyReference(VehicleViewModel.class, "vehicle", "getVehicle()Ljava/lang/String;");
        Objects.requireNonNull(Reflection.factory);
        properties[0] = vehicle;
        properties[1] = new PropertyReference(VehicleViewModel.class, "barbar", "getBarbar()Ljava/lang/String;");
        PROPERTIES = properties;
    }

    public VehicleViewModel(Application application) {
        super(application);
        this.vehicle = new ObservableProperty("") {
            @Override
            public final void afterChange(Property property, Object newValue, Object oldValue) {
                Preconditions.checkNotNull(property, "property");
                String str = (String) oldValue;
                String str2 = (String) newValue;
                // Each property reports under its own id: 97 here for vehicle, 5 below for barbar.
                VehicleViewModel.this.notifyPropertyChanged(97);
            }
        };
        this.barbar = new ObservableProperty("") {
            @Override
            public final void afterChange(Property property, Object newValue, Object oldValue) {
                Preconditions.checkNotNull(property, "property");
                String str = (String) oldValue;
                String str2 = (String) newValue;
                VehicleViewModel.this.notifyPropertyChanged(5);
            }
        };
    }

    /**
     * Declared after the static block but assigned inside it, before any instance exists.
     */
    public static final Property<Object>[] PROPERTIES;
}
