/*
 * Holds the filter body for a history query: vehicle is sent as a JSON array of HistoryVehicleItem
 * objects, while status and the loading and destination fields are plain strings.
 */
package co.caldefen.loadowner.data.network.request

import androidx.annotation.Keep

import co.caldefen.loadowner.ui.filter.HistoryVehicleItem

import com.google.gson.annotations.SerializedName

/**
 * The null defaults let a caller pass only the filters it uses, and skipNumber is sent as an
 * integer under skip_number.
 */
@Keep
data class ReqHistoryLoad(

    @SerializedName("vehicle")
    val vehicle: List<HistoryVehicleItem>? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("loading_city")
    val loadingCity: String? = null,

    @SerializedName("loading_ostan")
    val loadingOstan: String? = null,

    @SerializedName("destination_city")
    val destinationCity: String? = null,

    @SerializedName("destination_ostan")
    val destinationOstan: String? = null,

    @SerializedName("skip_number")
    val skipNumber: Int? = null,
)
