/*
 * Combines a parsed load record, a parsed driver record and an id into one rating entry. It
 * parcels the two nested objects through their own Parcelable code, so each object's field layout
 * stays in its own class.
 */
package co.caldefen.loadowner.data.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RatingDriverResult(

	@field:SerializedName("load")
	val ratingDriverLoad: RatingDriverLoad? = null,

	@field:SerializedName("driver")
	val ratingDriverDriver: RatingDriverDriver? = null,

	@field:SerializedName("_id")
	val id: String? = null
) : Parcelable {
	/**
	 * Each nested read uses that type's own class loader so its CREATOR can be found. A null
	 * written by writeParcelable reads back as null.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readParcelable(RatingDriverLoad::class.java.classLoader),
		parcel.readParcelable(RatingDriverDriver::class.java.classLoader),
		parcel.readString()) {
	}

	/**
	 * Must write in the same order the constructor reads: load, driver, id.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeParcelable(ratingDriverLoad, flags)
		parcel.writeParcelable(ratingDriverDriver, flags)
		parcel.writeString(id)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<RatingDriverResult> {
		override fun createFromParcel(parcel: Parcel): RatingDriverResult {
			return RatingDriverResult(parcel)
		}
		override fun newArray(size: Int): Array<RatingDriverResult?> {
			return arrayOfNulls(size)
		}
	}
}
