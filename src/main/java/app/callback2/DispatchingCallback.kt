package app.callback2

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import app.callback3.ClickHandler
/* Left out of the build with the code below that uses them (see README):
import app.common.ResultDispatcher
import app.configs.ConfigsDispatcher
*/
import io.reactivex.schedulers.Schedulers
import progress.ProgressDialog
import app.loads.PublishedLoadsFragment
/*
import app.errorhandling.ErrorDispatcher
*/
import util.ErrorParser
import app.notpublished.LoadsFragment
/*
import app.location.LocationErrorConsumer
import app.location.LocationFragment
*/
import app.support.MultiStepCallback
import app.ui.handlers.ErrorDialogHandler
import session.Session
import retrofit2.HttpException
import co.caldefen.loadowner.R
import co.caldefen.loadowner.base.LoadOwnerApplication
import co.caldefen.loadowner.data.network.response.ResError
import co.caldefen.loadowner.data.network.response.ResSmsPlan
import co.caldefen.loadowner.data.network.response.ResUser
import co.caldefen.loadowner.data.network.service.ServiceApi
import co.caldefen.loadowner.ui.MainActivity
import co.caldefen.loadowner.ui.addnewload.AddNewLoadActivity
import co.caldefen.loadowner.ui.authentication.SpecificationFragmentCompany
import co.caldefen.loadowner.ui.buysms.BuySmsActivity
import co.caldefen.loadowner.ui.citypicker.GeoLocation
/* Left out of the build with the edit-load screen (see README)
import co.caldefen.loadowner.ui.editload.EditLoadActivity
*/
import co.caldefen.loadowner.ui.launcher.LauncherActivity
import co.caldefen.loadowner.ui.login.VerifyCodeFragment
import co.caldefen.loadowner.ui.profile.CompleteUserInfoActivity
import co.caldefen.loadowner.ui.profile.ProfileFragment
import com.github.drjacky.imagepicker.ImagePickerActivity
import com.google.android.gms.location.LocationRequest
import com.google.gson.Gson
import com.google.gson.TypeAdapter
/* Left out of the build: library-internal code below (see README)
import i9.w_2
*/
import java.io.File
import java.io.IOException
import java.net.SocketException
import java.text.NumberFormat
import java.util.HashMap
import java.util.Objects
/* Left out of the build: library-internal code below (see README)
import n9.l_2
import q8.e2_2
import q8.n_2
import q8.p1_2
import q8.q1_2
import q8.s1_2
import q8.t1_2
import r8.p_2
*/
import okhttp3.ResponseBody
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver

