/*
 * Carries one tracking location record, with a nested LocationMap and ACL, as Gson parses it from
 * the JSON keys named in @SerializedName. Every field is nullable and defaults to null, so absent
 * keys stay null. It is not Parcelable.
 */
package co.caldefen.loadowner.data.network.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResultTrackingMap(
    @SerializedName("createdAt")
    val createdAt: String? = null,

    @SerializedName("__type")
    val type: String? = null,

    @SerializedName("location")
    val location: LocationMap? = null,

    @SerializedName("ACL")
    val aCL: ACL? = null,

    @SerializedName("className")
    val className: String? = null,

    @SerializedName("userId")
    val userId: String? = null,

    @SerializedName("objectId")
    val objectId: String? = null,

    @SerializedName("updatedAt")
    val updatedAt: String? = null,

    @SerializedName("requestTrackingId")
    val requestTrackingId: String? = null
)
