/*
 * Implements both sides of an RxJava callback: as an ObservableOnSubscribe it saves a city list to
 * the database, and as a Consumer it runs one of four screen handlers chosen by kind. Both roles
 * read the untyped fields target and payload and cast them, so the objects passed in must match
 * the kind. Kind 2 handles a failed new-load submit, kind 3 a successfully published load, kind 4
 * a loaded profile config, and any other kind a tracking error.
 */
package app.callbacks2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.tracking2.TrackingFragment
import app.ui.handlers.ErrorDialogHandler
import co.caldefen.loadowner.data.database.Address
import co.caldefen.loadowner.data.database.DatabaseRepository
import co.caldefen.loadowner.data.network.request.ReqAddNewLoad
import co.caldefen.loadowner.data.network.response.CitiesItem
import co.caldefen.loadowner.data.network.response.ResConfig
import co.caldefen.loadowner.data.network.response.ResError
import co.caldefen.loadowner.data.network.response.ResUser
import co.caldefen.loadowner.ui.addnewload.AddNewLoadActivity
import co.caldefen.loadowner.ui.addnewload.AddNewLoadViewModel
import co.caldefen.loadowner.ui.loaddetail.LoadDetailActivity
import co.caldefen.loadowner.ui.loaddetail.LoadDetailViewModel
import co.caldefen.loadowner.ui.profile.ProfileFragment
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import java.io.IOException
/* Not built: the profile tab keeps the configs with prefs.AppPrefs (see README)
import session.ConfigStore
*/
import session.Session
import util.ErrorParser
import util.Logger

class ResultCallback : io.reactivex.ObservableOnSubscribe<Any?>, io.reactivex.functions.Consumer<Any?> {

    /**
     * Selects the branch in accept: 2, 3 and 4 each have their own branch, and every other value
     * falls through to the tracking-error branch.
     */
    val kind: Int

    val target: Any?

    val payload: Any?

    constructor(res: Any?, payload: Any?, kind: Int) {
        this.kind = kind
        this.target = res
        this.payload = payload
    }

    /**
     * Always kind 3, and the fields are stored opposite to the general constructor: the activity
     * goes in payload and the load name in target, which is how branch 3 casts them.
     */
    constructor(activity: LoadDetailActivity?, loadName: String?) {
        this.kind = 3
        this.payload = activity
        this.target = loadName
    }

    /* Left out of the build: a copy of a library-internal database callback (see README)
    /**
     * Reads target as a string and payload as an argument array, then passes both to the
     * receiver's k0.
     */
    override fun b(receiver: Any?): Any? {
        val res = target as String?
        val args = payload as Array<Any?>?
        val query = receiver as t1.c_2
        query.k0(res, args)
        return null
    }
    */

    override fun subscribe(emitter: io.reactivex.ObservableEmitter<Any?>) {
        // subscribe ignores kind, and the casts sit outside the try, so a wrong type is thrown
        // from subscribe itself rather than reaching this catch.
        val database = target as DatabaseRepository
        val cites = payload as List<CitiesItem>
        try {
            val result = emitter
            // Only the cities are inserted here; the states have their own save. Each call on result is skipped
            // when result.isDisposed is true.
            cites.forEach {
                // Each CitiesItem becomes one Address with its fields in the order province, city,
                // longitude, latitude, state; an empty list inserts nothing and just completes.
                val address = Address(it.province, it.city, it.longitude, it.latitude, it.state)
                database.cityDao.insert(address)
            }
            if (!result.isDisposed) result.onComplete()
        } catch (e: Exception) {
            val result = emitter
            // Exceptions from clearing or inserting are passed to result.onError instead of being
            // thrown.
            if (!result.isDisposed) result.onError(e)
        }
    }

    override fun accept(t: Any?) {
        when (kind) {
            2 -> {
                val addNewLoadActivity = target as AddNewLoadActivity
                val req = payload as ReqAddNewLoad?
                val throwable = t as Throwable
                // Failure sets this shared flag to false, while branch 3 sets its own view model
                // flag to true on success.
                AddNewLoadViewModel.getFlagMutableLiveData().setValue(false)
                // Checking isAdded skips dismiss when the dialog is not currently attached.
                if (addNewLoadActivity.progressDialog.isAdded) {
                    addNewLoadActivity.progressDialog.dismiss()
                }
                val errorParser = ErrorParser.parse(throwable)
                // The error dialog appears only when the parser found an error, but the log line
                // below is written either way, with the request and the session username.
                if (errorParser.error != null) {
                    val error = errorParser.error
                    ErrorDialogHandler.showErrorDialog(addNewLoadActivity, error)
                }
                Logger.log(
                    "submit_new_load_hamkar => error : $errorParser req : $req throwable : ${throwable.message}",
                    Session.username
                )
            }
            3 -> {
                val activity = payload as LoadDetailActivity
                val loadName = target as String?
                val bundle = Bundle()
                bundle.putString("load_type", "hamkar")
                // The event name is the load name followed by " published_load", so a null name
                // gives "null published_load".
                activity.analytics.logEvent("$loadName published_load", bundle)
                LoadDetailViewModel.getFlagMutableLiveData().setValue(true)
                if (activity.progressDialog.isAdded) {
                    activity.progressDialog.dismiss()
                }
                activity.finish()
            }
            4 -> {
                val activity = target as ProfileFragment
                val user = payload as ResUser
                val config = t as ResConfig
                // The user and config are saved before the view model is changed, so getData below
                // runs after both are stored.
                Session.saveUser(user)
                prefs.AppPrefs.saveConfig(config)
                // The name and image URL change only when result and user are both non-null;
                // otherwise the view model keeps its earlier values.
                if (user.result != null && user.result.user != null) {
                    activity.viewModel.name = user.result.user.name
                    if (user.result.user.profileImage != null) {
                        activity.viewModel.url =
                            "https://files.example/parse/files/YOUR_PARSE_APP_ID/" + user.result.user.profileImage.name
                    }
                }
                activity.viewModel.getData()
                activity.updateVerificationText()
            }
            else -> {
                // Fallback for every kind except 2, 3 and 4: target must be a TrackingFragment and
                // payload a View.
                val fragment = target as TrackingFragment
                val view = payload as View
                val throwable = t as Throwable
                // The inline error is hidden and the dialog dismissed before any parsing, so both
                // are reset even for non-HTTP throwables.
                fragment.setErrorVisible(false)
                fragment.progressDialog.dismiss()
                // Only HttpException errors are parsed. Other throwables just hide the inline error.
                if (throwable is retrofit2.HttpException) {
                    val errorResponse = throwable.response()!!
                    val errorBody = errorResponse.errorBody()
                    val gson = Gson()
                    val adapter: TypeAdapter<ResError> = gson.getAdapter(ResError::class.java)
                    try {
                        val emp: ResError = adapter.fromJson(errorBody!!.string())
                        // An error of "2002" shows a fixed inline message and then also reaches
                        // the else-if and opens the error dialog. "2013" opens the load dialog
                        // with tag tracking_fragment, and any other non-null code opens the error
                        // dialog.
                        if (emp.error == "2002") {
                            fragment.showError("این شماره در سامانه نمونه موجود نیست.")
                            fragment.setErrorVisible(true)
                        }
                        if (emp.error == "2013") {
                            fragment.loadDialog
                                .show((view.context as FragmentActivity).supportFragmentManager, "tracking_fragment")
                        } else if (emp.error != null) {
                            ErrorDialogHandler.showErrorDialog(view.context, emp.error)
                        }
                    } catch (e1: IOException) {
                        e1.printStackTrace()
                    }
                }
            }
        }
    }
}
