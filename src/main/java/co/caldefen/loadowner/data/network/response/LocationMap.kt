package co.caldefen.loadowner.data.network.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A tracked point, stored as a GeoPoint.
 */
@Keep
data class LocationMap(
    @SerializedName("__type")
    val type: String? = null,

    @SerializedName("latitude")
    val latitude: Double? = null,

    @SerializedName("longitude")
    val longitude: Double? = null
)
