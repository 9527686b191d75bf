/*
 * Keeps a Context and a deferred TelephonyManager lookup: the constructor only wraps an
 * initializer in a LazyValue, and the service is fetched through the application context when that
 * initializer runs.
 */
package device.info;

import android.content.Context;
import android.telephony.TelephonyManager;

import app.attribution.Lambda;

import checks.Checks;

import core.LazyValue;

import functions.Initializer;

public final class CarrierInfoProvider {

    public final Context context;

    public final LazyValue telephonyManager;

    public CarrierInfoProvider(Context context) {
        Checks.checkNotNull(context, "context");
        this.context = context;
        this.telephonyManager = new LazyValue<>(new TelephonyManagerProvider());
    }

    private final class TelephonyManagerProvider extends Lambda implements Initializer {

        TelephonyManagerProvider() {
            super(0);
        }

        @Override
        public final Object initialize() {
            Object systemService = CarrierInfoProvider.this.context.getApplicationContext().getSystemService("phone");
            // Returns null instead of throwing when the phone service is missing or is not a
            // TelephonyManager, so users of the lazy value must handle null.
            if (systemService instanceof TelephonyManager) {
                return (TelephonyManager) systemService;
            }
            return null;
        }
    }
}
