package co.caldefen.loadowner.data.network.response

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One city of places.json, stored as a row of cities_table with the same five values.
 */
@Keep
@Parcelize
data class CitiesItem(
	@field:SerializedName("province")
	val province: String? = null,

	@field:SerializedName("city")
	val city: String? = null,

	@field:SerializedName("longitude")
	val longitude: String? = null,

	@field:SerializedName("latitude")
	val latitude: String? = null,

	@field:SerializedName("state")
	val state: String? = null
) : Parcelable
