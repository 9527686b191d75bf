/*
 * Carries a load reference, a location and a radius; the property barbar reads and writes the JSON
 * key "loadId", not "barbar".
 */
package co.caldefen.loadowner.data.network.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ResSendSmsByOwner(

    @field:SerializedName("loadId")
    val barbar: String? = null,

    @field:SerializedName("location")
    val location: LocationNearDrivers? = null,

    @field:SerializedName("radius")
    val radius: Int? = null


)
