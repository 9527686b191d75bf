package app.callbacks2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.IntentSenderRequest;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.google.android.gms.common.api.ResolvableApiException;

import kotlin.jvm.internal.Intrinsics;

import app.citypicker.CityPickerDialog;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.data.database.Address;
import co.caldefen.loadowner.data.network.response.ResError;
import co.caldefen.loadowner.data.network.response.ResPaymentStatus;
import co.caldefen.loadowner.data.network.response.ResSubscription;
import co.caldefen.loadowner.data.network.response.ResUser;
import co.caldefen.loadowner.data.network.response.ResultPaymentStatus;
import co.caldefen.loadowner.ui.addnewload.AddNewLoadActivity;
import co.caldefen.loadowner.ui.authentication.SpecificationFragmentPrivate;
import co.caldefen.loadowner.ui.buysms.BuySmsActivity;
import co.caldefen.loadowner.ui.companies.CompaniesFragment;
import co.caldefen.loadowner.ui.loaddetail.LoadDetailActivity;
import co.caldefen.loadowner.ui.profile.EditProfileActivity;
import co.caldefen.loadowner.ui.web.PaymentWebViewActivity;

import com.github.drjacky.imagepicker.ImagePickerActivity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import progress.ProgressDialog;

/* Left out of the build: library-internal code below (see README)
import executors.ThreadPools;
*/

/* Left out of the build: library-internal code below (see README)
import functional.Callback;
*/

/* Left out of the build: the load detail's map drawing, which needs a route-drawing library mapping (see README)
import geo.Coordinates;
import geo.MapBounds;
*/

/* Left out of the build: the load detail's map drawing, which needs a route-drawing library mapping (see README)
import geomath.GeoMath;
*/

import app.ui.handlers.ErrorCallback;

import retrofit2.HttpException;
import retrofit2.Response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import app.loads.PublishedLoadsFragment;

/* Left out of the build: the load detail's map drawing, which needs a route-drawing library mapping (see README)
import maplayout.BoundsLayoutListener;
*/

import okhttp3.ResponseBody;

import app.notpublished.LoadsPageLoader;

import org.osmdroid.views.MapController;
import org.osmdroid.views.MapView;

/* Left out of the build: the load detail's map drawing, which needs a route-drawing library mapping (see README)
import overlays.MapMarker;
import overlays.PathOverlay;
import overlays.PolylineOverlay;
*/

import androidx.paging.PagingSource;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import session.Session;

import com.google.android.gms.tasks.OnFailureListener;
/* Left out of the build: library-internal code below (see README)
import tasks.Task;
import tasks.TaskContinuation;
import tasks.TaskSource;
*/

import app.tracking2.RequestTrackingAdapter;

/**
 * Dispatches several kinds of callbacks to a target object;
 * {@code kind} selects the target and the handling that applies.
 */
public final class CallbackHandler implements Consumer, ActivityResultCallback, OnFailureListener, Observer, Function {

    public final int kind;
    public final Object target;

