package app.support;

import io.reactivex.Single;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import co.caldefen.loadowner.data.database.CallbackHandler;
import co.caldefen.loadowner.data.network.response.ConfigsItem;
import co.caldefen.loadowner.data.network.response.ResConfig;
import co.caldefen.loadowner.data.network.response.ResUser;
import co.caldefen.loadowner.data.network.service.ServiceApi;
import co.caldefen.loadowner.ui.MainActivity;
import co.caldefen.loadowner.ui.authbarname.AuthBarnameActivity;
import co.caldefen.loadowner.ui.launcher.LauncherActivity;
import co.caldefen.loadowner.ui.login.VerifyCodeFragment;
import co.caldefen.loadowner.ui.profile.CompleteUserInfoActivity;

import com.google.android.gms.common.api.Status;

/* Left out of the build: library-internal code below (see README)
import persistence.EventStore;
*/

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/* Left out of the build: library-internal code below (see README)
import helpers.LocationSettingsHelper;
import api.StatusException;
import api.ResolvableStatusException;
import checks.Preconditions;
import location.LocationCheckHandler;

import encodings.Logger;

import runtime.Priority;
*/

import session.Session;
import prefs.AppPrefs;

/* Left out of the build: library-internal code below (see README)
import tasks.Task;
import tasks.CompletionListener;
*/

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Shared callback holding two captured objects; the mode selects the behaviour.
 */
public final class MultiStepCallback implements Consumer {
/* Left out of the build: library-internal interfaces of the code below (see README)
        CompletionListener,
        EventStore.EventCallback {
*/
    /**
     * What first and second hold depends on the method called and, in accept, on the mode.
     */
    public final Object first;
    public final Object second;

    public final int mode;

    public MultiStepCallback(final Object first, final Object second, final int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    /* Left out of the build: a copy of a library-internal event-store callback (see README)
    /**
     * Ignores mode. Returns true when at least one event exists for the context found for
     * priority, and false without querying when no context id is found.
     *\/
    @Override
    public Object apply(final Object o) {

        EventStore store = (EventStore) first;
        Priority priority = (Priority) second;
        SQLiteDatabase database = (SQLiteDatabase) o;

        Logger logger = EventStore.logger;
        Long contextId = store.findContextId(database, priority);
        Boolean b;

        if (contextId == null) {
            b = false;
        } else {
            // LIMIT 1 is used because only existence matters. The cursor is closed in finally,
            // even if moveToNext throws.
            Cursor c = store.getDatabase().rawQuery(

                    "SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                    new String[]{contextId.toString()});
            try {
                b = c.moveToNext();
            } finally {
                c.close();
            }
        }
        return b;
    }
    */

    @Override
    public void accept(final Object o) {

        switch (mode) {
            case 0:

                AuthBarnameActivity activity = (AuthBarnameActivity) first;
                ServiceApi api = (ServiceApi) second;
                RequestBody requestBody = RequestBody.create(MediaType.parse("*/*"),
                        activity.personalPhotoFile);
                File file = activity.personalPhotoFile;
                // The photo is sent under the form field "activityLicenseImage". Upload errors go
                // to a logger that only logs them.
                MultipartBody.Part part = MultipartBody.Part.createFormData("activityLicenseImage",
                        file.getName(),
                        requestBody);
                CompositeDisposable disposables = activity.disposables;
                Single single = api.uploadLicense(part).subscribeOn(Schedulers.io());
                single = single.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnError(error -> activity.requestFailed("آپلود عکس ناموفق. مجددا تلاش کنید"));
                Disposable observer = single.subscribe(new CallbackHandler(activity, api, 1),
                        DatabaseCallback.nextClickedAuthLogger);

                disposables.add(observer);
                break;

            default:

                VerifyCodeFragment fragment = (VerifyCodeFragment) first;
                ResUser user = (ResUser) second;
                ResConfig resConfig = (ResConfig) o;
                // User and config are saved before any navigation so the next screen can read
                // them.
                Session.saveUser(user);
                AppPrefs.saveConfig(resConfig);
                // A missing result or a null isBanned counts as not banned, as in ConfigResponseHandler.
                Boolean aBoolean = resConfig.getResult() != null && Boolean.TRUE.equals(resConfig.getResult().isBanned());

                // The flag is written with apply() and read back below. SharedPreferences updates
                // memory at once, so that read already sees the new value.
                AppPrefs.editor().putBoolean("user_banned", aBoolean).apply();

                if (resConfig.getResult() != null) {
                    // Every "places" entry with a vcode overwrites the last one, so the last match
                    // wins. The "vehicle" loop below works the same way.
                    for (ConfigsItem item : resConfig.getResult().getConfigs()) {
                        if (item.getName() != null && item.getName().equals("places"))
                            if (item.getVcode() != null)
                                AppPrefs.savePlacesVersion(item.getVcode());
                    }
                }

                if (resConfig.getResult() != null) {
                    for (ConfigsItem item : resConfig.getResult().getConfigs()) {
                        if (item.getName() != null && item.getName().equals("vehicle")) {
                            if (item.getVcode() != null) {
                                int vehicle = item.getVcode();
                                AppPrefs.editor().putInt("version_code_vehicle", vehicle).apply();
                            }
                        }
                    }
                }

                // A name of "-" sends the user to complete the profile, and this takes precedence
                // over the banned check. All three branches then finish the host activity.
                if (user.getResult() != null && user.getResult().getUser() != null && user.getResult().getUser().getName().equals("-")) {
                    Context context = fragment.requireActivity();

                    context.startActivity(new Intent(context, CompleteUserInfoActivity.class));
                } else if (AppPrefs.preferences.getBoolean("user_banned", false)) {

                    LauncherActivity.starter.launch(fragment.requireActivity());

                } else {
                    MainActivity.start(fragment.requireActivity());
                }
                fragment.requireActivity().finish();
                break;
        }

    }

    /* Left out of the build: a copy of play-services location-settings internals; nothing builds
       this class for it (see README)
    /**
     * The listener first gets true, then false if getResult throws. A status code of 6 with a
     * resolution launches it with request code 100, which the activity receives in its result
     * callback.
     *\/
    @Override
    public void onComplete(final Task task) {

        LocationSettingsHelper helper = (LocationSettingsHelper) first;
        LocationSettingsHelper.Callback callback = (LocationSettingsHelper.Callback) second;

        try {
            ((LocationCheckHandler) callback).onLocationChecked(true);
            ((Task<?>) task).getResult(StatusException.class);
        } catch (StatusException exception) {
            LocationCheckHandler handler = (LocationCheckHandler) callback;
            handler.onLocationChecked(false);
            if (exception.status.s == 6) {
                try {
                    StatusException resolvable = (ResolvableStatusException) exception;
                    Activity activity = helper.activity;
                    Status status = resolvable.status;
                    if (status.u()) {
                        PendingIntent pendingIntent = status.u;
                        Preconditions.checkNotNull(pendingIntent);
                        activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 100, null, 0, 0, 0);
                    }
                } catch (IntentSender.SendIntentException e) {
                    Log.d("map", e.getMessage());
                    handler.onLocationChecked(false);
                } catch (ClassCastException e) {
                    Log.d("map", e.getMessage());
                }
            }
        }
    }
    */
}
