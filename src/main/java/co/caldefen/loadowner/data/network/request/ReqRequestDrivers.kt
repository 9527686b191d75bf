/*
 * Gson request body naming one load, with a skip_number that defaults to 0.
 */
package co.caldefen.loadowner.data.network.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The private properties can only be set through the constructor, and Gson still reads them by
 * reflection.
 */
@Keep
data class ReqRequestDrivers(
    @SerializedName("loadId") private val loadId: String? = null,
    @SerializedName("skip_number") private val skipNumber: Int? = 0
)
