/*
 * Stores a downloaded vehicle list and the activity's vehiclesVersion in preferences, then
 * continues the launch. It runs the update check when places or vehicles are already marked saved,
 * and a places load otherwise, both with the index and flag this handler was built with.
 */
package launcher.callbacks;

import co.caldefen.loadowner.ui.launcher.LauncherActivity;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import prefs.AppPrefs;

public final class VehicleListHandler implements Consumer {
    public final boolean force;
    public final int index;
    public final LauncherActivity activity;

    public VehicleListHandler(LauncherActivity launcherActivity, int i, boolean z) {
        this.activity = launcherActivity;
        this.index = i;
        this.force = z;
    }

    @Override // handlers.ResultConsumer
    public final void accept(Object obj) {
        LauncherActivity launcherActivity = this.activity;
        int i = this.index;
        boolean z = this.force;
        List list = (List) obj;
        LauncherActivity.Companion companion = LauncherActivity.Companion;
        Intrinsics.checkNotNullParameter(launcherActivity, "this$0");
        AppPrefs.saveVehicles(list);
        // The stored version is what a later config response compares vehiclesVersion against;
        // vehicles reload only when the server's version is strictly higher.
        AppPrefs.editor().putInt("version_code_vehicle", launcherActivity.vehiclesVersion).apply();
        if (AppPrefs.isPlacesSaved() || AppPrefs.isVehiclesSaved()) {
            launcherActivity.checkAppUpdate(i, z);
        } else {
            launcherActivity.loadPlaces(i, z);
        }
    }
}
