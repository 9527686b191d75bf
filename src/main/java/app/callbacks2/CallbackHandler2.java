/*
 * Routes callbacks from several libraries through one class: a Branch session listener, an
 * activity-result callback, a LiveData observer, an RxJava emitter source and an RxJava consumer.
 * Each instance pairs an untyped target with an integer kind. onActivityResult, onChanged and
 * accept switch on that kind to choose which screen type the target is cast to and what is done
 * with the incoming value, so a kind paired with the wrong target fails with ClassCastException.
 * onInitFinished and subscribe ignore the kind: the first always casts the target to MainActivity
 * and the second to Editable.
 */
package app.callbacks2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.paging.PagingData;
import androidx.paging.PagingDataAdapter;
import androidx.paging.PagingSource;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.citypicker.CityPickerDialog;
import app.historyload.HistoryLoadFragment;
import app.loads2.HamkarLoadsFragment;
/* Left out of the build: the unused paging-error function below (see README)
import app.paging.ErrorHandlerOwner;
*/
import app.tracking2.TrackingFragment;
import co.caldefen.loadowner.data.database.Address;
import co.caldefen.loadowner.data.network.response.ResError;
import co.caldefen.loadowner.data.network.response.ResTrackingMap;
import co.caldefen.loadowner.data.network.response.ResUser;
import co.caldefen.loadowner.data.network.response.ResultTrackingMap;
import co.caldefen.loadowner.ui.MainActivity;
import co.caldefen.loadowner.ui.authbarname.AuthBarnameActivity;
import co.caldefen.loadowner.ui.authentication.SpecificationFragmentBarbari;
import co.caldefen.loadowner.ui.profile.EditProfileActivity;
import co.caldefen.loadowner.ui.tracking.TrackingMapActivity;
import co.caldefen.loadowner.ui.web.PaymentWebViewActivity;
import co.caldefen.loadowner.ui.driversRequest.DriversRequestActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import driverrequest.DriversRequestAdapter;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import rating.DriversRequestViewModel;
import rating.RatingFragment;
import retrofit2.HttpException;
import retrofit2.Response;
import session.Session;
import ui.filter.HistoryLoadDialogFragment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.osmdroid.api.IMapController;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapController;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;

public final class CallbackHandler2 implements Branch.BranchReferralInitListener, ActivityResultCallback, Observer, io.reactivex.ObservableOnSubscribe, io.reactivex.functions.Consumer {

    /**
     * The object the callback acts on; its required type depends on kind and on which interface
     * method runs.
     */
    public final Object target;
    /**
     * Picks the branch in onActivityResult, onChanged and accept. Values not listed there fall to
     * each method's default branch, and that default is a different screen type in each method.
     */
    public final int kind;

    @Override
    public final void onInitFinished(JSONObject jsonObject, BranchError error) {
        // The target is cast before the error check, so a non-MainActivity target throws even when
        // Branch reports an error.
        MainActivity mainActivity = (MainActivity) this.target;
        if (error == null) {
            try {
                // Reparsing the text form gives a separate JSONObject; a null jsonObject with no
                // error throws NullPointerException here, which the JSONException catch does not
                // handle.
                JSONObject sessionParams = new JSONObject(jsonObject.toString());

                // The two title checks are independent, so params matching neither title do
                // nothing. For load_request_link, getString throws JSONException when lid or cn is
                // missing, so nothing is launched. DriversRequestActivity receives true as its
                // last argument only when cn is exactly new_hamkar_load; new_load or any other
                // value gives false.
                if (sessionParams.has("$marketing_title") && sessionParams.getString("$marketing_title").equals("load_request_link")) {
                    sessionParams.getString("lid");
                    if (!sessionParams.getString("cn").equals("new_load")) {
                        sessionParams.getString("cn").equals("new_hamkar_load");
                    }
                    // The link opens the drivers' requests for the load (the call was lost from the first commit).
                    DriversRequestActivity.launch(mainActivity, sessionParams.getString("lid"), sessionParams.getString("cn").equals("new_hamkar_load"));
                }

                // loadowner payment deep link
                if (sessionParams.has("$marketing_title") && sessionParams.getString("$marketing_title").equals("loadowner_payment")) {
                    // open payment web page :
                    PaymentWebViewActivity.start(mainActivity);
                }

            } catch (JSONException e) {
                // A malformed payload or missing key is only printed. Because the exception leaves
                // the whole try block, the payment check after the failing read is skipped too.
                e.printStackTrace();
            }
        } else {
            // Branch errors are logged at info level and otherwise ignored.
            Log.i("BRANCH SDK", error.getMessage());
        }
    }

