/*
 * Initializer that returns the AdvertisingInfo held in the wrapped provider, cast on each call;
 * DeviceIdentifiers wraps it in a LazyValue, so the constructor itself reads nothing.
 */
package device.info;

import advertising.AdvertisingInfo;

import app.attribution.Lambda;

import com.onesignal.m_2;

import functions.Initializer;

public final class AdvertisingInfoLambda extends Lambda implements Initializer {

    public final m_2 advertisingInfoProvider;


    public AdvertisingInfoLambda(m_2 advertisingInfoProvider) {
        super(0);
        this.advertisingInfoProvider = advertisingInfoProvider;

    }

    @Override
    public final Object initialize() {
        return (AdvertisingInfo) this.advertisingInfoProvider.c;
    }
}
