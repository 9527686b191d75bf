package app.callback2;

import android.database.Cursor;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;

import android.util.Log;

import androidx.lifecycle.Observer;

import app.loads.LoadDataSource;
import app.loads2.HamkarLoadsFragment;
import app.historyload.HistoryLoadFragment;
import app.citypicker.CityPickerDialog;
import app.dialog2.ErrorDialog;
import ui.filter.HistoryLoadDialogFragment;
import app.ui.handlers.ErrorDialogHandler;
import app.callbacks.MultiCallback;
import app.tracking2.TrackingFragment;
/* Left out of the build: the map picker's location listener below (see README)
import app.prefs.PreferenceStore;
*/
import session.Session;
/*
import app.utils.ActionCallbacks;
*/
import util.ErrorParser;
import util.Logger;

import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.response.ResError;
import co.caldefen.loadowner.data.network.response.ResLoad;
import co.caldefen.loadowner.data.network.response.ResUser;
import co.caldefen.loadowner.data.network.response.ResultLoadItem;
import co.caldefen.loadowner.ui.addnewload.AddNewLoadActivity;
import co.caldefen.loadowner.ui.addnewload.AddNewLoadViewModel;
import co.caldefen.loadowner.ui.authentication.SpecificationFragmentCompany;
import co.caldefen.loadowner.ui.authentication.SpecificationFragmentPrivate;
import co.caldefen.loadowner.ui.launcher.LauncherActivity;
import co.caldefen.loadowner.ui.loaddetail.LoadDetailActivity;
import co.caldefen.loadowner.ui.loaddetail.LoadDetailViewModel;
import co.caldefen.loadowner.ui.login.VerifyCodeFragment;
/* Left out of the build: the map picker (see README)
import co.caldefen.loadowner.ui.map.MapActivity;
*/
import co.caldefen.loadowner.ui.profile.EditProfileActivity;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import coworker.ui.CoworkerClickListener;

/* Left out of the build: library-internal code below (see README)
import d8.r;
*/

import driverrequest.DriversRequestAdapter;

/* Left out of the build: library-internal code below (see README)
import fb.u2_2;
*/

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import androidx.paging.PagingSource;

