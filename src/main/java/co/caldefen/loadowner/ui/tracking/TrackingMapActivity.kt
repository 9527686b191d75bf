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
import compat.CompatActivity
import app.binding.TrackingItemBinding3
import device.MapInitializer
import disposal.DisposeHelper
import disposables.CompositeDisposable
import errors.ErrorParser
import functions.DefaultCallbacks
import java.util.Objects
import java.util.concurrent.TimeUnit
import mainthread.MainSchedulerHolder
import app.callback.CallbackDispatcher
import operators.IntervalSource
import operators.ScheduledSource
import org.osmdroid.views.MapView
import app.timing.Providers

class TrackingMapActivity : CompatActivity() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    val serviceApi: ServiceApi = LoadOwnerApplication.getClient().create(ServiceApi::class.java)
    val disposables = CompositeDisposable()

    lateinit var binding: TrackingItemBinding3
    var trackingItem: ResultTrackingItem? = null

    lateinit var mapView: MapView
    lateinit var timer: CallbackDispatcher<*>

    var latitude: Double = 0.0
    var longitude: Double = 0.0

    /**
     * Needs trackingItem, which onCreate reads from the "tracking_item" extra. Without that extra
     * this call throws.
     */
    fun loadLastLocation() {
        val origin = LatLng(latitude, longitude)
        disposables.add(
            serviceApi.getLastTrackingLocation(trackingItem!!.driverId)
                .subscribeOn(Providers.secondary)
                .observeOn(MainSchedulerHolder.mainThread())
                .subscribe({
                }, { e ->
                    e.printStackTrace()
                })
        )
    }

    fun callBtnClicked(view: View) {
        val callIntent = Intent(Intent.ACTION_DIAL)
        // ACTION_DIAL only opens the dialer with the number filled in. The user's username is used
        // as that number.
        callIntent.data = Uri.parse("tel:" + trackingItem!!.user!!.username)

        view.context.startActivity(callIntent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ErrorParser.setupView(window.decorView, this)

        val viewBinding: ViewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_tracking_map)
        // The cast holds only while activity_tracking_map generates a TrackingItemBinding3.
        binding = viewBinding as TrackingItemBinding3
        trackingItem = intent.getParcelableExtra("tracking_item")

        binding.setActivity(this)
        binding.setTrackingItem(trackingItem)

        mapView = findViewById(R.id.map_view)

        // Refresh the driver's last location every 20 seconds
        val unit = TimeUnit.MILLISECONDS
        val scheduler = Providers.primary
        Objects.requireNonNull(unit, "unit is null")
        Objects.requireNonNull(scheduler, "scheduler is null")
        // Initial delay and period are both 20000 ms, so the first tick comes 20 seconds after
        // onCreate.
        val interval = IntervalSource(Math.max(0L, 20000L), Math.max(0L, 20000L), scheduler)
        val stream = ScheduledSource(interval, scheduler)
            .subscribeOn(Providers.secondary)
            .observeOn(MainSchedulerHolder.mainThread())
        val observer = CallbackDispatcher<Any>({
            loadLastLocation()
        }, DefaultCallbacks.missingErrorHandler)
        stream.subscribe(observer)
        timer = observer
        // Loads once right away, since the timer's first tick is 20 seconds off.
        loadLastLocation()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stops the periodic refresh so no more ticks reach this activity after it is destroyed.
        DisposeHelper.dispose(timer)
    }

    override fun onResume() {
        super.onResume()

        try {
            // A failed initialization is only logged, and the map view is still resumed.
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
