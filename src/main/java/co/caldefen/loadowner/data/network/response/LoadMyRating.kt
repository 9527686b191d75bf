package co.caldefen.loadowner.data.network.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The load a rating belongs to; the same keys as RatingDriverLoad.
 */
@Keep
data class LoadMyRating(
    @SerializedName("_id")
    val id: String? = null,

    @SerializedName("loading_city")
    val loadingCity: String? = null,

    @SerializedName("destination_city")
    val destinationCity: String? = null,

    @SerializedName("vehicle")
    val vehicle: String? = null,

    @SerializedName("barbar")
    val barbar: String? = null
)
