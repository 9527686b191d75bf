/*
 * Describes the body of a draft submission as a Gson data class, with each JSON key taken from its
 * SerializedName annotation. Every field is nullable and defaults to null, so callers can build a
 * partial draft with named arguments. VehicleItem and GeoLocation values nest as JSON objects.
 */
package co.caldefen.loadowner.data.network.request

import androidx.annotation.Keep
import co.caldefen.loadowner.ui.vehicle.VehicleItem
import com.google.gson.annotations.SerializedName
import co.caldefen.loadowner.ui.citypicker.GeoLocation

/**
 * Keep stops shrinking from removing the class. Only ownerName and loadingCity are var, so they
 * alone can be changed after construction, for example through copy-free reassignment.
 */
@Keep
data class ReqSubmitDraft(
    @SerializedName("owner_name")
    var ownerName: String? = null,
    @SerializedName("loading_city")
    var loadingCity: String? = null,
    @SerializedName("loading_ostan")
    val loadingOstan: String? = null,
    @SerializedName("destination_city")
    val destinationCity: String? = null,
    @SerializedName("destination_ostan")
    val destinationOstan: String? = null,
    @SerializedName("get_calls")
    val getCalls: Boolean? = null,
    @SerializedName("vehicle")
    val vehicle: List<VehicleItem>? = null,
    @SerializedName("call_phone_num")
    val callPhoneNum: String? = null,
    @SerializedName("safi_type")
    val safiType: Int? = null,
    @SerializedName("get_sms")
    val getSms: Boolean? = null,
    @SerializedName("driver_safi")
    val driverSafi: Long? = null,
    @SerializedName("desc")
    val desc: String? = null,
    @SerializedName("location")
    val location: GeoLocation? = null,
    @SerializedName("every_day_loading")
    val everyDayLoading: String? = null,
    @SerializedName("loading_date")
    val loadingDate: String? = null,
    @SerializedName("loading_time")
    val loadingTime: String? = null
)
