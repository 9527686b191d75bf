/*
 * Holds the LoadOwnerApplication instance as an implementation of s3_2.s_2, adding no behaviour of
 * its own.
 */
package app.bind;

import co.caldefen.loadowner.base.LoadOwnerApplication;

import com.onesignal.s3_2;

public final class AppHolder implements s3_2.s_2 {
    public final LoadOwnerApplication application;

    public AppHolder(LoadOwnerApplication loadOwnerApplication) {
        this.application = loadOwnerApplication;
    }
}
