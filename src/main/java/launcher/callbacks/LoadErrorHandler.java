/*
 * Handles a failed load request during launch. When the Throwable is a Retrofit HttpException
 * whose JSON error body carries one of the accepted values, it starts a new
 * LauncherActivity.RouteNavigator with index 2 and the stored flag. Any other error, or a body
 * with other values, ends with no action.
 */
package launcher.callbacks;

import retrofit2.HttpException;
import retrofit2.Response;

import co.caldefen.loadowner.data.network.response.ResError;
import co.caldefen.loadowner.ui.launcher.LauncherActivity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import io.reactivex.functions.Consumer;

import okhttp3.ResponseBody;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;


public final class LoadErrorHandler implements Consumer {
    public final LauncherActivity activity;
    /**
     * Passed unchanged to the RouteNavigator as its third argument.
     */
    public final boolean flag;

    public LoadErrorHandler(LauncherActivity launcherActivity, boolean z) {
        this.activity = launcherActivity;
        this.flag = z;
    }

    @Override // handlers.ResultConsumer
    public final void accept(Object obj) {
        LauncherActivity launcherActivity = this.activity;
        boolean z = this.flag;
        Throwable th = (Throwable) obj;
        LauncherActivity.Companion companion = LauncherActivity.Companion;
        Intrinsics.checkNotNullParameter(launcherActivity, "this$0");
        if (th instanceof HttpException) {
            Response response = ((HttpException) th).response();
            // A null response or error body makes these checks throw NullPointerException, which
            // the IOException catch does not handle.
            Intrinsics.checkNotNull(response);
            ResponseBody responseBody = response.errorBody();
            TypeAdapter adapter = new Gson().getAdapter(ResError.class);
            try {
                Intrinsics.checkNotNull(responseBody);
                Object fromJson = adapter.fromJson(responseBody.string());
                Intrinsics.checkNotNullExpressionValue(fromJson, "adapter.fromJson(body!!.string())");
                ResError resError = (ResError) fromJson;
                // Only error "3000" or code 209 goes on
                if (!Intrinsics.areEqual(resError.getError(), "3000")) {
                    Integer code = resError.getCode();
                    if (code == null || code.intValue() != 209) {
                        return;
                    }
                }
                // The new navigator replaces whatever the activity's subscription field held
                // before it is executed.
                launcherActivity.subscription = new LauncherActivity.RouteNavigator(launcherActivity, 2, z);
                launcherActivity.subscription.execute();
            } catch (IOException e) {
                // A failure while reading or parsing the body is only printed, and no navigation
                // starts.
                e.printStackTrace();
            }
        }
    }
}