/**
 * Shared callback implementation; {@code switchId} selects which screen's handler runs.
 */
   public final class RequestCallbackDispatcher implements io.reactivex.functions.Consumer, androidx.activity.result.ActivityResultCallback, Observer, io.reactivex.functions.Function {
   /**
    * Each interface method casts target to a different type chosen by switchId, so the target
    * passed in must match the branch that switchId selects. A mismatch fails with
    * ClassCastException when the callback fires, not at construction.
    */
   public final int switchId;
   public final Object target;

   /* Left out of the build: a copy of Firebase Crashlytics internals (see README)
   @Override
   public final void a(pc.b_2 provider) {
      sb.a_2 proxy = (sb.a_2)this.target;
      Objects.requireNonNull(proxy);
      u2_2.u.c("AnalyticsConnector now available.");
      pb.a_2 connector = (pb.a_2)provider.get();
      t8.b_2 analyticsProxy = new t8.b_2(connector);
      sb.b_2 dispatcher = new sb.b_2();
      pb.a_2.a_3 reg = connector.a("clx", dispatcher);
      // A null return means the connector refused the registration under that origin.
      if (reg == null) {
         if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
         }

         // Retry under the second origin. The update warning below is logged only when this
         // fallback succeeds.
         reg = connector.a("crash", dispatcher);
         if (reg != null) {
            Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
         }
      }

      if (reg != null) {
         u2_2.u.c("Registered Firebase Analytics listener.");
         ub.d_2 eventBroadcaster = new ub.d_2();
         TimeUnit timeUnit = TimeUnit.MILLISECONDS;
         ub.c_2 eventHandler = new ub.c_2(analyticsProxy);
         // Copying the pending listeners and publishing the new broadcaster and handler happen
         // under one lock on proxy. Other code that synchronizes on proxy therefore sees either
         // the old pair or the new pair with every queued listener already added.
         synchronized (proxy) {
            for (vb.a_2 pendingListener : (ArrayList<vb.a_2>)proxy.c) {
               eventBroadcaster.a(pendingListener);
            }

            // The dispatcher and the proxy share the same broadcaster and handler instances.
            dispatcher.b = eventBroadcaster;
            dispatcher.a = eventHandler;
            proxy.b = eventBroadcaster;
            proxy.a = eventHandler;
         }
      } else {
         // Reached only when both origins returned null.
         u2_2.u.e("Could not register Firebase Analytics listener; a listener is already registered.", null);
      }
   }
   */

   @Override
   public final Object apply(Object obj) {
      int caseId = this.switchId;
      String nextPageKey = null;
      // This method handles only case 10. Every other switchId goes to the cursor branch.
      switch (caseId) {
         case 10:
            LoadDataSource source = (LoadDataSource)this.target;
            ResLoad load = (ResLoad)obj;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "this$0");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(load, "it");
            // The next-page key is the createdAt of the last item on the page. An empty page
            // leaves pendingKey unchanged.
            if (!load.getResult().isEmpty()) {
               source.pendingKey = ((ResultLoadItem)load.getResult().get(load.getResult().size() - 1)).getCreatedAt();
            }

            PagingSource.LoadResult loadResult;
            try {
               // lets the compiler accept the IOException handler below
               if (false) {
                  throw (IOException)null;
               }

               // Example: a page of three items yields those items with the third item's createdAt
               // as the next key. An empty page yields an empty list with a null key.
               loadResult = new PagingSource.LoadResult.Page<>(
                  load.getResult(), null, !load.getResult().isEmpty() ? source.pendingKey : nextPageKey
               );
            } catch (retrofit2.HttpException httpError) {
               // HTTP and I/O failures are returned as an error result instead of being thrown.
               loadResult = new PagingSource.LoadResult.Error<>(httpError);
            } catch (IOException ioError) {
               loadResult = new PagingSource.LoadResult.Error<>(ioError);
            }

            return loadResult;
         default:
            /* Left out of the build: a copy of a library-internal event-store callback (see README)
            r eventStore = (r)this.target;
            Cursor cursor = (Cursor)obj;
            s7.b_2 logger = r.w;
            Objects.requireNonNull(eventStore);

            // Column 0 is read as the id and column 1 as the category. Every row is marked
            // MESSAGE_TOO_OLD, and the method always returns null.
            while (cursor.moveToNext()) {
               int id = cursor.getInt(0);
               String category = cursor.getString(1);
               eventStore.i(id, z7.c_2.a_2.MESSAGE_TOO_OLD, category);
            }
            */

            return null;
      }
   }

   @Override
   public final void accept(Object obj) {
      int caseId = this.switchId;
      switch (caseId) {
         case 0:
            AddNewLoadActivity addLoadActivity = (AddNewLoadActivity)this.target;
            int defaultCode = AddNewLoadActivity.defaultCode;
            Objects.requireNonNull(addLoadActivity);
            AddNewLoadViewModel.getFlagMutableLiveData().setValue(true);
            // A missing key counts as 0, so the first submission stores 1 and each later one adds
            // one.
            int rateCount = prefs.AppPrefs.preferences.getInt("bazaar_rate_value", 0) + 1;
            prefs.AppPrefs.editor().putInt("bazaar_rate_value", rateCount).apply();
            Bundle params = new Bundle();
            params.putString("loading_ostan", addLoadActivity.viewModel.getLoadingOstan());
            params.putString("loading_city", addLoadActivity.viewModel.getLoadingCity());
            params.putString("destination_ostan", addLoadActivity.viewModel.getDestinationOstan());
            params.putString("destination_city", addLoadActivity.viewModel.getDestinationCity());
            // The two booleans are sent to analytics as the strings "yes" and "no".
            params.putString("get_calls", addLoadActivity.viewModel.getGetCalls() ? "yes" : "no");
            params.putString("get_SMS", !addLoadActivity.viewModel.getGetSms() ? "no" : "yes");
            addLoadActivity.analytics.logEvent("submitted_hamkar_load", params);
            // Dismiss only while the dialog is showing. The activity finishes either way.
            if (addLoadActivity.progressDialog.isAdded()) {
               addLoadActivity.progressDialog.dismiss();
            }

            addLoadActivity.finish();
            break;
         case 1:
            SpecificationFragmentCompany companyFragment = (SpecificationFragmentCompany)this.target;
            Throwable sendError = (Throwable)obj;
            // The failure is only logged and the dialog dismissed. The user sees no message here.
            companyFragment.progressDialogFragment.dismiss();
            Log.d("TAGhghghg", "sendSpecifications: " + sendError.getMessage());
            break;
         case 2:
            SpecificationFragmentPrivate privateFragment = (SpecificationFragmentPrivate)this.target;
            ResUser user = (ResUser)obj;
            int privateCode = SpecificationFragmentPrivate.DEFAULT_PRIVATE_CODE;
            Objects.requireNonNull(privateFragment);
            // The user is saved before the dialog opens, so the dialog starts after the session
            // holds it.
            Session.saveUser(user);
            privateFragment.authenticationDialogFragment.show(privateFragment.getParentFragmentManager(), "authenticationDialogFragment");
            break;
         case 5:
            DriversRequestAdapter.ViewHolder holder = (DriversRequestAdapter.ViewHolder)this.target;
            Throwable error = (Throwable)obj;
            if (holder.adapter.progressDialog.isAdded()) {
               holder.adapter.progressDialog.dismiss();
            }

            // Only HttpException errors have their body parsed. Any other error just dismisses the
            // progress dialog.
            if (error instanceof retrofit2.HttpException) {
               try {
                  okhttp3.ResponseBody errorBody = ((retrofit2.HttpException)error).response().errorBody();
                  ResError errorResponse = (ResError)new Gson()
                     .getAdapter(ResError.class)
                     .fromJson(errorBody.string());
                  // The dialog appears only when the body has a non-null error field. A failed
                  // body read is printed and shows nothing.
                  if (errorResponse.getError() != null) {
                     ErrorDialogHandler.showErrorDialog(holder.adapter.context, errorResponse.getError());
                  }
               } catch (IOException e) {
                  e.printStackTrace();
               }
            }
            break;
         case 6:
            HistoryLoadDialogFragment historyDialog = (HistoryLoadDialogFragment)this.target;
            Integer selectedPosition = (Integer)obj;
            historyDialog.vehiclePanel.show(historyDialog.getChildFragmentManager(), "CityPickerDialogFragment");
            break;
         case 7:
            LauncherActivity launcherActivity = (LauncherActivity)this.target;
            Throwable launchError = (Throwable)obj;
            LauncherActivity.Companion companion = LauncherActivity.Companion;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(launcherActivity, "this$0");
            // Show the dialog only if it is not already showing, so it is not added twice. The
            // retry listener is replaced on every failure.
            if (!launcherActivity.updateDialog.isAdded()) {
               launcherActivity.updateDialog.show(launcherActivity.getSupportFragmentManager(), "errorDialog");
            }

            ErrorDialog updateDialog = launcherActivity.updateDialog;
            CoworkerClickListener retryListener = new CoworkerClickListener(launcherActivity, 2);
            Objects.requireNonNull(updateDialog);
            updateDialog.onRetryClickListener = retryListener;
            break;
         case 8:
            LoadDetailActivity detailActivity = (LoadDetailActivity)this.target;
            Throwable statusError = (Throwable)obj;
            if (detailActivity.progressDialog.isAdded()) {
               detailActivity.progressDialog.dismiss();
            }

            // The snackbar is always shown. The error dialog is added only when the parsed
            // response carries an error field.
            ErrorParser.makeSnackbar(detailActivity.binding.rootLayout, detailActivity, "\u062e\u0637\u0627 \u0631\u062e \u062f\u0627\u062f\u0647 \u0644\u0637\u0641\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f").show();
            LoadDetailViewModel.getFlagMutableLiveData().setValue(false);
            ResError statusResponse = ErrorParser.parse(statusError);
            if (statusResponse.getError() != null) {
               ErrorDialogHandler.showErrorDialog(detailActivity, statusResponse.getError());
            }

            Logger.log(
               "change_status => error : " + statusResponse + " throwable : " + statusError.getMessage() + "ObjectId: " + detailActivity.loadItem.getObjectId(), Session.username
            );
            break;
         case 11:
            VerifyCodeFragment verifyFragment = (VerifyCodeFragment)this.target;
            HashMap<String, Object> response = (HashMap<String, Object>)obj;
            int verifyCode = VerifyCodeFragment.DEFAULT_CODE;
            Objects.requireNonNull(verifyFragment);
            // The token is stored before loadSessionToken so that the session load reads the new
            // value.
            String token = (String)response.get("result");
            prefs.AppPrefs.editor().putString("token", token).apply();
            LoadOwnerApplication.loadSessionToken();
            io.reactivex.disposables.CompositeDisposable disposables = verifyFragment.disposables;
            io.reactivex.Single<ResUser> userRequest = verifyFragment.userApi.getUser().subscribeOn(io.reactivex.schedulers.Schedulers.io());
            io.reactivex.Scheduler mainScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
            // Success goes to DispatchingCallback case 8 and failure to
            // MultiCallback.VERIFY_ERROR.
            DispatchingCallback onUser = new DispatchingCallback(verifyFragment, 8);
            MultiCallback onFailure = MultiCallback.VERIFY_ERROR;
            io.reactivex.internal.observers.ConsumerSingleObserver<Object> observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(onUser, onFailure);
            Objects.requireNonNull(observer, "observer is null");
            // A NullPointerException is rethrown unchanged. Any other failure is wrapped by
            // x2.b_2.a with "subscribeActual failed".
            try {
               userRequest.observeOn(mainScheduler).subscribe(observer);
            } catch (NullPointerException npe) {
               throw npe;
            } catch (Throwable failure) {
               throw failure;
            }

            // The observer joins the fragment's disposables so it is disposed together with them.
            disposables.add(observer);
            break;
         case 13:
            EditProfileActivity profileActivity = (EditProfileActivity)this.target;
            Throwable saveError = (Throwable)obj;
            int profileCode = EditProfileActivity.DEFAULT_CODE;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileActivity, "this$0");
            // Unlike the other branches, this dismiss does not check whether the dialog is
            // showing.
            profileActivity.getProgressDialog().dismiss();
            ErrorParser.makeSnackbar(profileActivity.getBinding().getRoot(), profileActivity, "\u062e\u0637\u0627 \u062f\u0631 \u062b\u0628\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a\u060c \u0644\u0637\u0641\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f").show();
            break;
         default:
            // Every unmatched switchId ends up here, including 3, 4, 9, 10 and 12.
            TrackingFragment trackingFragment = (TrackingFragment)this.target;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackingFragment, "this$0");
            trackingFragment.progressDialog.dismiss();
            trackingFragment.results.postValue(true);
      }
   }

   @Override
   public final void onActivityResult(Object result) {
      CityPickerDialog dialog = (CityPickerDialog)this.target;
      Boolean granted = (Boolean)result;
      int requestCode = CityPickerDialog.LOCATION_REQUEST_CODE;
      Objects.requireNonNull(dialog);
      // Unboxing a null result would throw here.
      if (granted) {
         dialog.requestLocationUpdate();
      } else {
         androidx.fragment.app.FragmentActivity activity = dialog.requireActivity();
         int permissionCode = 0;
         boolean showRationale;
         // The rationale check runs only on API 23 and above. Below that it is treated as false,
         // and both outcomes only log.
         if (Build.VERSION.SDK_INT >= 23) {
            showRationale = androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.ACCESS_FINE_LOCATION");
         } else {
            showRationale = false;
         }

         if (showRationale) {
            Log.d("GPS_main", "permission  if");
         } else {
            Log.d("GPS_main", "permission else");
         }
      }
   }

   @Override
   public final void onChanged(Object value) {
      int caseId = this.switchId;
      switch (caseId) {
         // Case 4 refreshes the hamkar adapter and every other id refreshes the history adapter,
         // both only when the value is true.
         case 4:
            HamkarLoadsFragment hamkarFragment = (HamkarLoadsFragment)this.target;
            Boolean refresh = (Boolean)value;
            int defaultFlag = HamkarLoadsFragment.defaultFlag;
            Objects.requireNonNull(hamkarFragment);
            if (refresh) {
               hamkarFragment.loadsAdapter.refresh();
            }
            break;
         default:
            HistoryLoadFragment historyFragment = (HistoryLoadFragment)this.target;
            Boolean shouldRefresh = (Boolean)value;
            int initialPage = HistoryLoadFragment.INITIAL_PAGE;
            Objects.requireNonNull(historyFragment);
            if (shouldRefresh) {
               historyFragment.adapter.refresh();
            }
      }
   }

   public RequestCallbackDispatcher(Object target, int switchId) {
      this.switchId = switchId;
      this.target = target;
   }

   /* Left out of the build with the map picker (see README)
   @Override
   public final void onLocationChanged(Location loc) {
      MapActivity mapActivity = (MapActivity)this.target;
      int defaultCode = MapActivity.DEFAULT_CODE;
      Objects.requireNonNull(mapActivity);
      // A null location is ignored.
      if (loc != null) {
         LatLng position = new LatLng(loc.getLatitude(), loc.getLongitude());
         mapActivity.locationProvider.a(position);
         throw null;
      }
   }
   */
}
