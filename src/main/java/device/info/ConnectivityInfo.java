/*
 * Holds a Context, a DeviceInfo helper and two deferred system-service lookups, one for the phone
 * service and one for the wifi service. The constructor null-checks both arguments and wraps each
 * initializer in a LazyValue without calling it. The initializers are inner classes that read the
 * outer context at the moment they run and resolve services through its application context.
 */
package device.info;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import app.attribution.Lambda;

import app.device.DeviceInfo;

import checks.Checks;

import core.LazyValue;

import functions.Initializer;

public final class ConnectivityInfo {
    public final Context context;
    public final DeviceInfo deviceInfoHelper;

    public final LazyValue telephonyManager;

    public final LazyValue wifiManager;

    public ConnectivityInfo(Context context, DeviceInfo deviceInfoHelper) {
        Checks.checkNotNull(context, "context");
        Checks.checkNotNull(deviceInfoHelper, "deviceInfoHelper");
        this.context = context;
        this.deviceInfoHelper = deviceInfoHelper;
        this.telephonyManager = new LazyValue<>(new TelephonyManagerProvider());
        this.wifiManager = new LazyValue<>(new WifiManagerProvider());
    }

    private final class TelephonyManagerProvider extends Lambda implements Initializer {

        TelephonyManagerProvider() {
            super(0);
        }

        @Override
        public final Object initialize() {
            Object systemService = ConnectivityInfo.this.context.getApplicationContext().getSystemService("phone");
            // A missing or unexpected phone service yields null rather than a ClassCastException.
            if (systemService instanceof TelephonyManager) {
                return (TelephonyManager) systemService;
            }
            return null;
        }
    }

    private final class WifiManagerProvider extends Lambda implements Initializer {

        WifiManagerProvider() {
            super(0);
        }

        @Override
        public final Object initialize() {
            Object systemService = ConnectivityInfo.this.context.getApplicationContext().getSystemService("wifi");
            // Applies the same null fallback as the telephony lookup, here for the wifi service.
            if (systemService instanceof WifiManager) {
                return (WifiManager) systemService;
            }
            return null;
        }
    }
}
