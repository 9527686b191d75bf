package launcher.callbacks;

import app.timing.Providers;

import app.callbacks2.ResultCallback;

import co.caldefen.loadowner.data.database.CallbackHandler;
import co.caldefen.loadowner.data.database.DatabaseRepository;
import co.caldefen.loadowner.data.database.SaveCitiesObserver;
import co.caldefen.loadowner.data.database.SaveStateObserver;
import co.caldefen.loadowner.data.network.response.ResPlaces;
import co.caldefen.loadowner.ui.launcher.LauncherActivity;

import handlers.ResultConsumer;

import kotlin.jvm.internal.Intrinsics;

import mainthread.MainSchedulerHolder;

import operators.ContactsCallbacks;

import prefs.AppPrefs;

import reactive.ResultSource;
import reactive.WorkScheduler;

/**
 * Stores the fetched cities and states, marks places as saved, then continues to the update check.
 */
public final class PlacesResponseHandler implements ResultConsumer {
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
            // observers receive networkRetries.
            ResultSource citiesSource = new ContactsCallbacks<>(new ResultCallback(databaseRepository, resPlaces.getCities(), 1));
            WorkScheduler scheduler = Providers.secondary;
            citiesSource.subscribeOn(scheduler).observeOn(MainSchedulerHolder.get()).subscribe(new SaveCitiesObserver(launcherActivity.networkRetries));
            DatabaseRepository databaseRepository2 = launcherActivity.database;
            if (databaseRepository2 != null) {
                new ContactsCallbacks<>(new CallbackHandler(databaseRepository2, resPlaces.getStates(), 0)).subscribeOn(scheduler).observeOn(MainSchedulerHolder.get()).subscribe(new SaveStateObserver(launcherActivity.networkRetries));
                // The flag, the update check and the places version do not wait for the saves to
                // finish.
                AppPrefs.editor().putBoolean("save_places", true).apply();
                launcherActivity.checkAppUpdate(i, z);
                // The stored version lets the next config with the same places vcode skip the
                // reload.
                AppPrefs.savePlacesVersion(launcherActivity.networkRetries);
                return;
            }
            // An unset database throws the Kotlin uninitialized-property exception naming
            // "mRepository", and nothing is saved.
            Intrinsics.throwUninitializedPropertyAccessException("mRepository");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mRepository");
        throw null;
    }
}
