/*
 * Lists cities and state names; @Parcelize generates the Parcelable code so an instance can travel
 * in a Bundle or Intent.
 */
package co.caldefen.loadowner.data.network.response

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ResPlaces(

	@field:SerializedName("cities")
	val cities: List<CitiesItem?>? = null,

	@field:SerializedName("states")
	val states: List<String>? = null

) : Parcelable
