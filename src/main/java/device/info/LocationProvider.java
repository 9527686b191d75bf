/*
 * Holds a Context and a LocationManager lookup wrapped in a LazyValue, so the constructor does not
 * query the system service.
 */
package device.info;

import android.content.Context;
import android.location.LocationManager;

import app.attribution.Lambda;

import checks.Checks;

import core.LazyValue;

import functions.Initializer;

public final class LocationProvider {

    public final Context context;

    public final LazyValue locationManager;

    public LocationProvider(Context context) {
        Checks.checkNotNull(context, "context");
        this.context = context;
        this.locationManager = new LazyValue<>(new LocationManagerProvider());
    }

    private final class LocationManagerProvider extends Lambda implements Initializer {

        LocationManagerProvider() {
            super(0);
        }

        @Override
        public final Object initialize() {
            // Asks the given context directly rather than its application context, and casts
            // without an instanceof check; a null service passes through the cast as null.
            return (LocationManager) LocationProvider.this.context.getSystemService("location");
        }
    }
}
