/*
 * Gathers the inputs for device identifiers: a Context, a SourceConfig that, unlike the other two
 * arguments, is not null-checked, an AdvertisingInfo read lazily through a LazyValue, and a
 * replaceable OaidInfo.
 */
package device.info;

import android.content.Context;

import checks.Checks;

import com.onesignal.m_2;

import config.SourceConfig;

import core.LazyValue;

public final class DeviceIdentifiers {

    public final LazyValue container;

    public final Context context;

    public final SourceConfig sourceConfig;

    /**
     * Starts with both oaid and the tracking flag null, because the three-argument OaidInfo
     * constructor ignores its arguments; the field is not final, so callers can swap in a new
     * object later.
     */
    public OaidInfo oaidInfo;

    public DeviceIdentifiers(Context context, SourceConfig sourceConfig, m_2 advertisingInfoProvider) {
        Checks.checkNotNull(context, "context");
        Checks.checkNotNull(advertisingInfoProvider, "advertisingInfoProvider");
        this.context = context;
        this.sourceConfig = sourceConfig;
        this.oaidInfo = new OaidInfo(null, null, 3);
        this.container = new LazyValue<>(new AdvertisingInfoLambda(advertisingInfoProvider));
    }
}
