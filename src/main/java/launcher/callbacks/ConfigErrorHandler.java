/*
 * Handles a failed configuration request during launch by reading the server's JSON error body
 * and, for the two accepted error values, carrying the launch on anyway. The Throwable is examined
 * only when it is a Retrofit HttpException; other failures end here with no action. The next step
 * comes from stored preferences: vehicles first, then the update check or a places load. Each call
 * passes false as its flag.
 */
package launcher.callbacks;

import retrofit2.HttpException;
import retrofit2.Response;

import co.caldefen.loadowner.data.network.response.ResError;
import co.caldefen.loadowner.ui.launcher.LauncherActivity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import io.reactivex.functions.Consumer;

import okhttp3.ResponseBody;

import kotlin.jvm.internal.Intrinsics;

import prefs.AppPrefs;

public final class ConfigErrorHandler implements Consumer {
    public final LauncherActivity activity;
    /**
     * Passed on to checkAppUpdate and loadPlaces; the vehicles branch below passes the fixed value
     * 2 instead.
     */
    public final int index;

    public ConfigErrorHandler(LauncherActivity launcherActivity, int i) {
        this.activity = launcherActivity;
        this.index = i;
    }

    @Override  // handlers.ResultConsumer
    public final void accept(Object obj) {
        LauncherActivity launcherActivity = this.activity;
        int i = this.index;
        Throwable th = (Throwable)obj;
        LauncherActivity.Companion companion = LauncherActivity.Companion;
        Intrinsics.checkNotNullParameter(launcherActivity, "this$0");
        if (th instanceof HttpException) {
            Response response = ((HttpException) th).response();
            // A missing response or error body makes these Kotlin null checks throw
            // NullPointerException, which the IOException catch below does not handle.
            Intrinsics.checkNotNull(response);
            ResponseBody responseBody = response.errorBody();
            TypeAdapter adapter = new Gson().getAdapter(ResError.class);
            try {
                Intrinsics.checkNotNull(responseBody);
                Object fromJson = adapter.fromJson(responseBody.string());
                Intrinsics.checkNotNullExpressionValue(fromJson, "adapter.fromJson(body!!.string())");
                ResError resError = (ResError)fromJson;
                // Only error "3000" or code 209 goes on
                if (!Intrinsics.areEqual(resError.getError(), "3000")) {
                    Integer code = resError.getCode();
                    if (code == null || code.intValue() != 209) {
                        return;
                    }
                }
                // With no stored vehicle entry, vehicles load first. Otherwise the update check
                // runs when places or vehicles are marked saved, and places load when neither is.
                if (!AppPrefs.preferences.contains("vehicle")) {
                    launcherActivity.loadVehicles(2, false);
                } else if (AppPrefs.isPlacesSaved() || AppPrefs.isVehiclesSaved()) {
                    launcherActivity.checkAppUpdate(i, false);
                } else {
                    launcherActivity.loadPlaces(i, false);
                }
            } catch (IOException e) {
                // Gson's fromJson and reading the body can throw IOException; the trace is printed
                // and launch goes no further from here.
                e.printStackTrace();
            }
        }
    }
}
