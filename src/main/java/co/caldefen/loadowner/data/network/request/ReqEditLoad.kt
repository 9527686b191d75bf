/*
 * Holds the JSON body for editing a load. Each property is nullable and defaults to null, so a
 * caller can build it with named arguments and set only the fields it changes. location is written
 * as a nested GeoLocation object rather than a flat value.
 */
package co.caldefen.loadowner.data.network.request

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import co.caldefen.loadowner.ui.citypicker.GeoLocation

@Keep
data class ReqEditLoad(

    @SerializedName("safi_type")
    val safiType: Int? = null,

    @SerializedName("collection")
    val collection: String? = null,

    @SerializedName("get_calls")
    val getCalls: Boolean? = null,

    @SerializedName("destination_ostan")
    val destinationOstan: String? = null,

    @SerializedName("vehicle")
    val vehicle: String? = null,

    @SerializedName("loading_city")
    val loadingCity: String? = null,

    @SerializedName("call_phone_num")
    val callPhoneNum: String? = null,

    @SerializedName("load_object_id")
    val objectId: String? = null,

    @SerializedName("owner_name")
    val ownerName: String? = null,

    @SerializedName("barbar")
    val barbar: String? = null,

    @SerializedName("destination_city")
    val destinationCity: String? = null,

    @SerializedName("loading_ostan")
    val loadingOstan: String? = null,

    @SerializedName("get_sms")
    val getSms: Boolean? = null,

    @SerializedName("driver_safi")
    val driverSafi: Long? = null,

    @SerializedName("desc")
    val desc: String? = null,

    @SerializedName("location")
    val location: GeoLocation? = null,

)
