package co.caldefen.loadowner.ui.launcher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity

import actions.TaskCallback

import callbacks.AnimationRunnable
import callbacks.SessionInitCallback

import ce.a_2

import co.caldefen.loadowner.R
import co.caldefen.loadowner.base.LoadOwnerApplication
import co.caldefen.loadowner.data.database.DatabaseRepository
import co.caldefen.loadowner.data.network.service.UserApi
import co.caldefen.loadowner.ui.MainActivity
import co.caldefen.loadowner.ui.intro.IntroActivity
import co.caldefen.loadowner.ui.login.LoginActivity
import co.caldefen.loadowner.ui.profile.CompleteUserInfoActivity

import consumers.UserConsumer
import consumers.UserErrorConsumer
import consumers.VehiclesErrorConsumer

import databinding.ActivitySplashScreenBinding

import dialogs.MessageDialog
import dialogs.NetworkDialog
import dialogs.UpdateDialog

import errors.PlacesErrorConsumer

import g.g_2

import helper.RetryCallback

import launcher.ConfigsConsumer
import launcher.ConfigsErrorConsumer
import launcher.DialogConfirmAction
import launcher.NavigationTask
import launcher.PlacesConsumer
import launcher.UpdateConsumer
import launcher.UpdateErrorConsumer
import launcher.VehiclesConsumer

import logincheck.LoginCheckHelper

import task.BackgroundTask

import util.AppUtils

import java.util.ArrayList

/**
 * Splash screen that requests the user when a network is available and plays the logo animation.
 * It posts AnimationRunnable after 500 ms and NavigationTask after 1000 ms.
 */
class LauncherActivity : g_2() {

    var subscription: RouteNavigator? = null
    private lateinit var binding: ActivitySplashScreenBinding
    private var animationHandler: Handler? = null
    private var navigationHandler: Handler? = null
    private var animationTask: AnimationRunnable? = null
    private var navigationTask: NavigationTask? = null
    private var logoAnimation: Animation? = null
    private var transitionAnimation: Animation? = null
    private var truckAnimation: Animation? = null
    private var userApi: UserApi? = null
    private var networkRetries: Int = 0
    private var maxRetries: Int = 0
    private var database: DatabaseRepository? = null
    /**
     * Collects every request started by this activity so onDestroy can release them together.
     */
    private var disposables = a_2()

    /**dialogs**/
    private val networkDialog = NetworkDialog()
    private val loginCheckHelper = LoginCheckHelper()
    private val updateDialog = UpdateDialog()

    private val routeConfig: SessionInitCallback = SessionInitCallback

    companion object {
        val starter = Starter()
    }

    fun loadConfigs(networkRetries: Int) {
        disposables.a(userApi!!.getConfigs().g(se.a_2.b)
                .c(be.a_2.a())
                .e(ConfigsConsumer(this, networkRetries), ConfigsErrorConsumer(this, networkRetries))
        )
    }


    fun loadPlaces(networkRetries: Int, onlyDate: Boolean) {
        disposables.a(userApi!!.getPlaces().g(se.a_2.b)
                .c(be.a_2.a())
                .e(PlacesConsumer(this, networkRetries, onlyDate), PlacesErrorConsumer(this, 12))
        )

    }


    fun loadVehicles(networkRetries: Int, onlyDate: Boolean) {
        disposables.a(userApi!!.getVehicles().g(se.a_2.b)
                .c(be.a_2.a())
                .e(VehiclesConsumer(this, networkRetries, onlyDate), VehiclesErrorConsumer(this, 7))
        )

    }


