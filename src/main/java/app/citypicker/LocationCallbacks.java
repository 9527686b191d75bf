/*
 * Stateless callbacks shared through two static instances. onSuccess casts its result to
 * LocationSettingsResponse and writes a debug log line, accept ignores its argument, and b wraps a
 * Throwable in an IllegalStateException and throws it.
 */
package app.citypicker;

import android.util.Log;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

public final class LocationCallbacks implements OnSuccessListener, io.reactivex.functions.Consumer {

    public static final LocationCallbacks TIMEOUT_MAPPER;
    public static final LocationCallbacks SUCCESS_LOGGER;

    /**
     * Never returns normally; an argument that is not a Throwable fails earlier, with a
     * ClassCastException.
     */
    public Object b(Object obj) {
        Throwable t0 = (Throwable) obj;
        throw new IllegalStateException("Timed out while trying to acquire the lock.", t0);
    }


    @Override
    public void onSuccess(Object obj){
        LocationSettingsResponse locationSettingsResponse = (LocationSettingsResponse) obj;
        Log.d("GPS_main", "OnSuccess");
    }

    @Override
    public void accept(Object obj){
        return;
    }

    static {
        TIMEOUT_MAPPER = new LocationCallbacks();
        SUCCESS_LOGGER = new LocationCallbacks();
    }
}