    @Override
    public final void onActivityResult(Object result) {
        // Kind 2 handles AuthBarnameActivity results, and every other kind treats the target as
        // SpecificationFragmentBarbari; both branches act the same way.
        switch (this.kind) {
            case 2: {
                AuthBarnameActivity authBarnameActivity = (AuthBarnameActivity) this.target;
                ActivityResult activityResult = (ActivityResult) result;
                // -1 is Activity.RESULT_OK: the path of the returned intent's data URI becomes
                // both the stored photo File and the view model's photo path. Result code 64 goes
                // to showResultToast, and any other code is ignored.
                if (activityResult.getResultCode() == -1) {
                    Intent l = activityResult.getData();
                    // Intrinsics.checkNotNull throws NullPointerException when the result intent
                    // or its URI is missing.
                    Intrinsics.checkNotNull(l);
                    Uri uri = l.getData();
                    Intrinsics.checkNotNull(uri);
                    authBarnameActivity.personalPhotoFile = new File(uri.getPath());
                    authBarnameActivity.getViewModel().setPhotoPath(uri.getPath());
                } else if (activityResult.getResultCode() == 64) {
                    authBarnameActivity.showResultToast(activityResult);
                }
                return;
            }
            default: {
                SpecificationFragmentBarbari specificationFragmentBarbari = (SpecificationFragmentBarbari) this.target;
                ActivityResult activityResult = (ActivityResult) result;
                if (activityResult.getResultCode() == -1) {
                    Intent intent3 = activityResult.getData();
                    Uri uri = intent3.getData();
                    specificationFragmentBarbari.personalPhotoFile = new File(uri.getPath());
                    specificationFragmentBarbari.viewModel.setPhotoPath(uri.getPath());
                } else if (activityResult.getResultCode() == 64) {
                    specificationFragmentBarbari.showResultToast(activityResult);
                }
                return;
            }
        }
    }

    /**
     * Kind 4 expects a List of strings; kind 5 and every other kind expect a Boolean. Only true
     * calls refresh(); false does nothing.
     */
    @Override
    public final void onChanged(Object result) {
        switch (kind) {
            case 4: {
                CityPickerDialog cityPickerDialog = (CityPickerDialog) this.target;
                // Each string is wrapped in its own Address, keeping list order; for example,
                // three names give three Address entries passed to setCities with 1. An empty list
                // passes an empty ArrayList.
                List<String> ostanList = (List) result;

                ArrayList<Address> ostanArrayList = new ArrayList<Address>();
                for (String ostan : ostanList) {
                    ostanArrayList.add(new Address(ostan));
                }
                cityPickerDialog.cityAdapter.setCities(ostanArrayList, 1);
                return;
            }
            case 5: {
                HamkarLoadsFragment hamkarLoadsFragment = (HamkarLoadsFragment) this.target;
                // Unboxing throws NullPointerException if the observed value is null.
                boolean reachedBottom = (Boolean) result;
                if (reachedBottom) {
                    hamkarLoadsFragment.loadsAdapter.refresh();
                }
                return;
            }
            default: {
                HistoryLoadFragment historyLoadFragment = (HistoryLoadFragment) this.target;
                boolean reachedBottom = (Boolean) result;
                if (reachedBottom) {
                    historyLoadFragment.adapter.refresh();
                }
                return;
            }
        }
    }

