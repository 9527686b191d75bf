package app.callback;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import co.caldefen.loadowner.data.network.response.ResError;
import co.caldefen.loadowner.data.network.response.ResUser;
import co.caldefen.loadowner.ui.SupportActivity;
import co.caldefen.loadowner.ui.authbarname.AuthBarnameActivity;
import co.caldefen.loadowner.ui.authentication.SpecificationFragmentBarbari;
import co.caldefen.loadowner.ui.authentication.SpecificationFragmentCompany;
import co.caldefen.loadowner.ui.barname.BarnameFragment;
import co.caldefen.loadowner.ui.loaddetail.LoadDetailActivity;
import co.caldefen.loadowner.ui.loaddetail.LoadDetailViewModel;
import co.caldefen.loadowner.ui.login.LoginActivity;
/* Left out of the build: the map picker (see README)
import co.caldefen.loadowner.ui.map.MapActivity;
*/
import co.caldefen.loadowner.ui.profile.EditProfileActivity;
import co.caldefen.loadowner.ui.profile.ProfileFragment;
import co.caldefen.loadowner.ui.tracking.TrackingRequestActivity;

/* Left out of the build: library-internal code and the map picker below (see README)
import com.canhub.cropper.CropImageActivity;
import com.google.android.gms.maps.model.LatLng;
*/

/* Left out of the build: library-internal code below (see README)
import d8.r;
*/

import java.io.File;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import handlers.DialogCallback;
import app.ui.handlers.ErrorDialogHandler;
import app.tracking2.ScrollToTopObserver;

import util.ErrorParser;
import util.Logger;

import session.Session;

/**
 * Same dispatch scheme as ActionCallback: `type` picks the branch, and the branch fixes the
 * classes of `callback` and the argument.
 */
public final class ResultCallback implements
        io.reactivex.functions.Consumer,
        ActivityResultCallback,
