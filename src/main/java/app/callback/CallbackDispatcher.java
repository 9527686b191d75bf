package app.callback;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import retrofit2.HttpException;

import co.caldefen.loadowner.data.network.response.ResError;
import co.caldefen.loadowner.ui.MainActivity;
import co.caldefen.loadowner.ui.authentication.SpecificationFragmentCompany;
import co.caldefen.loadowner.ui.authentication.SpecificationFragmentPrivate;
import co.caldefen.loadowner.ui.drivercoworker.phonebook.PhoneBookActivity;
import co.caldefen.loadowner.ui.login.LoginActivity;
import co.caldefen.loadowner.ui.login.VerifyCodeFragment;
/* Left out of the build: the map picker (see README)
import co.caldefen.loadowner.ui.map.MapActivity;
*/
import co.caldefen.loadowner.ui.profile.EditProfileActivity;
import co.caldefen.loadowner.ui.tracking.TrackingMapActivity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import app.ui.handlers.ErrorCallback;
import app.contact.CompaniesDataSource;
import app.loads.LoadDataSource;
import app.citypicker.CityPickerDialog;
import app.load.LoadingPresenter;
import app.load.LoadingViewModel;
import session.Session;
/* Left out of the build: the map picker below (see README)
import app.util.Checker;
*/
import util.ErrorParser;
import util.Logger;

/* Left out of the build: library-internal code below (see README)
import fb.u2_2;
*/

import androidx.paging.PagingSource;

import ui.filter.HistoryLoadDialogFragment;

/* Left out of the build: library-internal code below (see README)
import x9.i_2;
*/

import okhttp3.ResponseBody;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

/**
 * One class serves many callbacks. The kind given at construction decides which type target is
 * cast to in each method.
 */
public final class CallbackDispatcher implements io.reactivex.functions.Consumer, ActivityResultCallback, io.reactivex.functions.Function {
	
	public final Object target;
	public final int kind;
	
	public CallbackDispatcher(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}
	
	@Override
	public final Object apply(Object o) {
		okhttp3.ResponseBody body = null;
		switch (kind) {
			case 4: {
				CompaniesDataSource source = (CompaniesDataSource) this.target;
				Throwable e = (Throwable) o;
				if (e instanceof retrofit2.HttpException) {
					retrofit2.Response response = ((retrofit2.HttpException) e).response();
					okhttp3.ResponseBody errorBody = null;
					if (response != null) {
						errorBody = response.errorBody();
					}
					// A ResError that fails to parse is printed and dropped. The wrapped error
					// below is still returned.
					TypeAdapter adapter = new Gson().getAdapter(ResError.class);
					try {
						ErrorCallback errorCallback = source.error;
						Object error = adapter.fromJson(errorBody.string());
						errorCallback.onError((ResError) error);
					} catch (IOException e1) {
						e1.printStackTrace();
					}
				}
				// Every error is returned wrapped, whether or not an error body was passed to
				// errorCallback.
				return new androidx.paging.PagingSource.LoadResult.Error<>(e);
			}
			default: {
				LoadDataSource source = (LoadDataSource) this.target;
				Throwable e = (Throwable) o;
				if (e instanceof retrofit2.HttpException) {
					retrofit2.Response response = ((retrofit2.HttpException) e).response();
					if (response != null) {
						body = response.errorBody();
					}
					TypeAdapter adapter = new Gson().getAdapter(ResError.class);
					try {
						ErrorCallback errorCallback = source.errorCallback;
						Object error = adapter.fromJson(body.string());
						errorCallback.onError((ResError) error);
					} catch (IOException e1) {
						e1.printStackTrace();
					}
				}
				// Any kind other than 4 lands here and treats target as a LoadDataSource.
				return new PagingSource.LoadResult.Error<>(e);
			}
		}
	}
	
