/*
 * Carries a barbar string, a location, an integer radius and a vehicle string under matching JSON
 * keys; every field is nullable with a null default.
 */
package co.caldefen.loadowner.data.network.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ResNearDrivers(

	@field:SerializedName("barbar")
	val barbar: String? = null,

	@field:SerializedName("location")
	val location: LocationNearDrivers? = null,

	@field:SerializedName("radius")
	val radius: Int? = null,

	@field:SerializedName("vehicle")
	val vehicle: String? = null

)
