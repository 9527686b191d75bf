/*
 * Stores a places download and moves the launch on to the update check. The cities and the states
 * from ResPlaces are each written through the activity's DatabaseRepository by their own
 * Observable. Both writes are subscribed and left running. The save_places flag, checkAppUpdate
 * and the stored places version all follow right after subscribing, without waiting for either
 * write. A null database ends in Kotlin's uninitialized-property exception naming mRepository.
 */
package launcher.callbacks;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import app.callbacks2.ResultCallback;

import co.caldefen.loadowner.data.database.CallbackHandler;
import co.caldefen.loadowner.data.database.DatabaseRepository;
import co.caldefen.loadowner.data.database.SaveCitiesObserver;
import co.caldefen.loadowner.data.database.SaveStateObserver;
import co.caldefen.loadowner.data.network.response.ResPlaces;
import co.caldefen.loadowner.ui.launcher.LauncherActivity;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import prefs.AppPrefs;


public final class PlacesResponseHandler implements Consumer {
    public final boolean force;
    public final int index;
    public final LauncherActivity activity;

    public PlacesResponseHandler(LauncherActivity launcherActivity, int i, boolean z) {
        this.activity = launcherActivity;
        this.index = i;
        this.force = z;
    }

    @Override // handlers.ResultConsumer
    public final void accept(Object obj) {
        LauncherActivity launcherActivity = this.activity;
        int i = this.index;
        boolean z = this.force;
        ResPlaces resPlaces = (ResPlaces) obj;
        LauncherActivity.Companion companion = LauncherActivity.Companion;
        Intrinsics.checkNotNullParameter(launcherActivity, "this$0");
        DatabaseRepository databaseRepository = launcherActivity.database;
        if (databaseRepository != null) {
            // Both saves run on Providers.secondary and report back on the main thread. The
            // observers receive placesVersion.
            Observable citiesSource = Observable.create(new ResultCallback(databaseRepository, resPlaces.getCities(), 1));
            // Schedulers.io() is used for both writes, so the database work runs off the main
            // thread and only the observers run on it.
            Scheduler scheduler = Schedulers.io();
            // The observer receives placesVersion as it is read now; the int is passed by value,
            // so a later change to the field does not reach it.
            citiesSource.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new SaveCitiesObserver(launcherActivity.placesVersion));
            DatabaseRepository databaseRepository2 = launcherActivity.database;
            if (databaseRepository2 != null) {
                Observable.create(new CallbackHandler(databaseRepository2, resPlaces.getStates(), 0)).subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new SaveStateObserver(launcherActivity.placesVersion));
                // The flag is set as soon as both writes are started, not when they complete.
                AppPrefs.editor().putBoolean("save_places", true).apply();
                launcherActivity.checkAppUpdate(i, z);
                // The version is stored only after checkAppUpdate is called, so anything that call
                // does synchronously still sees the previously stored version.
                AppPrefs.savePlacesVersion(launcherActivity.placesVersion);
                return;
            }
            // Reached only when the database field reads null on this second check after being
            // non-null on the first.
            Intrinsics.throwUninitializedPropertyAccessException("mRepository");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mRepository");
        throw null;
    }
}
