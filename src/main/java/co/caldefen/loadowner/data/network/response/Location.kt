package co.caldefen.loadowner.data.network.response

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A load's loading point, stored as a GeoPoint.
 */
@Keep
@Parcelize
data class Location(
    @SerializedName("__type")
    val type: String? = null,

    @SerializedName("latitude")
    val latitude: Double? = null,

    @SerializedName("longitude")
    val longitude: Double? = null
) : Parcelable