    fun checkAppUpdate(networkRetries: Int, onlyDate: Boolean) {
        disposables.a(userApi!!.updateApplication().g(se.a_2.b)
                .c(be.a_2.a())
                .e(UpdateConsumer(this, networkRetries, onlyDate), UpdateErrorConsumer(this, onlyDate))
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.applyFullScreen(window.decorView, this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash_screen)
        database = DatabaseRepository(application)
        userApi = LoadOwnerApplication.getApiClient().b(UserApi::class.java)


        // Without a connection no user request is sent here. The network dialog is shown and its
        // RetryCallback is the way back.
        if (AppUtils.isNetworkAvailable(this)) {
            if (networkDialog.G())
                networkDialog.m0(false, false)

            disposables.a(
                    userApi!!.getUser()
                            .g(se.a_2.b)
                            .c(be.a_2.a())
                            .e(UserConsumer(this, 4), UserErrorConsumer(this, 5))
            )
        } else {
            networkDialog.p0(false)
            networkDialog.r0(supportFragmentManager, "network")

            networkDialog.onRetry = RetryCallback(this@LauncherActivity, 4)
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash_screen)
        logoAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_scale_img)
        truckAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_scale_truck_img)
        transitionAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_transition_img)
        binding.imgLogo.startAnimation(logoAnimation)
        /*========= animation============*/
        animationHandler = Handler()
        animationTask = AnimationRunnable(this, 1)
        // Both Handlers are created on the main thread in onCreate, so both tasks run on the main
        // looper.
        animationHandler!!.postDelayed(animationTask!!, 500)

        /*><><><><><><>><>< navigation task ><><><><><<><><*/
        navigationHandler = Handler()
        navigationTask = NavigationTask(this, 0)
        navigationHandler!!.postDelayed(navigationTask!!, 1000)

        /*closing subscription if it is open*/
        subscription?.let {
            if (it.status == 2 && it != null)
                subscription!!.cancel()

        }
    }


    /**
     * setIntent makes later getIntent calls, including the one in onStart, return the new intent
     * rather than the launching one.
     */
    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        intent = newIntent
        xd.b_2.e_2(this).apply {
            a = routeConfig
            d = true
            a()
        }
    }

    override fun onStart() {
        super.onStart()
        xd.b_2.e_2(this).apply {
            a = routeConfig
            // A null intent or an intent without data passes null.
            c = if (intent != null) intent.data else null
            a()
        }
    }

    /**
     * NEW_TASK lets launch be called with a non-Activity context. CLEAR_TASK removes every
     * activity already in the task, so the launcher becomes its only screen.
     */
    class Starter {
        fun launch(c: Context) {
            val intent = Intent(c, LauncherActivity::class.java)

            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            c.startActivity(intent)
        }
    }


    /**
     * Every element of data must be a Number. Codes run in list order, so a list holding several
     * codes starts several screens. Null data and codes other than 1 to 4 do nothing.
     */
    class RouteNavigator(private val context: Context, private val networkRetries: Int, private val onlyDate: Boolean) : BackgroundTask() {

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
                            // This starts without flags, so it stacks on the current task.
                            context.startActivity(Intent(context, CompleteUserInfoActivity::class.java))
                        }

                        // This cast requires context to be a FragmentActivity, or it throws. The
                        // dialog is shown only if G() reports false.
                        4 -> {
                            val updateDialog = MessageDialog()
                            updateDialog.onConfirm = DialogConfirmAction(updateDialog, this, 0)
                            updateDialog.onCancel = TaskCallback(this, 5)
                            updateDialog.message = "حساب کاربری شما مسدود شده، جهت رفع مسدودیت با پشتیبانی تماس بگیرید"
                            updateDialog.title = "مسدود شدن"
                            updateDialog.p0(false)
                            if (!updateDialog.G())
                                updateDialog.r0((context as FragmentActivity).supportFragmentManager, "")
                        }

                    }
                }

            }
        }

        private val items = ArrayList<Any>()

        private val introPreferences = LoadOwnerApplication.applicationContext.getSharedPreferences("intro_caldefen", Context.MODE_PRIVATE)

    }


    override fun onBackPressed() {
        finish()
        super.onBackPressed()
    }

    /**
     * Removing the callbacks stops AnimationRunnable and NavigationTask from running against a
     * destroyed activity. The !! relies on onCreate having created both handlers and tasks.
     */
    override fun onDestroy() {
        super.onDestroy()

        disposables.d()
        subscription?.cancel()
        animationHandler!!.removeCallbacks(animationTask!!)
        navigationHandler!!.removeCallbacks(navigationTask!!)

    }



}