    /**
     * kind picks the branch inside each callback method, and the target must have the type that
     * branch casts to, or the cast throws ClassCastException.
     */
    public CallbackHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Ignores kind. The target must be a LoadsPageLoader. An ApiException's error body is parsed
     * as ResError and passed to the loader's error handler before the paging result is built.
     */
    @Override
    public final Object apply(Object obj) {
        LoadsPageLoader loader = (LoadsPageLoader) target;
        Throwable it = (Throwable) obj;
        if (it instanceof HttpException) {
            Response response = ((HttpException) it).response();
            ResponseBody body;
            if (response != null) {
                body = response.errorBody();
            } else {
                body = null;
            }
            TypeAdapter<ResError> errorAdapter = new Gson().getAdapter(ResError.class);
            try {
                ErrorCallback errorHandler = loader.errorHandler;
                Intrinsics.checkNotNull(body);
                ResError fromJson = errorAdapter.fromJson(body.string());
                errorHandler.onError(fromJson);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Always an ErrorResult, even after the error handler was told, so the paging layer still
        // treats the load as failed.
        return new PagingSource.LoadResult.Error<>(it);
    }

    /* Left out of the build: a copy of play-services task internals (see README)
    /**
     * Copies the task's outcome onto the target TaskSource: its result on success, otherwise its
     * exception.
     *\/
    @Override
    public final Object then(Task task) {
        TaskSource source = (TaskSource) target;
        ExecutorService executor = ThreadPools.executor;
        if (task.isSuccessful()) {
            source.setResult(task.getResult());
        } else {
            // A failed task with no exception throws here, and the source is left unset.
            source.setException(Objects.requireNonNull(task.getException()));
        }
        return null;
    }
    */

    @Override
    public final void accept(Object value) {
        // Kinds not listed below fall to the default branch, which expects a
        // PaymentWebViewActivity.
        switch (kind) {
            case 1: {
                AddNewLoadActivity activity = (AddNewLoadActivity) target;
                final Throwable throwable = (Throwable) value;
                int defaultCode = AddNewLoadActivity.defaultCode;
                Log.d(activity.getClass().getSimpleName(), "onCreateView: " + throwable);
                return;
            }
            case 3: {
                BuySmsActivity activity = (BuySmsActivity) target;
                ResPaymentStatus resPaymentStatus = (ResPaymentStatus) value;
                int defaultValue = BuySmsActivity.DEFAULT_VALUE;
                // The progress bar is hidden and the count shown before the text is set, so the
                // swap happens even when the result is missing.
                activity.getBinding().loadingRemainingSms.setVisibility(View.GONE);
                activity.getBinding().tvRemainingSms.setVisibility(View.VISIBLE);
                ResultPaymentStatus result = resPaymentStatus.getResult();
                // Stays null when the response carries no result.
                activity.smsCount = result != null ? result.getSmsCount() : null;
                TextView textView = activity.getBinding().tvRemainingSms;
                ResultPaymentStatus countResult = resPaymentStatus.getResult();
                // %S upper-cases the argument, and a null count prints as NULL.
                String format = String.format("تعداد پیامک\u200cهای مجاز شما : %S ", countResult != null ? countResult.getSmsCount() : null);
                textView.setText(format);
                return;
            }
            case 5: {
                CompaniesFragment fragment = (CompaniesFragment) target;
                androidx.paging.PagingData event = (androidx.paging.PagingData) value;
                int startIndex = CompaniesFragment.START_INDEX;
                androidx.paging.PagingDataAdapter adapter = fragment.getCompaniesPagedAdapter();
                Lifecycle lifecycle = fragment.getLifecycle();
                // Submitting with the fragment's lifecycle ties the paging data to that lifecycle.
                adapter.submitData(lifecycle, event);
                return;
            }
            case 9: {
                EditProfileActivity activity = (EditProfileActivity) target;
                final ResUser resUser = (ResUser) value;
                int defaultCode = EditProfileActivity.DEFAULT_CODE;
                // The user is saved before finish() so the stored session is updated by the time
                // the next screen reads it.
                Session.saveUser(resUser);
                activity.finish();
                // finish() only schedules the activity's end, so the dialog can still be dismissed
                // after it.
                activity.getProgressDialog().dismiss();
                return;
            }
            case 10: {
                progress.ProgressDialog dialog = (progress.ProgressDialog) target;
                Throwable throwable = (Throwable) value;
                int itemType = RequestTrackingAdapter.TrackingViewHolder.ITEM_TYPE;
                // Dismissed first, so the dialog closes for every error type.
                dialog.dismiss();
                if (throwable instanceof retrofit2.HttpException) {
                    retrofit2.Response response = ((retrofit2.HttpException) throwable).response();
                    okhttp3.ResponseBody body = response.errorBody();

                    TypeAdapter<ResError> adapter = new Gson().getAdapter(ResError.class);
                    try {
                        adapter.fromJson(body.string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            default: {
                PaymentWebViewActivity activity = (PaymentWebViewActivity) target;
                ResSubscription resSubscription = (ResSubscription) value;
                int defaultCode = PaymentWebViewActivity.DEFAULT_CODE;
                // Saving and finishing happen only when both the result and its remaining days are
                // present.
                if (resSubscription.getResult() != null && resSubscription.getResult().getRemainingDays() != null) {
                    Session.setSubscription(resSubscription.getResult().getRemainingDays(), resSubscription.getResult().getPlan());
                    if (activity.progressDialog.isAdded()) {
                        activity.progressDialog.dismiss();
                    }
                    activity.finish();
                }
                // Published on every response, whether or not the subscription was saved.
                activity.isLoading.postValue(Boolean.TRUE);
                return;
            }
        }
    }

    @Override
    public final void onActivityResult(Object value) {
        switch (kind) {
            case 2: {
                SpecificationFragmentPrivate self = (SpecificationFragmentPrivate) target;
                ActivityResult nationalPhoto = (ActivityResult) value;
                int defaultPrivateCode = SpecificationFragmentPrivate.DEFAULT_PRIVATE_CODE;
                // Result codes other than RESULT_OK and 64 are ignored.
                if (nationalPhoto.getResultCode() == Activity.RESULT_OK) {
                    // On RESULT_OK this expects a returned intent that carries a URI.
                    if (nationalPhoto.getData() == null || nationalPhoto.getData().getData() == null) {
                        return;
                    }
                    final Uri fileUri = nationalPhoto.getData().getData();
                    self.nationalCardFile = new File(fileUri.getPath());
                    self.viewModel.setUriNationalCart(fileUri.getPath());
                } else if (nationalPhoto.getResultCode() == 64) {
                    self.showResultToast(nationalPhoto);
                }
                return;
            }
            default: {
                ImagePickerActivity imagePickerActivity = (ImagePickerActivity) target;
                ActivityResult result = (ActivityResult) value;

                com.github.drjacky.imagepicker.provider.GalleryProvider provider = imagePickerActivity.mGalleryProvider;
                // Without a provider the result is dropped.
                if (provider != null) {
                    if (result.getResultCode() != Activity.RESULT_OK) {
                        provider.setResultCancel();
                        return;
                    }

                    Intent data = result.getData();
                    // The returned intent may be absent. A missing URI leads to the gallery error
                    // string.
                    Uri uri = data == null ? null : data.getData();
                    if (uri != null) {
                        provider.activity.setImage(uri, false);
                    } else {
                        provider.setError(R.string.error_failed_pick_gallery_image);
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 6: {
                LoadDetailActivity activity = (LoadDetailActivity) target;
                List<Address> addressList = (List<Address>) value;
                boolean shouldFinish = LoadDetailActivity.shouldFinish;
                // The last address whose city matches the loading city wins. With no match, the
                // previous defaultValue and zeroValue are kept.
                for (Address address : addressList) {
                    if (address.city != null) {
                        if (address.city.equals(activity.loadItem.getLoadingCity())) {
                            activity.defaultValue = LoadDetailActivity.parseDoubleOrZero(address.latitude);
                            activity.zeroValue = LoadDetailActivity.parseDoubleOrZero(address.longitude);
                        }
                    }
                }
/* Left out of the build: the load detail's map drawing, which needs a route-drawing library mapping (see README)
                activity.leftAction = new Coordinates(activity.defaultValue, activity.zeroValue);
*/

                activity.binding.progressBar.setVisibility(View.GONE);
                activity.binding.contentLayout.setVisibility(View.VISIBLE);

                /* Left out of the build: the load detail's map drawing, which needs a route-drawing library mapping (see README)
                LayoutInflater inflater1 = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The destination label goes on markerOne at rightAction. The loading-city label
                // goes on markerTwo at leftAction.
                @SuppressLint("InflateParams") View mapMarkerCustomLayoutView1 = inflater1.inflate(R.layout.map_destination_marker_custom_layout, null);
                TextView mapMarkerTitle1 = mapMarkerCustomLayoutView1.findViewById(R.id.tv_marker_text);
                mapMarkerTitle1.setText(activity.load.getDestinationCity());

                LayoutInflater inflater2 = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                @SuppressLint("InflateParams") View mapMarkerCustomLayoutView2 = inflater2.inflate(R.layout.map_loading_marker_custom, null);
                TextView mapMarkerTitle2 = mapMarkerCustomLayoutView2.findViewById(R.id.tv_marker_text2);
                mapMarkerTitle2.setText(activity.load.getLoadingCity());

                BitmapDrawable bd_black1 = new BitmapDrawable(activity.getResources(), activity.createBitmapFromView(activity, mapMarkerCustomLayoutView1));
                MapMarker markerOne = new MapMarker(activity.binding.mapView);
                markerOne.setPosition(activity.rightAction);
                markerOne.setIcon(bd_black1);

                BitmapDrawable bd_black2 = new BitmapDrawable(activity.getResources(), activity.createBitmapFromView(activity, mapMarkerCustomLayoutView2));
                MapMarker markerTwo = new MapMarker(activity.binding.mapView);
                markerTwo.setPosition(activity.leftAction);
                markerTwo.setIcon(bd_black2);


                // Overlays are drawn in list order, so markerOne, added last, is drawn above
                // markerTwo.
                activity.binding.mapView.getOverlays().add(markerTwo);
                activity.binding.mapView.getOverlays().add(markerOne);

                activity.binding.mapView.setBuiltInZoomControls(false);
                activity.binding.mapView.setMultiTouchControls(false);

                ArrayList<Coordinates> points = new ArrayList<>();
                points.add(activity.leftAction);
                points.add(activity.rightAction);

                Log.d("TAG345", "populateMap: " + points);

                // Draw a curved line between the two cities
                MapView map = activity.binding.mapView;
                Coordinates start = activity.rightAction;
                Coordinates end = activity.leftAction;
                double heading = GeoMath.bearing(start, end);
                double distance;
                Coordinates middle;
                // A negative bearing is recomputed from the other end, so the midpoint is found
                // travelling from end toward start.
                if (heading < 0.0) {
                    distance = GeoMath.distance(end, start);
                    heading = GeoMath.bearing(end, start);
                    middle = GeoMath.destination(end, distance * 0.5, heading);
                } else {
                    distance = GeoMath.distance(start, end);
                    middle = GeoMath.destination(start, distance * 0.5, heading);
                }
                double factor = 1;
                double divisor = 2;
                double halfDivisor = divisor * 0.5;
                // With factor 1 and halfDivisor 1, the radius is 0.625 of the distance and the
                // centre sits 0.375 of it to the side. For 100 km: chord half 50, offset 37.5,
                // radius 62.5. Since 50² + 37.5² = 62.5², both cities lie on the circle.
                double radius = (factor + 0.25) * distance * 0.5 / halfDivisor;
                // Centre of the arc, set off sideways from the midpoint
                Coordinates center = GeoMath.destination(middle, (factor - 0.25) * distance * 0.5 / halfDivisor, heading + 90.0);
                double startBearing = GeoMath.bearing(center, start);
                double sweep = GeoMath.bearing(center, end) - startBearing;
                // 1000 steps span the sweep. The loop stops at i = 999, so the last point is one
                // step short of the end bearing.
                double steps = 1000;
                double step = sweep / steps;
                PathOverlay curve = new PolylineOverlay();
                ArrayList<Coordinates> curvePoints = new ArrayList<>();
                ArrayList<Coordinates> temp = new ArrayList<>();
                for (int i = 0; i < 1000; i++) {
                    double index = i;
                    Coordinates point = GeoMath.destination(center, radius, index * step + startBearing);
                    curvePoints.add(point);
                    temp.add(point);
                }
                // The points are then appended in reverse from index 999 down to 2, so the
                // polyline runs back over itself. Total: 1000 + 998 = 1998 points.
                for (int i = temp.size() - 1; 1 < i; i--) {
                    curvePoints.add(temp.get(i));
                }
                curve.setPoints(curvePoints);
                curve.usePaint = true;
                curve.paint.setStrokeWidth(4.0F);
                curve.usePaint = true;
                curve.paint.setColor(Color.parseColor("#A8A8A8"));
                curve.usePaint = true;
                curve.paint.setStrokeCap(Paint.Cap.ROUND);
                map.getOverlayManager().add(curve);
                // temp is only a scratch copy for the reverse pass.
                temp.clear();
                // Forces the map to redraw with the new overlays.
                map.invalidate();

                // When both ends are the same point, there is no extent to fit, so the controller
                // centres on that point instead.
                if (!activity.rightAction.equals(activity.leftAction)) {
                    double maxLongitude = 0;
                    double minLongitude = 0;
                    double maxLatitude = 0;
                    double minLatitude = 0;
                    for (int i = 0; i < points.size(); i++) {
                        if (points.get(i) != null) {
                            double lon = points.get(i).longitude;
                            double lat = points.get(i).latitude;

                            // i == 0 seeds all four bounds from the first point, so the zero
                            // initial values are never compared.
                            if (i == 0 || lon > maxLongitude) {
                                maxLongitude = lon;
                            }
                            if (i == 0 || lon < minLongitude) {
                                minLongitude = lon;
                            }
                            if (i == 0 || lat < minLatitude) {
                                minLatitude = lat;
                            }
                            if (i == 0 || lat > maxLatitude) {
                                maxLatitude = lat;
                            }
                        }
                    }
                    MapBounds boundingBox = new MapBounds(maxLongitude, maxLatitude, minLongitude, minLatitude);


                    // A height of 0 means the map is not laid out yet. The box is applied from a
                    // global layout listener once it is.
                    if (activity.binding.mapView.getHeight() > 0) {
                        activity.binding.mapView.j(boundingBox);
                    } else {
                        activity.binding.mapView.getViewTreeObserver().addOnGlobalLayoutListener(new BoundsLayoutListener(activity, boundingBox));
                    }
                } else {
                    MapController mapController = (MapController) activity.binding.mapView.getController();
                    mapController.g(7.1);
                    mapController.f(activity.rightAction);
                }
                */

                return;
            }
            default: {
                PublishedLoadsFragment fragment = (PublishedLoadsFragment) target;
                Boolean aBoolean = (Boolean) value;
                int initialPage = PublishedLoadsFragment.initialPage;
                // Refreshes only on true. A null value throws on unboxing.
                if (aBoolean) {
                    fragment.adapter.refresh();
                }
                return;
            }
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        CityPickerDialog self = (CityPickerDialog) target;
        int locationRequestCode = CityPickerDialog.LOCATION_REQUEST_CODE;

        // Only a ResolvableException starts its resolution through the settings launcher. All
        // other failures are ignored.
        if (exception instanceof ResolvableApiException) {
            final IntentSender callback = ((ResolvableApiException) exception).getResolution().getIntentSender();
            final IntentSenderRequest request = new IntentSenderRequest.Builder(callback).build();
            self.settingsLauncher.launch(request);
        }
    }
}