// Shared callback; [kind] selects which screen's handler runs.
class DispatchingCallback(val targetObj: Any, val kind: Int) :
    io.reactivex.functions.Consumer<Any?>,
    ActivityResultCallback<Any?>,
    com.google.android.gms.tasks.OnSuccessListener<Any?>,
    Observer<Any?> {

    /**
     * This handler ignores kind and always treats targetObj as a LocationFragment; a null location
     * asks for a fresh update instead of looking up a province.
     */
    override fun onSuccess(o1: Any?) {
        if (targetObj is app.citypicker.CityPickerDialog) {
            // The city picker (kind 3) looks up the province of its last known location; the
            // answer fills its header (app.callback3.MultiCallback type 2).
            val dialog = targetObj
            val location = o1 as Location? ?: return
            dialog.currentGeoLocation = GeoLocation("GeoPoint", location.latitude, location.longitude)
            val body = HashMap<String, Any>()
            body["location"] = dialog.currentGeoLocation
            dialog.compositeDisposable.add(
                LoadOwnerApplication.getApiClient().create(ServiceApi::class.java).getLocation(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(app.callback3.MultiCallback(dialog, 2), app.citypicker.LocationCallbacks.SUCCESS_LOGGER)
            )
            return
        }
        /* Left out of the build: LocationFragment does not exist (the city picker branch above
           serves its caller) and its else branch is inlined play-services internals (see README).
        val targetH0 = targetObj as LocationFragment
        val location = o1 as Location?
        if (location != null) {
            val latitude = location.latitude
            val longitude = location.longitude
            val geoLocation = GeoLocation(null, latitude, longitude)
            targetH0.geoLocation = geoLocation
            // The old province name is cleared before the lookup so a stale value isn't kept while
            // the request is in flight.
            targetH0.provinceName = ""
            val status = targetH0.adapter.status
            status.loading = true
            status.title = "در حال پیدا کردن استان شما"
            status.textColor = e0.a_2.b(targetH0.f0(), R.color.text_medium)
            val adapter = targetH0.adapter
            adapter.status.backgroundColor = "#99000000"
            adapter.i()

            val params = HashMap<String, Any>()
            params.put("location", geoLocation)
            val api = LoadOwnerApplication.getRetrofit().b(ServiceApi::class.java)
            val disposables = targetH0.disposables
            // Subscribe
            val single = api.getLocation(params).g(se.a_2.b)
            val scheduler = be.a_2.a()
            val onSuccess = ResultDispatcher(targetH0, 2)
            val onError = LocationErrorConsumer.INSTANCE
            val observer = ie.b_2<Any?>(onSuccess, onError)
            // A NullPointerException from subscribing is rethrown unchanged; any other Throwable
            // is wrapped by the call at 108.
            Objects.requireNonNull(observer, "observer is null")
            try {
                single.a(le.c_2.a_2<Any?>(observer, scheduler))
            } catch (exception: NullPointerException) {
                throw exception
            } catch (exception: Throwable) {
                throw x2.b_2.a(exception, "subscribeActual failed", exception)
            }
            // The observer is added only after subscribing succeeds, so the screen's disposables
            // can cancel it later.
            disposables.a(observer)
        } else {
            // Request a new location update
            val client = targetH0.locationClient
            val request: LocationRequest = targetH0.locationRequest
            val callback = targetH0.locationCallback
            // The main looper is preferred; the current thread's looper is the fallback, and
            // having neither throws IllegalStateException.
            var looper: Looper? = Looper.getMainLooper()
            val requestWrapper = w_2.u(request)
            if (looper == null) {
                looper = Looper.myLooper()
                if (looper == null) {
                    throw IllegalStateException()
                }
            }
            val listenerHolder = q8.j_2.a(callback, looper, n9.c_2::class.java.simpleName)
            val unregisterCall = n9.m_2(client, listenerHolder)
            val registerCall = l_2(client, unregisterCall, listenerHolder, requestWrapper)
            val builder = n_2<Any?, Any?>()
            builder.a = registerCall
            builder.b = unregisterCall
            builder.c = listenerHolder
            builder.d = 2436
            val listenerKey = listenerHolder.c
            p_2.k(listenerKey, "Key must not be null")
            val builderHolder = builder.c
            val featureId = builder.d
            val registerMethod = s1_2(builder, builderHolder, featureId)
            val unregisterMethod = t1_2(builder, listenerKey)
            p_2.k(builderHolder.c, "Listener has already been released.")
            val apiManager = client.j
            val taskSource = x9.j_2<Void>()
            apiManager.g(taskSource, featureId, client)
            val registration = e2_2(q1_2(registerMethod, unregisterMethod), taskSource)
            val handler: Handler = apiManager.n
            handler.sendMessage(handler.obtainMessage(8, p1_2(registration, apiManager.i.get(), client)))
        }
        */
    }

    override fun accept(data: Any?) {
        // Kind must match targetObj's real type or the cast in its branch throws
        // ClassCastException; every kind not listed here falls through to the
        // ProgressDialogFragment branch.
        when (kind) {
            // AddNewLoadF
            0 -> {
                val targetA1 = targetObj as AddNewLoadActivity
                val data = data as Throwable
                // hide progress bar
                if (targetA1.progressDialog.isAdded) {
                    targetA1.progressDialog.dismiss()
                }
                val t = ErrorParser.parse(data)
                // A message is shown only when the parsed error is non-null; otherwise the failure
                // just closes the progress dialog.
                if (t.error != null) {
                    ErrorDialogHandler.showErrorDialog(
                        targetA1,
                        t.error
                    )
                }
            }

            // BuySmsF
            2 -> {
                val targetA2 = targetObj as BuySmsActivity
                val data = data as ResSmsPlan
                val itemCount = targetA2.binding.radioGroup.childCount
                // The same index i picks both the child view and the result entry, so result needs
                // an entry for every child index, including indexes held by non-RadioButton
                // children.
                for (i in 0 until itemCount) {
                    val view = targetA2.binding.radioGroup.getChildAt(i)
                    if (view is RadioButton) {
                        val checkbox = view
                        checkbox.text = data.result!![i]!!.title
                        // The raw price is stored in the tag and read back at 185, so it must
                        // parse as a Long.
                        checkbox.tag = data.result[i]!!.price
                        targetA2.planNames[checkbox.id] = data.result[i]!!.objectId!!
                    }
                }

                //init plan
                val btn = targetA2.findViewById<View>(targetA2.binding.radioGroup.checkedRadioButtonId) as RadioButton
                // A button must already be checked; if none is, findViewById gets -1 and the cast
                // to RadioButton fails.
                targetA2.currentValue = targetA2.planNames[btn.id].toString()
                val a = btn.tag.toString().toLong()

                // Integer division drops the last digit before formatting. For example, 50000
                // becomes 5000, which shows as "5,000" under the default locale's grouping, and
                // 12345 becomes 1234.
                val b = (a / 10).toLong()
                val am = NumberFormat.getIntegerInstance().format(b)

                // bind total price
                targetA2.binding.sendButton.text = String.format("پرداخت آنلاین (%S تومان)", am)
                targetA2.binding.tvPaymentPrice.text = String.format("مبلغ : %S تومان", am)

                // show view
                targetA2.binding.loading.visibility = View.GONE
                targetA2.binding.sendButton.visibility = View.VISIBLE
                targetA2.binding.radioGroup.visibility = View.VISIBLE
            }

            /* Left out of the build with the edit-load screen (see README)
            // EditLoadActivity
            4 -> {
                val targetA4 = targetObj as EditLoadActivity
                val data = data as Int?

                targetA4.cityPickerDialog.r0(targetA4.G(), "CityPickerDialogFragment")
            }
            */

            // LauncherActivity
            5 -> {
                val targetA5 = targetObj as LauncherActivity
                val errorData = data as Throwable

                // show Internet Connection Dialog
                if (errorData is IOException || errorData is SocketException) {
                    targetA5.networkDialog.isCancelable = false
                    val dialog = targetA5.networkDialog
                    val retryListener = ClickHandler(targetA5, 4)
                    dialog.onRetryClickListener = retryListener
                    targetA5.networkDialog.show(targetA5.supportFragmentManager, "network")
                }

                if (errorData is HttpException) {
                    val response = errorData.response()!!
                    val errorBody: ResponseBody? = response.errorBody()
                    val type: TypeAdapter<ResError> = Gson().getAdapter(ResError::class.java)
                    try {
                        // A null error body throws here before the parse; a body that fails to
                        // parse is only logged.
                        val error: ResError = type.fromJson(errorBody!!.string())
                        // The screen navigates only when the error string is "3000" or the code is
                        // 209; every other server error returns without doing anything.
                        if (error.error != "3000") {
                            val code = error.code
                            if (code == null || code != 209) {
                                return
                            }
                        }
                        targetA5.navigate(2)
                    } catch (exception: IOException) {
                        exception.printStackTrace()
                    }
                }
            }

            // VerifyCodeFragment
            8 -> {
                val targetA8 = targetObj as VerifyCodeFragment
                val resUser = data as ResUser

                val disposables = targetA8.disposables
                // The configs request runs after the user result arrives, and its failures are
                // shown (with an error dialog for known codes), so the UserResultDispatcher path
                // runs only on success.
                val single = targetA8.userApi.getConfigs().subscribeOn(Schedulers.io())
                val scheduler = AndroidSchedulers.mainThread()
                val onSuccess = MultiStepCallback(targetA8, resUser, 1)
                val onError = io.reactivex.functions.Consumer<Throwable> { throwable ->
                    val host = targetA8.activity
                    if (host != null) {
                        ErrorParser.makeSnackbar(targetA8.binding.root, host, "خطا رخ داده لطفا دوباره تلاش کنید").show()
                        ErrorParser.parse(throwable).error?.let { ErrorDialogHandler.showErrorDialog(host, it) }
                    }
                }
                val observer = ConsumerSingleObserver<Any?>(onSuccess, onError)
                Objects.requireNonNull(observer, "observer is null")
                try {
                    single.observeOn(scheduler).subscribe(observer)
                } catch (exception: NullPointerException) {
                    throw exception
                } catch (exception: Throwable) {
                    throw exception
                }
                disposables.add(observer)
            }

            // CompleteUserInfo
            9 -> {
                val targetA9 = targetObj as CompleteUserInfoActivity
                val data = data as ResUser
                // The user is saved before MainActivity starts, so the next screen can read the
                // session.
                Session.saveUser(data)
                MainActivity.start(targetA9)
                targetA9.progressDialog.dismiss()
            }

            // Profile
            10 -> {
                val targetA10 = targetObj as ProfileFragment
                val data = data as ResUser

                val disposables = targetA10.disposables
                // Unlike the VerifyCodeFragment branch, a failed configs request here goes to
                // ErrorDispatcher.
                val single = targetA10.userApi.getConfigs().subscribeOn(Schedulers.io())
                val scheduler = AndroidSchedulers.mainThread()
                val onSuccess = app.callbacks2.ResultCallback(targetA10, data, 4)
                val onError = app.callback.ResultCallback(targetA10, 8)
                val observer = ConsumerSingleObserver<Any?>(onSuccess, onError)
                Objects.requireNonNull(observer, "observer is null")
                try {
                    single.observeOn(scheduler).subscribe(observer)
                } catch (exception: NullPointerException) {
                    throw exception
                } catch (exception: Throwable) {
                    throw exception
                }
                disposables.add(observer)
            }

            else -> {
                val targetA0: androidx.fragment.app.DialogFragment = targetObj as ProgressDialog
                val data = data as Throwable
                val host = targetA0.activity
                targetA0.dismiss()
                if (data is HttpException) {
                    val errorBody = data.response()!!.errorBody()!!
                    val gson = Gson()
                    val type: TypeAdapter<ResError> = gson.getAdapter(ResError::class.java)
                    try {
                        val error: ResError? = type.fromJson(errorBody.string())
                        error?.error?.let {
                            if (host != null) ErrorDialogHandler.showErrorDialog(host, it)
                        }
                    } catch (exception: IOException) {
                        exception.printStackTrace()
                    }
                }
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        when (kind) {
            // SpecificationF
            1 -> {
                val targetC0 = targetObj as SpecificationFragmentCompany
                val a = result as ActivityResult
                // Result codes other than RESULT_OK and 64 are ignored.
                when (a.resultCode) {
                    Activity.RESULT_OK -> {
                        // On RESULT_OK the intent, its URI and the URI path must all be non-null,
                        // or the !! operators throw.
                        val fileUri = a.data!!.data
                        targetC0.nationalCardFile = File(fileUri!!.path!!)

                        targetC0.viewModel.imageUrl = fileUri.path

                        // update ui
                        targetC0.viewModel.notifyPropertyChanged(86)
                    }
                    64 -> {
                        targetC0.showResultToast(a)
                    }
                }
            }

            // ImagePickerActivity
            else -> {
                val targetC1 = targetObj as ImagePickerActivity
                val result = result as ActivityResult
                val cropProvider = targetC1.mCropProvider
                if (result.resultCode == Activity.RESULT_OK) {
                    val intent: Intent = result.data!!
                    // A missing crop output URI is reported as a crop error, while a non-OK result
                    // goes to setResultCancel() instead.
                    val uri = intent.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
                    if (uri != null) {
                        val activity = cropProvider.activity
                        activity.mCropUri = uri
                        if (activity.mCameraProvider != null) {
                            uri.path
                            activity.mImageUri = null
                        }
                        val compressionProvider = activity.mCompressionProvider
                        // The URI goes to compression only when isResizeRequired(uri) accepts it; otherwise it is
                        // passed straight to setResult(uri).
                        if (compressionProvider.isResizeRequired(uri)) {
                            activity.mCompressionProvider.compress(uri)
                        } else {
                            activity.setResult(uri)
                        }
                    } else {
                        cropProvider.setError(R.string.error_failed_to_crop_image)
                    }
                } else {
                    cropProvider.setResultCancel()
                }
            }
        }
    }

    override fun onChanged(value: Any?) {
        when (kind) {
            6 -> {
                val targetA6 = targetObj as LoadsFragment
                val data = value as Boolean
                // Only true triggers refresh(); false is ignored.
                if (data) {
                    targetA6.adapter.refresh()
                }
            }

            else -> {
                val targetA7 = targetObj as PublishedLoadsFragment
                val data = value as Boolean
                if (data) {
                    targetA7.adapter.refresh()
                }
            }
        }
    }

    /* Left out of the build: a copy of a library-internal callback (see README)
    override fun d(): Any? {
        (targetObj as c8.m_2).i.e()
        // The result is always null; the only effect is the call on i.
        return null
    }
    */
}