	@Override
	public final void accept(Object o) {
		switch (kind) {
			case 0: {
				MainActivity activity = (MainActivity) this.target;
				Throwable e = (Throwable) o;
				if (e instanceof HttpException) {
					ResponseBody body = ((HttpException) e).response().errorBody();
					TypeAdapter adapter = new Gson().getAdapter(ResError.class);
					try {
						ResError error = (ResError) adapter.fromJson(body.string());
						// These are two separate checks, so one error can both open login and
						// reset the subscription.
						if (Objects.equals(error.getError(), "3000")
								|| error.getCode() != null && error.getCode().intValue() == 209) {
							LoginActivity.start(activity);
						}
						if ("4009".equals(error.getError())) {
							Session.setSubscription(0, null);
						}
					} catch (IOException e1) {
						e1.printStackTrace();
					}
				}
			}
			break;
			case 1: {
				SpecificationFragmentCompany fragment = (SpecificationFragmentCompany) this.target;
				fragment.progressDialogFragment.dismiss();
				fragment.authenticationDialogFragment.show(fragment.getParentFragmentManager(), "");
			}
			break;
			case 2: {
				SpecificationFragmentPrivate fragment = (SpecificationFragmentPrivate) this.target;
				fragment.progressDialogFragment.dismiss();
				util.ErrorParser.makeSnackbar(fragment.binding.getRoot(), fragment.requireActivity(),
						"\u0627\u0631\u0633\u0627\u0644 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0646\u0627\u0645\u0648\u0641\u0642. \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f").show();
			}
			break;
			case 5: {
				PhoneBookActivity watcher = (PhoneBookActivity) this.target;
				Toast.makeText(watcher,
						"\u062e\u0637\u0627 \u062f\u0631 \u06af\u0631\u0641\u062a\u0646 \u0645\u062e\u0627\u0637\u0628\u06cc\u0646",
						1).show();
			}
			break;
			case 6: {
				HistoryLoadDialogFragment fragment = (HistoryLoadDialogFragment) this.target;
				Throwable e = (Throwable) o;
				Log.d(fragment.getClass().getSimpleName(), "onCreateView: " + e);
			}
			break;
			case 8: {
				VerifyCodeFragment fragment = (VerifyCodeFragment) this.target;
				Throwable e = (Throwable) o;
				// The dialog is dismissed only when isAdded() reports true, before the error is parsed.
				if (fragment.loadingDialog.isAdded()) {
					fragment.loadingDialog.dismiss();
				}
				ResError error = ErrorParser.parse(e);
				// Only error "1002" shows a message. Every error is still logged below.
				if (Objects.equals(error.getError(), "1002")) {
					ErrorParser.makeSnackbar(fragment.binding.getRoot(), fragment.requireActivity(),
							"\u06a9\u062f \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0627\u0634\u062a\u0628\u0627\u0647 \u0645\u06cc \u0628\u0627\u0634\u062f.")
							.show();
				}
				Logger.log("validate_verify_code => error : " + error + " throwable : " + e, Session.username);
			}
			break;
			case 11: {
				LoadingPresenter presenter = (LoadingPresenter) this.target;
				androidx.paging.PagingData pagingData = (androidx.paging.PagingData) o;
				LoadingViewModel ratingViewModel = presenter.ratingViewModel;
				// Loading is cleared before the new page data is handed to the adapter.
				ratingViewModel.setLoading(false);
				androidx.paging.PagingDataAdapter adapter = presenter.adapter;
				androidx.lifecycle.Lifecycle lifecycle = presenter.getLifecycle();
				adapter.submitData(lifecycle, pagingData);
			}
			break;
			default: {
				// Every kind without its own case in this method ends here and treats target as a
				// TrackingMapActivity.
				TrackingMapActivity activity = (TrackingMapActivity) this.target;
				activity.updateTracking();
			}
			break;
		}
	}
	
	@Override
	public final void onActivityResult(Object o) {
		switch (kind) {
			case 3: {
				CityPickerDialog dialog = (CityPickerDialog) this.target;
				ActivityResult result = (ActivityResult) o;
				String message;
				// -1 is Activity.RESULT_OK. Any other result only logs.
				if (result.getResultCode() == -1) {
					dialog.requestLocationUpdate();
					message = "222222222222222222222222222222222222";
				} else {
					message = "we can't determine your location";
				}
				Log.d("GPS_main", message);
			}
			break;
			default: {
				EditProfileActivity activity = (EditProfileActivity) this.target;
				ActivityResult result = (ActivityResult) o;
				// Only a RESULT_OK result replaces the image file and the avatar, both from the
				// same uri path.
				if (result.getResultCode() == -1) {
					Intent intent = result.getData();
					Uri data;
					if (intent != null) {
						data = intent.getData();
					} else {
						data = null;
					}
					if (data == null) {
						return;
					}
					activity.imageFile = new File(data.getPath());
					activity.getViewModel().setUrl(data.getPath());
				}
			}
			break;
		}
	}
	
	/* Left out of the build: copies of Firebase Crashlytics and library internals, and the map
	   picker's location check (see README)
	@Override
	public final Object g(i_2 task) {
		boolean enqueued;
		if (task.o()) {
			wb.z_2 report = (wb.z_2) task.k();
			u2_2 logger = u2_2.u;
			logger.c("Crashlytics report successfully enqueued to DataTransport: " + report.c());
			File file = report.b();
			// The report file is deleted only after a successful enqueue. A failed delete is
			// logged, but the result stays true.
			if (file.delete()) {
				logger.c("Deleted report file: " + file.getPath());
			} else {
				logger.e("Crashlytics could not delete report file: " + file.getPath(), null);
			}
			enqueued = true;
		} else {
			Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.j());
			enqueued = false;
		}
		return enqueued;
	}
	
	@Override
	public final void onChecked(boolean result) {
		// kind is ignored here, so every instance treats target as a MapActivity. Updates start
		// only when the check passed.
		MapActivity activity = (MapActivity) this.target;
		if (result) {
			activity.locationClient.requestUpdates(new ActionDispatcher(activity, 6), activity.locationRequest);
		}
	}
	
	@Override
	public final Object d() {
		// kind is ignored here as well.
		return ((d8.d_2) target).n();
	}
	*/
}
