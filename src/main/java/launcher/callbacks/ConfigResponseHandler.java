package launcher.callbacks;

import co.caldefen.loadowner.data.network.response.ConfigsItem;
import co.caldefen.loadowner.data.network.response.ResConfig;
import co.caldefen.loadowner.data.network.response.ResultItemConfig;
import co.caldefen.loadowner.ui.launcher.LauncherActivity;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import prefs.AppPrefs;

import kotlin.text.StringsKt;

public final class ConfigResponseHandler implements Consumer {
    public final int index;
    public final LauncherActivity activity;

    public ConfigResponseHandler(LauncherActivity launcherActivity, int i) {
        this.activity = launcherActivity;
        this.index = i;
    }

    @Override // handlers.ResultConsumer
    public final void accept(Object obj) {
        LauncherActivity launcherActivity = this.activity;
        int i = this.index;
        ResConfig resConfig = (ResConfig) obj;
        LauncherActivity.Companion companion = LauncherActivity.Companion;
        Intrinsics.checkNotNullParameter(launcherActivity, "this$0");
        // The config is stored before the null check below.
        AppPrefs.saveConfig(resConfig);
        Intrinsics.checkNotNull(resConfig);
        ResultItemConfig result = resConfig.getResult();
        Boolean banned;
        // A missing result or a null isBanned counts as not banned. This flag is also passed as
        // the force argument of every load and update call below.
        boolean z = false;
        if (!(result == null || (banned = result.isBanned()) == null)) {
            z = banned;
        }
        AppPrefs.editor().putBoolean("user_banned", z).apply();
        ResultItemConfig configResult = resConfig.getResult();
        List<ConfigsItem> configs = null;
        if (configResult != null) {
            configs = configResult.getConfigs();
        }
        Intrinsics.checkNotNull(configs);
        // placesVersion takes the vcode of the entry whose name contains "places". With several
        // matches the last one wins, and a match with a null vcode throws.
        for (ConfigsItem placesItem : configs) {
            Intrinsics.checkNotNull(placesItem);
            if (StringsKt.contains(placesItem.getName(), "places", false)) {
                Integer vcode = placesItem.getVcode();
                Intrinsics.checkNotNull(vcode);
                launcherActivity.placesVersion = vcode.intValue();
            }
        }
        // The same rule applies to "vehicles", and the value goes into vehiclesVersion.
        for (ConfigsItem vehiclesItem : resConfig.getResult().getConfigs()) {
            Intrinsics.checkNotNull(vehiclesItem);
            if (StringsKt.contains(vehiclesItem.getName(), "vehicles", false)) {
                Integer vcode2 = vehiclesItem.getVcode();
                Intrinsics.checkNotNull(vcode2);
                launcherActivity.vehiclesVersion = vcode2.intValue();
            }
        }
        // Reload only when the server version is newer than the stored one: stored 3 with vcode 4
        // reloads, while 4 and 4 does not. Absent keys read as 0, so a positive vcode always loads
        // on first run.
        if (launcherActivity.vehiclesVersion > AppPrefs.preferences.getInt("version_code_vehicle", 0)) {
            launcherActivity.loadVehicles(i, z);
            // One load chain at most: the vehicles' handler goes on to the places when they were
            // never saved, and each chain ends in the update check.
            return;
        }
        if (!AppPrefs.preferences.contains("vehicle")) {
            launcherActivity.loadVehicles(i, z);
        } else if (launcherActivity.placesVersion > AppPrefs.preferences.getInt("version_code_places", 0)) {
            launcherActivity.loadPlaces(i, z);
        } else if (AppPrefs.isPlacesSaved() || AppPrefs.isVehiclesSaved()) {
            launcherActivity.checkAppUpdate(i, z);
        } else {
            launcherActivity.loadPlaces(i, z);
        }
    }
}
