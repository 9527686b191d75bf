/*
 * Gson request body for rating a driver on a load, carrying a star count, a free-text message and
 * a list of point strings.
 */
package co.caldefen.loadowner.data.network.request

import com.google.gson.annotations.SerializedName

data class ReqRateDriver(
    @SerializedName("driver_id") val driverId: String? = null,
    @SerializedName("load_id") val loadId: String? = null,
    @SerializedName("stars") val stars: Int? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("points") val points: List<String>? = null,
)