/* Left out of the build: interfaces of the left-out code below (see README)
        p4.d_2.a_2,
*/
        Observer {
/*
        r.a_2,
        pc.a_2.a_3 {
*/

    public final int type;
    public final Object callback;

    public ResultCallback(Object callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    /**
     * Type 4 reloads the web view only on RESULT_OK. Type 7 handles the avatar pick. Any other
     * type hands the Uri to CropImageActivity.
     */
    @Override
    public final void onActivityResult(Object object) {
        switch (type) {
            case 4: {
                BarnameFragment barnameFragment = (BarnameFragment) callback;
                ActivityResult result = (ActivityResult) object;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    barnameFragment.getBinding().webView.reload();
                }
                break;
            }
            case 7: {
                EditProfileActivity editProfileActivity = (EditProfileActivity) callback;
                ActivityResult result = (ActivityResult) object;
                int resultCode = result.getResultCode();
                Uri uri = null;
                String message = null;
                if (resultCode == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        uri = data.getData();
                    }
                    if (uri != null) {
                        editProfileActivity.imageFile = new File(uri.getPath());
                        editProfileActivity.getViewModel().setUrl(uri.getPath());
                    }
                } else {
                    // Code 64 shows the "extra.error" string and falls back to "Unknown Error!"
                    // when it is absent. Every other non-OK code shows "Task Cancelled".
                    if (resultCode == 64) {
                        Intent data = result.getData();
                        if (data != null) {
                            message = data.getStringExtra("extra.error");
                        }
                        if (message == null) {
                            message = "Unknown Error!";
                        }
                    } else {
                        message = "Task Cancelled";
                    }
                    Toast.makeText(editProfileActivity, message, Toast.LENGTH_SHORT).show();
                }
                break;
            }
            /* Left out of the build: the cropper's own result callback, a copy of library internals (see README)
            default:
                ((CropImageActivity) callback).M((Uri) object);
                break;
            */
        }
    }

    @Override
    public final void accept(Object object) {
        switch (type) {
            case 0: {
                SupportActivity supportActivity = (SupportActivity) callback;
                if (supportActivity.loader.isAdded()) {
                    supportActivity.loader.dismiss();
                }
                // This is the opposite of ActionCallback type 0: content becomes visible and the
                // error layout hidden.
                supportActivity.binding.titleText.setVisibility(View.VISIBLE);
                supportActivity.binding.subtitleText.setVisibility(View.GONE);
                break;
            }
            case 1: {
                AuthBarnameActivity authBarnameActivity = (AuthBarnameActivity) callback;
                ResUser user = (ResUser) object;
                Session.saveUser(user);
                Intent intent = new Intent();
                intent.putExtra("result", "sentinelsentinelsentinel");
                // The result is set before the success dialog is shown, so it is already in place
                // whenever the activity finishes.
                authBarnameActivity.setResult(Activity.RESULT_OK, intent);
                authBarnameActivity.getAuthenticationDialogFragment().onCancelClickListener = new DialogCallback(authBarnameActivity, 1);
                authBarnameActivity.getAuthenticationDialogFragment().show(authBarnameActivity.getSupportFragmentManager(), "");
                break;
            }
            case 2: {
                SpecificationFragmentBarbari specificationFragment = (SpecificationFragmentBarbari) callback;
                ResUser user = (ResUser) object;
                Session.saveUser(user);
                specificationFragment.authenticationDialogFragment.show(specificationFragment.getParentFragmentManager(), "");
                break;
            }
            case 3: {
                SpecificationFragmentCompany specificationFragment = (SpecificationFragmentCompany) callback;
                // This failure only closes the loading dialog and logs the message. The user sees
                // no error text.
                Throwable throwable = (Throwable) object;
                specificationFragment.progressDialogFragment.dismiss();
                Log.d("TAGhghghg", "sendSpecifications: " + throwable.getMessage());
                break;
            }
            case 5: {
                LoadDetailActivity loadDetailActivity = (LoadDetailActivity) callback;
                Throwable throwable = (Throwable) object;
                if (loadDetailActivity.progressDialog.isAdded()) {
                    loadDetailActivity.progressDialog.dismiss();
                }
                ErrorParser.makeSnackbar(loadDetailActivity.binding.rootLayout, loadDetailActivity,
                        "\u062e\u0637\u0627 \u0631\u062e \u062f\u0627\u062f\u0647 \u0644\u0637\u0641\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f")
                        .show();
                // This pairs with the TRUE that ActionCallback type 6 posts on success.
                LoadDetailViewModel.getFlagMutableLiveData().setValue(Boolean.FALSE);
                ResError error = ErrorParser.parse(throwable);
                // The error dialog appears only when the parsed error carries an error string. The
                // log line is written either way.
                if (error.getError() != null) {
                    ErrorDialogHandler.showErrorDialog(loadDetailActivity, error.getError());
                }
                Logger.log(" change_status_hamkar => error : " + error + " throwable : " + throwable.getMessage() + "ObjectId: "
                        + loadDetailActivity.loadItem.getObjectId(), Session.userId);
                break;
            }
            default: {
                ProfileFragment profileFragment = (ProfileFragment) callback;
                Throwable throwable = (Throwable) object;
                ResError error = ErrorParser.parse(throwable);
                // && binds tighter than ||, so either the error string "3000" or code 209 opens
                // the login screen. "3000".equals also covers a null error.
                if ("3000".equals(error.getError()) || error.getCode() != null && error.getCode().intValue() == 209) {
                    LoginActivity.start(profileFragment.requireActivity());
                }
                break;
            }
        }
    }

    /* Left out of the build: the map picker's location callback and a copy of Firebase
       Crashlytics internals (see README)
    @Override
    public final void c(Location location) {
        MapActivity mapActivity = (MapActivity) callback;
        // A null location is ignored.
        if (location != null) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            mapActivity.locationListener.a(latLng);
            throw null;
        }
    }

    @Override
    public final void a(pc.b_2 provider) {
        tb.c_2 nativeComponentProxy = (tb.c_2) callback;
        // The debug line is written only when that log level is enabled for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        nativeComponentProxy.b.set((tb.a_2) provider.get());
    }
    */

    @Override
    public final void onChanged(Object object) {
        TrackingRequestActivity trackingRequestActivity = (TrackingRequestActivity) callback;
        Boolean refresh = (Boolean) object;
        // Unboxing needs a non-null Boolean. False leaves the adapter untouched.
        if (refresh) {
            trackingRequestActivity.getAdapter().refresh();
            trackingRequestActivity.getAdapter().registerAdapterDataObserver(new ScrollToTopObserver(trackingRequestActivity));
        }
    }

    /* Left out of the build: a copy of a library-internal event-store callback (see README)
    @Override
    public final Object b(Object object) {
        // Rows are read with column 0 as id, 1 as key and 2 as value. They are collected as a Set
        // per id in the given map, keyed by boxed Long.
        Map metadataById = (Map) callback;
        Cursor cursor = (Cursor) object;
        // groups the key/value rows by their id column
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Set set = (Set) metadataById.get(id);
            // The first row for an id creates its set. For example, rows (7,a,x), (7,b,y), (3,c,z)
            // produce 7 → {(a,x),(b,y)} and 3 → {(c,z)}.
            if (set == null) {
                set = new HashSet<>();
                metadataById.put(id, set);
            }
            set.add(new r.b_2(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }
    */
}
