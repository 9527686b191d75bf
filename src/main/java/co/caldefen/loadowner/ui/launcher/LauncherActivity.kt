/*
 * Splash activity that checks the session and routes the user onward. onCreate goes full screen,
 * creates the repository and UserApi, and requests the user when online. When offline it shows a
 * non-cancelable offline dialog with a retry instead. It starts the logo animation and posts two
 * delayed tasks. The load and check methods each run an API call on the io scheduler and deliver
 * the result on the main thread to handler objects that receive this activity. Every subscription
 * goes into disposables, which onDestroy clears together with the pending posts. RouteNavigator
 * turns a numeric code into a destination activity or a blocked dialog.
 */
package co.caldefen.loadowner.ui.launcher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity

import app.callback3.ClickHandler

import app.callbacks2.ActionRunnable
import callbacks.SessionInitCallback

import io.reactivex.disposables.CompositeDisposable

import co.caldefen.loadowner.R
import co.caldefen.loadowner.base.LoadOwnerApplication
import co.caldefen.loadowner.data.database.DatabaseRepository
import co.caldefen.loadowner.data.network.service.UserApi
import co.caldefen.loadowner.ui.MainActivity
import co.caldefen.loadowner.ui.intro.IntroActivity
import co.caldefen.loadowner.ui.login.LoginActivity
import co.caldefen.loadowner.ui.profile.CompleteUserInfoActivity

import app.callback2.UiCallbackDispatcher
import app.callback2.DispatchingCallback
import app.callback2.RequestCallbackDispatcher

import app.binding.AbstractLoadBinding

import app.dialog2.CallSupportDialog
import app.dialog2.NetworkOfflineDialog
import app.dialog2.ErrorDialog

import io.reactivex.android.schedulers.AndroidSchedulers

import androidx.appcompat.app.AppCompatActivity

import io.reactivex.schedulers.Schedulers

import launcher.callbacks.ConfigResponseHandler
import launcher.callbacks.ConfigErrorHandler
import launcher.DialogConfirmAction
import launcher.callbacks.LauncherRunnable
import launcher.callbacks.PlacesResponseHandler
import launcher.callbacks.UpdateResponseHandler
import launcher.callbacks.LoadErrorHandler
import launcher.callbacks.VehicleListHandler

import app.dialog.AppUpdateDialogFragment

import app.bind.CoroutinesAsyncTask

import io.branch.referral.Branch
import util.ErrorParser

import java.util.ArrayList

class LauncherActivity : AppCompatActivity() {

    /**
     * The most recent RouteNavigator, set by navigate and cancelled in onDestroy.
     */
    @JvmField var subscription: RouteNavigator? = null
    lateinit var binding: AbstractLoadBinding
    private var animationHandler: Handler? = null
    private var navigationHandler: Handler? = null
    private var animationTask: ActionRunnable? = null
    private var navigationTask: LauncherRunnable? = null
    private var logoAnimation: Animation? = null
    @JvmField var transitionAnimation: Animation? = null
    @JvmField var truckAnimation: Animation? = null
    private var userApi: UserApi? = null
    @JvmField var placesVersion: Int = 0
    @JvmField var vehiclesVersion: Int = 0
    @JvmField var database: DatabaseRepository? = null
    private var disposables = CompositeDisposable()

    /**dialogs**/
    @JvmField val networkDialog = NetworkOfflineDialog()
    @JvmField val loginCheckHelper = AppUpdateDialogFragment()
    @JvmField val updateDialog = ErrorDialog()

    /**
     * Passed to Branch as the session callback in both onStart and onNewIntent.
     */
    private val routeConfig: SessionInitCallback = SessionInitCallback

    companion object {
        @JvmField val starter = Starter()

        @JvmStatic fun launch(c: Context) = starter.launch(c)
    }

    /** Routes to [code] (2: login or intro) without the ban flag, as an expired session does. */
    fun navigate(code: Int) {
        // The code fills the networkRetries slot. With onlyDate false, doInBackground returns
        // listOf(code), so for example navigate(2) leads to login or intro.
        subscription = RouteNavigator(this, code, false)
        subscription!!.execute()
    }

