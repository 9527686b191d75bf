package app.citypicker;

import android.util.Log;

import d8.r;

import n9.g_2;

/**
 * The two instances differ only by name; every method behaves the same on both.
 */
public final class LocationCallbacks implements x9.f_2, ee.b_2, r.a_2 {

    public static final LocationCallbacks TIMEOUT_MAPPER;
    public static final LocationCallbacks SUCCESS_LOGGER;

    @Override
    public Object b(Object obj) {
        Throwable t0 = (Throwable) obj;
        // Never returns normally. The given throwable is kept as the cause.
        throw new e8.a_2("Timed out while trying to acquire the lock.", t0);
    }


    @Override
    public void c(Object obj){
        g_2 locationSettingsResponse = (g_2) obj;
        Log.d("GPS_main", "OnSuccess");
    }

    @Override
    public void e(Object obj){
        // Failures are ignored.
        return;
    }

    static {
        TIMEOUT_MAPPER = new LocationCallbacks();
        SUCCESS_LOGGER = new LocationCallbacks();
    }
}
