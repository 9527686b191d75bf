/*
 * Carries one driver record that Gson fills from the JSON keys named in the annotations, and packs
 * it into an Android Parcel as eight nullable strings. The parcel constructor and writeToParcel
 * must keep the same field order, and CREATOR rebuilds instances on the receiving side.
 */
package co.caldefen.loadowner.data.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RatingDriverDriver(

	@field:SerializedName("barbar")
	val barbar: String? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("living_city")
	val livingCity: String? = null,

	@field:SerializedName("_id")
	val id: String? = null,

	@field:SerializedName("living_ostan")
	val livingOstan: String? = null,

	@field:SerializedName("username")
	val username: String? = null,

	@field:SerializedName("vehicle")
	val vehicle: String? = null,

	@field:SerializedName("profile_image")
	val profileImage: String? = null
) : Parcelable {
	/**
	 * Reads the strings back in the same order writeToParcel writes them, so barbar comes first
	 * and profileImage last. A field added or moved on one side only shifts every later value into
	 * the wrong property.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(barbar)
		parcel.writeString(name)
		parcel.writeString(livingCity)
		parcel.writeString(id)
		parcel.writeString(livingOstan)
		parcel.writeString(username)
		parcel.writeString(vehicle)
		parcel.writeString(profileImage)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Naming the companion CREATOR makes it the static CREATOR field the platform looks up when
	 * unparcelling.
	 */
	companion object CREATOR : Parcelable.Creator<RatingDriverDriver> {
		override fun createFromParcel(parcel: Parcel): RatingDriverDriver {
			return RatingDriverDriver(parcel)
		}

		override fun newArray(size: Int): Array<RatingDriverDriver?> {
			return arrayOfNulls(size)
		}
	}
}
