/*
 * Gson model of a location: a type tag, latitude and longitude, each null when its JSON key is
 * absent; @Keep preserves the class under shrinking.
 */
package co.caldefen.loadowner.ui.citypicker

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GeoLocation(
        @SerializedName("__type")
        val type: String? = null,
        @SerializedName("latitude")
        val latitude: Double? = null,
        @SerializedName("longitude")
        val longitude: Double? = null
) {}