    /**
     * Success goes to ConfigResponseHandler and failure to ConfigErrorHandler, and both get the
     * same retry count.
     */
    fun loadConfigs(networkRetries: Int) {
        disposables.add(userApi!!.getConfigs().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ConfigResponseHandler(this, networkRetries), ConfigErrorHandler(this, networkRetries))
        )
    }


    /**
     * Failures here and in loadVehicles go to a RequestCallbackDispatcher with code 7.
     */
    fun loadPlaces(networkRetries: Int, onlyDate: Boolean) {
        disposables.add(userApi!!.getPlaces().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PlacesResponseHandler(this, networkRetries, onlyDate), RequestCallbackDispatcher(this, 7))
        )

    }


    fun loadVehicles(networkRetries: Int, onlyDate: Boolean) {
        disposables.add(userApi!!.getVehicles().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(VehicleListHandler(this, networkRetries, onlyDate), RequestCallbackDispatcher(this, 7))
        )

    }


    /**
     * The error handler gets only onlyDate and not the retry count.
     */
    fun checkAppUpdate(networkRetries: Int, onlyDate: Boolean) {
        disposables.add(userApi!!.updateApplication().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UpdateResponseHandler(this, networkRetries, onlyDate), LoadErrorHandler(this, onlyDate))
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ErrorParser.applyFullScreen(window.decorView, this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash_screen)
        database = DatabaseRepository(application)
        userApi = LoadOwnerApplication.getApiClient().create(UserApi::class.java)


        // The getUser result goes to UiCallbackDispatcher with code 4, and errors go to
        // DispatchingCallback with code 5.
        if (ErrorParser.isNetworkAvailable(this)) {
            if (networkDialog.isAdded)
                networkDialog.dismiss()

            disposables.add(
                    userApi!!.getUser()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(UiCallbackDispatcher(this, 4), DispatchingCallback(this, 5))
            )
        } else {
            // Non-cancelable, so the back key cannot dismiss it, and retry goes through
            // ClickHandler with code 4.
            networkDialog.isCancelable = false
            networkDialog.show(supportFragmentManager, "network")

            networkDialog.onRetryClickListener = ClickHandler(this@LauncherActivity, 4)
        }
        // Inflates the layout again and replaces binding, so the animation below targets this
        // second binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash_screen)
        logoAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_scale_img)
        truckAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_scale_truck_img)
        transitionAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_transition_img)
        // Only the logo animation starts here. truckAnimation and transitionAnimation are only
        // loaded and kept in public fields.
        binding.leftIcon.startAnimation(logoAnimation)
        /*========= animation============*/
        animationHandler = Handler()
        animationTask = ActionRunnable(this, 1)
        // Handler() binds to the main looper here, so ActionRunnable (code 1) runs at 500 ms,
        // before LauncherRunnable (code 0) at 1000 ms.
        animationHandler!!.postDelayed(animationTask!!, 500)

        /*><><><><><><>><>< navigation task ><><><><><<><><*/
        navigationHandler = Handler()
        navigationTask = LauncherRunnable(this, 0)
        navigationHandler!!.postDelayed(navigationTask!!, 1000)

        /*closing subscription if it is open*/
        subscription?.let {
            // Cancels a navigator only if it is still RUNNING at this point.
            if (it.status == CoroutinesAsyncTask.Status.RUNNING && it != null)
                subscription!!.cancel()

        }
    }


    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        // Replacing intent lets later reads, including the next onStart, see the new link data.
        intent = newIntent
        Branch.sessionBuilder(this).apply {
            withCallback(routeConfig)
            reInit()
        }
    }

    override fun onStart() {
        super.onStart()
        Branch.sessionBuilder(this).apply {
            withCallback(routeConfig)
            // Branch gets the launching intent's data, or null when there is no intent.
            withData(if (intent != null) intent.data else null)
            init()
        }
    }

    class Starter {
        fun launch(c: Context) {
            val intent = Intent(c, LauncherActivity::class.java)

            // CLEAR_TASK with NEW_TASK removes the existing task, so the launcher becomes its only
            // activity. NEW_TASK also allows c to be a non-Activity context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            c.startActivity(intent)
        }
    }


    /**
     * One-shot async task: doInBackground wraps a single code in a list and onPostExecute
     * dispatches it. Code 1 opens main, 2 opens login or intro, 3 opens profile completion and 4
     * opens the blocked dialog; any other code does nothing.
     */
    class RouteNavigator(val context: Context, private val networkRetries: Int, private val onlyDate: Boolean) : CoroutinesAsyncTask<Any, Any, Any>() {

        // A banned user (onlyDate carries the config's isBanned flag) is routed to the blocked dialog.
        override fun doInBackground(vararg params: Any?): Any = listOf(if (onlyDate) 4 else networkRetries)

        /**
         * For example, RouteNavigator(ctx, 3, false) yields [3] and opens
         * CompleteUserInfoActivity, while RouteNavigator(ctx, 1, true) yields [4] and shows the
         * blocked dialog.
         */
        override fun onPostExecute(data: Any?) {
            (data as List<*>?)?.let { routeCodes ->
                for (code in routeCodes) {
                    when ((code as Number).toInt()) {
                        1 -> {
                            MainActivity.start(context)
                        }

                        2 -> {
                            // While "intro_opened" is not true in the intro_caldefen preferences,
                            // IntroActivity replaces the whole task instead of opening login.
                            val introOpened: Boolean = introPreferences.getBoolean("intro_opened", false)
                            if (introOpened)
                                LoginActivity.start(context)
                            else {
                                val intent = Intent(context, IntroActivity::class.java)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                context.startActivity(intent)
                            }
                        }

                        3 -> {
                            context.startActivity(Intent(context, CompleteUserInfoActivity::class.java))
                        }

                        // This cast requires context to be a FragmentActivity, or it throws. The
                        // dialog is shown only if isAdded reports false.
                        4 -> {
                            val updateDialog = CallSupportDialog()
                            // Here this is the RouteNavigator, not the activity, so confirm and
                            // cancel both act on the navigator.
                            updateDialog.onConfirmClickListener = DialogConfirmAction(updateDialog, this, 0)
                            updateDialog.onCancelClickListener = ClickHandler(this, 5)
                            updateDialog.message = "حساب کاربری شما مسدود شده، جهت رفع مسدودیت با پشتیبانی تماس بگیرید"
                            updateDialog.title = "مسدود شدن"
                            updateDialog.isCancelable = false
                            if (!updateDialog.isAdded)
                                updateDialog.show((context as FragmentActivity).supportFragmentManager, "")
                        }

                    }
                }

            }
        }

        private val items = ArrayList<Any>()

        /**
         * Built from the application context when the navigator is constructed and read only by
         * route 2.
         */
        private val introPreferences = LoadOwnerApplication.applicationContext.getSharedPreferences("intro_caldefen", Context.MODE_PRIVATE)

    }


    override fun onBackPressed() {
        finish()
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Clearing stops queued responses from reaching handlers after destroy. The !! lines below
        // rely on onCreate having set both handlers and tasks.
        disposables.clear()
        subscription?.cancel()
        animationHandler!!.removeCallbacks(animationTask!!)
        navigationHandler!!.removeCallbacks(navigationTask!!)

    }



}
