/*
 * Carries one load record decoded by Gson, with its loading and destination places, status, owner
 * reference and creation time, all kept as nullable strings. writeToParcel flattens the ten values
 * in a fixed order and the parcel constructor reads them back in that order. CREATOR rebuilds
 * instances from a Parcel.
 */
package co.caldefen.loadowner.data.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RatingDriverLoad(

	@field:SerializedName("loading_city")
	val loadingCity: String? = null,

	@field:SerializedName("loading_ostan")
	val loadingOstan: String? = null,

	@field:SerializedName("destination_ostan")
	val destinationOstan: String? = null,

	@field:SerializedName("barbar")
	val barbar: String? = null,

	@field:SerializedName("_created_at")
	val createdAt: String? = null,

	@field:SerializedName("_id")
	val id: String? = null,

	@field:SerializedName("user")
	val user: String? = null,

	@field:SerializedName("destination_city")
	val destinationCity: String? = null,

	@field:SerializedName("load_status")
	val loadStatus: String? = null,

	@field:SerializedName("vehicle")
	val vehicle: String? = null
) : Parcelable {
	/**
	 * Each read fills the constructor parameter at the same position. For example, the fifth
	 * string read becomes createdAt because createdAt is the fifth value written. A null that was
	 * written reads back as null.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString()) {
	}

	/**
	 * The write order defines the parcel layout, so it must change together with the constructor
	 * above.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(loadingCity)
		parcel.writeString(loadingOstan)
		parcel.writeString(destinationOstan)
		parcel.writeString(barbar)
		parcel.writeString(createdAt)
		parcel.writeString(id)
		parcel.writeString(user)
		parcel.writeString(destinationCity)
		parcel.writeString(loadStatus)
		parcel.writeString(vehicle)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * newArray returns an array filled with nulls, which the platform then fills from
	 * createFromParcel.
	 */
	companion object CREATOR : Parcelable.Creator<RatingDriverLoad> {
		override fun createFromParcel(parcel: Parcel): RatingDriverLoad {
			return RatingDriverLoad(parcel)
		}

		override fun newArray(size: Int): Array<RatingDriverLoad?> {
			return arrayOfNulls(size)
		}
	}
}