    /**
     * Stores the pair without checking it; a mismatch with kind shows up only when a callback
     * casts target.
     */
    public CallbackHandler2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /* Left out of the build: a copy of a library-internal state callback (see README)
    @Override
    public final void d(Bundle outState) {
        ((sb.a_2) target).a.d(outState);
    }
    */

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter emitter) {
        // The Editable's current text is read once, when the Observable is subscribed.
        Editable query = (Editable) this.target;
        try {
            // The query matches contacts whose display name contains the typed text. The results
            // of find() are copied into a new list, emitted once, and the stream then completes.
            com.github.tamir7.contacts.Query reader = com.github.tamir7.contacts.Contacts.getQuery();
            reader.whereContains(com.github.tamir7.contacts.Contact.Field.DisplayName, query.toString());
            ArrayList results = new ArrayList<>(reader.find());
            emitter.onNext(results);
            emitter.onComplete();
        } catch (Exception e) {
            // Failures while building or running the query reach subscribers through onError
            // instead of propagating out of subscribe.
            emitter.onError(e);
        }
    }

    /* Left out of the build: no instance is used as a Function; its case 0 is a copy of a
       library-internal database step (see README)
    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                String str = (String) this.target;
                ((SupportSQLiteDatabase) obj).v(str);
                return null;
            }
            default: {
                Throwable th = (Throwable) obj;
                ErrorHandlerOwner owner = (ErrorHandlerOwner) this.target;
                // Only an HttpException reaches the error callback, and only after its body parses
                // as ResError. The Error result is returned either way.
                if (th instanceof HttpException) {
                    Response response = ((HttpException) th).r;
                    ResponseBody responseBody = null;
                    if (response != null) {
                        responseBody = response.c;
                    }
                    TypeAdapter type = new Gson().getAdapter(ResError.class);
                    try {
                        // A null response or body throws from checkNotNull. That exception is not
                        // an IOException, so it leaves this method and no Error result is
                        // returned.
                        Intrinsics.checkNotNull(responseBody);
                        owner.errorCallback.onError((ResError) type.fromJson(responseBody.string()));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
                return new PagingSource.LoadResult.Error<>(th);
            }
        }
    }
    */

    @Override
    public final void accept(Object userId) {
        // The parameter carries a different type per kind: kind 7 ignores it, kind 8 and the
        // default take a Throwable, kind 11 a ResUser, kind 13 PagingData and kind 14 a
        // ResTrackingMap.
        switch (this.kind) {
            case 7: {
                // VisibilityRunnable with holder and 1 runs through runOnUiThread, which requires
                // the adapter's context to be an Activity.
                DriversRequestAdapter.ViewHolder holder = (DriversRequestAdapter.ViewHolder) this.target;
                ((android.app.Activity) holder.adapter.context).runOnUiThread(new VisibilityRunnable(holder, 1));
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(holder.adapter.context);
                Bundle params1 = new Bundle();
                params1.putString("living_ostan", Session.livingOstan);
                // The analytics event carries the current Session.livingOstan value under
                // living_ostan.
                mFirebaseAnalytics.logEvent("accepted_load_request", params1);
                // dismiss is called only when isAdded() reports true.
                if (holder.adapter.progressDialog.isAdded()) {
                    holder.adapter.progressDialog.dismiss();
                }
                return;
            }
            case 8: {
                HistoryLoadDialogFragment historyLoadDialogFragment = (HistoryLoadDialogFragment) this.target;
                Throwable e = (Throwable) userId;
                // The error is only logged, tagged with the dialog's class name; nothing is shown
                // to the user.
                Log.d((historyLoadDialogFragment.getClass().getSimpleName()), "onCreateView: " + e);
                return;
            }
            case 11: {
                EditProfileActivity editProfileActivity = (EditProfileActivity) this.target;
                // The updated user is saved before finish is requested, and the progress dialog is
                // dismissed after that.
                Session.saveUser((ResUser) userId);
                editProfileActivity.finish();
                editProfileActivity.getProgressDialog().dismiss();
                return;
            }
            case 13: {
                RatingFragment ratingFragment = (RatingFragment) this.target;
                PagingData t = (PagingData) userId;
                DriversRequestViewModel driversRequestViewModel = ratingFragment.ratingViewModel;
                // Reading the late-initialised view model before it is assigned throws an
                // exception naming ratingViewModel instead of continuing with null.
                if (driversRequestViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ratingViewModel");
                    throw null;
                }
                // Loading is cleared before the page data is handed over. submitData with the
                // fragment's lifecycle ties the paging work to that lifecycle.
                driversRequestViewModel.setLoading(false);
                PagingDataAdapter adapter = ratingFragment.adapter;
                Lifecycle lifecycle = ratingFragment.getLifecycle();
                adapter.submitData(lifecycle, t);
                return;
            }
            case 14: {
                TrackingMapActivity trackingMapActivity = (TrackingMapActivity) this.target;
                ResTrackingMap resTrackingMap = (ResTrackingMap) userId;

                ResultTrackingMap result = resTrackingMap.getResult();
                // Nothing happens unless both result and its location are present. A location with
                // a null latitude or longitude still throws NullPointerException at checkNotNull.
                if ((result != null ? result.getLocation() : null) != null) {
                    Double latDouble = resTrackingMap.getResult().getLocation().getLatitude();
                    Intrinsics.checkNotNull(latDouble);
                    trackingMapActivity.latitude = latDouble;
                    double lat = latDouble.doubleValue();

                    Double longDouble = resTrackingMap.getResult().getLocation().getLongitude();
                    Intrinsics.checkNotNull(longDouble);
                    trackingMapActivity.longitude = longDouble;
                    double lon = longDouble.doubleValue();

                    GeoPoint point = new GeoPoint(lat, lon);
                    MapView mapView2 = trackingMapActivity.mapView;
                    // mapView is checked before each of its four uses and throws an exception
                    // naming mapView if it is unset.
                    if (mapView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mapView");
                        throw null;
                    }
                    // Each emission adds another marker to the overlays, and markers from earlier
                    // emissions are not removed here. Anchor 0.5, 1.0 places the icon's bottom
                    // centre on the point.
                    Marker marker = new Marker(mapView2);
                    marker.setPosition(point);
                    marker.setAnchor(0.5F, 1.0F);
                    MapView mapView3 = trackingMapActivity.mapView;
                    if (mapView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mapView");
                        throw null;
                    }
                    List<Overlay> mapOverlays = mapView3.getOverlays();
                    mapOverlays.add(marker);
                    marker.setIcon(androidx.core.content.ContextCompat.getDrawable(trackingMapActivity, co.caldefen.loadowner.R.drawable.ic_marker_track));
                    MapView mapView4 = trackingMapActivity.mapView;
                    if (mapView4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mapView");
                        throw null;
                    }
                    IMapController controller = mapView4.getController();
                    MapController mapController = (MapController) controller;
                    // Zooming to 12.1 and centring on the same point moves the view to the new
                    // position. invalidate then redraws the map so the added marker appears.
                    mapController.setZoom(12.1d);
                    mapController.setCenter(point);
                    MapView mapView = trackingMapActivity.mapView;
                    if (mapView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mapView");
                        throw null;
                    }
                    mapView.invalidate();
                }
                return;
            }
            default: {
                TrackingFragment trackingFragment = (TrackingFragment) this.target;
                Throwable th = (Throwable) userId;
                // dismiss is called before the error is inspected, so it runs for any error type.
                trackingFragment.progressDialog.dismiss();
                // Only HTTP errors are inspected; other errors just close the dialog. The error
                // body is parsed as ResError, and only the code 2002 shows the fixed message and
                // makes the error view visible; other codes show nothing.
                if (th instanceof HttpException) {
                    Response response2 = ((HttpException) th).response();
                    // A missing response or error body throws NullPointerException from
                    // checkNotNull. The body check sits inside the try, but that exception is not
                    // an IOException, so it still escapes accept.
                    Intrinsics.checkNotNull(response2);
                    ResponseBody responseBody2 = response2.errorBody();
                    Gson gson = new Gson();
                    TypeAdapter type2 = gson.getAdapter(ResError.class);

                    try {
                        Intrinsics.checkNotNull(responseBody2);
                        ResError resError = (ResError) type2.fromJson(responseBody2.string());
                        if (Intrinsics.areEqual(resError.getError(), "2002")) {
                            trackingFragment.showError("این شماره در سامانه نمونه موجود نیست.");
                            trackingFragment.setErrorVisible(true);
                        }
                    } catch (IOException e2) {
                        // An IOException while reading or parsing the body is only printed.
                        e2.printStackTrace();
                    }
                }
                return;
            }
        }
    }
}
