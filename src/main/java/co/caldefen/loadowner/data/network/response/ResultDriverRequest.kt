/*
 * Gson-bound model of one driver request record: driver details, offer_price and request_status,
 * all kept as raw strings just as the JSON sends them.
 */
package co.caldefen.loadowner.data.network.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson uses; a
 * missing driver_barbar key therefore leaves "0", while an explicit JSON null still sets null.
 */
@Keep
data class ResultDriverRequest(
        @SerializedName("driver_name")
        val driverName: String? = null,
        @SerializedName("createdAt")
        val createdAt: String? = null,
        @SerializedName("__type")
        val type: String? = null,
        @SerializedName("driver_barbar")
        val driverBarbar: String? = "0",
        @SerializedName("className")
        val className: String? = null,
        @SerializedName("driver_vehicle")
        val driverVehicle: String? = null,
        @SerializedName("driver_phone")
        val driverPhone: String? = null,
        @SerializedName("objectId")
        val objectId: String? = null,
        @SerializedName("updatedAt")
        val updatedAt: String? = null,
        @SerializedName("driver_city")
        val driverCity: String? = null,
        @SerializedName("driver_ostan")
        val driverOstan: String? = null,
        @SerializedName("offer_price")
        val offerPrice: String? = null,
        @SerializedName("request_status")
        val requestStatus: String? = null
)
