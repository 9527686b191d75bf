/*
 * Gson-bound model of a driver record with the same JSON keys as ResultCoworker, except
 * living_city, living_ostan and username.
 */
package co.caldefen.loadowner.data.network.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResultDriverPhone(
        @SerializedName("createdAt")
        val createdAt: String? = null,
        @SerializedName("barbar")
        val barbar: String? = null,
        @SerializedName("__type")
        val type: String? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("hamkar_drivers")
        val hamkarDrivers: HamkarDrivers? = null,
        @SerializedName("className")
        val className: String? = null,
        @SerializedName("objectId")
        val objectId: String? = null,
        @SerializedName("vehicle")
        val vehicle: String? = null,
        @SerializedName("updatedAt")
        val updatedAt: String? = null
)
