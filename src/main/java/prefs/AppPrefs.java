package prefs;

import android.content.SharedPreferences;

import co.caldefen.loadowner.data.network.response.ResConfig;
import co.caldefen.loadowner.data.network.response.ResVehicleItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The app's preferences: the configs of the last start, the vehicle types, and the versions of the
 * places and vehicles saved on this device. LoadOwnerApplication opens {@link #preferences}.
 */
public final class AppPrefs {
    public static SharedPreferences preferences;

    private static final Gson GSON = new Gson();

    private AppPrefs() {
    }

    public static SharedPreferences.Editor editor() {
        return preferences.edit();
    }

    public static void saveConfig(ResConfig config) {
        editor().putString("config", GSON.toJson(config)).apply();
    }

    /** The configs of the last start; an empty ResConfig before the first. */
    public static ResConfig getConfig() {
        ResConfig config = GSON.fromJson(preferences.getString("config", null), ResConfig.class);
        return config != null ? config : new ResConfig(null);
    }

    public static boolean isPlacesSaved() {
        return preferences.getBoolean("save_places", false);
    }

    /** The "save_vehicles" flag; no start or login sets it, so the launcher goes on to the places. */
    public static boolean isVehiclesSaved() {
        return preferences.getBoolean("save_vehicles", false);
    }

    public static void saveVehicles(List<ResVehicleItem> vehicles) {
        editor().putString("vehicle", GSON.toJson(vehicles)).apply();
    }

    /** The vehicle types saved by the launcher, or null when none are saved. */
    public static List<ResVehicleItem> getVehicles() {
        return GSON.fromJson(preferences.getString("vehicle", null), new TypeToken<List<ResVehicleItem>>() { }.getType());
    }

    public static void savePlacesVersion(int version) {
        editor().putInt("version_code_places", version).apply();
    }
}
