/*
 * Shows a tracked driver's item on a map that uses cached tiles only, and requests the driver's
 * last location on the IO scheduler. Each result is delivered on the main thread to a
 * CallbackHandler2. onCreate binds the layout and the intent's tracking item, starts a 20-second
 * timer and makes one request at once. onDestroy disposes both the timer and the requests, and the
 * map view follows the activity's resume and pause.
 */
package co.caldefen.loadowner.ui.tracking

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import co.caldefen.loadowner.R
import co.caldefen.loadowner.base.LoadOwnerApplication
import co.caldefen.loadowner.data.network.response.ResultTrackingItem
import co.caldefen.loadowner.data.network.service.ServiceApi
import com.google.android.gms.maps.model.LatLng
import androidx.appcompat.app.AppCompatActivity
import app.binding.TrackingItemBinding3
import device.MapInitializer
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.CompositeDisposable
import util.ErrorParser
import io.reactivex.internal.functions.Functions
import java.util.Objects
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers
import app.callback.CallbackDispatcher
import io.reactivex.Observable
import app.callbacks2.CallbackHandler2
import org.osmdroid.views.MapView
import io.reactivex.schedulers.Schedulers

class TrackingMapActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    val serviceApi: ServiceApi = LoadOwnerApplication.getApiClient().create(ServiceApi::class.java)
    /**
     * Holds in-flight location requests. Once it is disposed in onDestroy, any later add is
     * disposed at once.
     */
    val disposables = CompositeDisposable()

    lateinit var binding: TrackingItemBinding3
    var trackingItem: ResultTrackingItem? = null

    lateinit var mapView: MapView
    lateinit var timer: Disposable

    @JvmField var latitude: Double = 0.0
    @JvmField var longitude: Double = 0.0

    /**
     * Requires trackingItem to be set, because the !! throws when there was no tracking_item
     * extra. Errors are only printed, and the next tick tries again.
     */
    fun updateTracking() {
        val origin = LatLng(latitude, longitude)
        disposables.add(
            serviceApi.getLastTrackingLocation(trackingItem!!.driverId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CallbackHandler2(this, 14), { e ->
                    e.printStackTrace()
                })
        )
    }

    /**
     * ACTION_DIAL opens the dialer with the user's username as the number and does not place the
     * call itself.
     */
    fun callBtnClicked(view: View) {
        val callIntent = Intent(Intent.ACTION_DIAL)
        callIntent.data = Uri.parse("tel:" + trackingItem!!.user!!.username)

        view.context.startActivity(callIntent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ErrorParser.setupWindow(window.decorView, this)

        val viewBinding: ViewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_tracking_map)
        binding = viewBinding as TrackingItemBinding3
        // This is null when the extra is absent. The binding accepts that, but updateTracking does
        // not.
        trackingItem = intent.getParcelableExtra("tracking_item")

        binding.setActivity(this)
        binding.setTrackingItem(trackingItem)

        mapView = findViewById(R.id.map_view)
        // Tiles come only from the local cache: the map never downloads tiles.
        mapView.setUseDataConnection(false)

        // Refresh the driver's last location every 20 seconds
        val unit = TimeUnit.MILLISECONDS
        val scheduler = Schedulers.computation()
        Objects.requireNonNull(unit, "unit is null")
        Objects.requireNonNull(scheduler, "scheduler is null")
        // The first tick comes only after the full 20000 ms delay, so updateTracking is also
        // called directly below.
        val interval = Observable.interval(Math.max(0L, 20000L), Math.max(0L, 20000L), unit, scheduler)
        val stream = interval
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // Each tick reaches CallbackDispatcher's default branch, which calls updateTracking().
        val observer = CallbackDispatcher(this, 12)
        timer = stream.subscribe(observer, Functions.ON_ERROR_MISSING)
        updateTracking()
    }

    override fun onDestroy() {
        super.onDestroy()

        // The timer is not in disposables, so it is disposed separately to stop further ticks from
        // calling updateTracking.
        timer.dispose()
        disposables.dispose()
    }

    override fun onResume() {
        super.onResume()

        try {
            // Failures are printed and swallowed so that the map view still resumes.
            MapInitializer.initialize(applicationContext)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()

        mapView.onPause()
    }
}
