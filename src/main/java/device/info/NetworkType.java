/*
 * Models the kind of network connection as nested subclasses, each passing a fixed label to the
 * base type field: mobile, wifi, unknown, notConnected, VPN and ethernet. Only the mobile and wifi
 * kinds carry data; the other four have no fields and expose a shared INSTANCE. No equals is
 * defined anywhere in the hierarchy, so instances compare by identity.
 */
package device.info;

import checks.Checks;

public abstract class NetworkType {
    public final String type;

    public static final class MobileType extends NetworkType {
        public final String dataNetwork;
        public final String generation;
        public final Integer mcc;
        public final Integer mnc;
        public final Integer networkId;
        public final Integer signalStrength;

        /**
         * dataNetwork and generation are required and null-checked, while mcc, mnc, signal
         * strength and network id are boxed Integers that may be null.
         */
        public MobileType(String dataNetwork, String generation, Integer mcc, Integer mnc, Integer signalStrength, Integer networkId) {
            super("mobile");
            Checks.checkNotNull(dataNetwork, "dataNetwork");
            Checks.checkNotNull(generation, "generation");
            this.dataNetwork = dataNetwork;
            this.generation = generation;
            this.mcc = mcc;
            this.mnc = mnc;
            this.signalStrength = signalStrength;
            this.networkId = networkId;
        }
    }

    public static final class WifiType extends NetworkType {
        public final String ssid;

        /**
         * ssid is not checked and may be null.
         */
        public WifiType(String ssid) {
            super("wifi");
            this.ssid = ssid;
        }
    }

    public NetworkType(String type) {
        this.type = type;
    }

    public static final class UnknownType extends NetworkType {
        public static final NetworkType.UnknownType INSTANCE = new NetworkType.UnknownType();

        public UnknownType() {
            super("unknown");
        }
    }

    public static final class NotConnectedType extends NetworkType {
        /**
         * The constructors stay public, so INSTANCE is a shared default rather than the only
         * instance, and an identity check against INSTANCE fails for a separately built object.
         */
        public static final NetworkType.NotConnectedType INSTANCE = new NetworkType.NotConnectedType();

        public NotConnectedType() {
            super("notConnected");
        }
    }

    public static final class VpnType extends NetworkType {
        public static final NetworkType.VpnType INSTANCE = new NetworkType.VpnType();

        public VpnType() {
            super("VPN");
        }
    }

    public static final class EthernetType extends NetworkType {
        public static final NetworkType.EthernetType INSTANCE = new NetworkType.EthernetType();

        public EthernetType() {
            super("ethernet");
        }
    }

}
