/*
 * Holds one strength entry from a Gson response as six nullable strings and makes it Parcelable.
 * ResultViewPoint rebuilds its second list through this class's CREATOR, so this class's Parcel
 * layout decides what that list can restore.
 */
package co.caldefen.loadowner.data.network.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StrengthsItem(
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("__type")
    val type: String? = null,
    @SerializedName("className")
    val className: String? = null,
    @SerializedName("point")
    val point: String? = null,
    @SerializedName("objectId")
    val objectId: String? = null,
    @SerializedName("updatedAt")
    val updatedAt: String? = null
) : Parcelable {
    /**
     * Reads the six strings in exactly the order writeToParcel writes them. A string written as
     * null comes back as null, so missing fields keep their nulls.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createdAt)
        parcel.writeString(type)
        parcel.writeString(className)
        parcel.writeString(point)
        parcel.writeString(objectId)
        parcel.writeString(updatedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Parcelable lookups and
     * createTypedArrayList depend on.
     */
    companion object CREATOR : Parcelable.Creator<StrengthsItem> {
        override fun createFromParcel(parcel: Parcel): StrengthsItem {
            return StrengthsItem(parcel)
        }

        override fun newArray(size: Int): Array<StrengthsItem?> {
            return arrayOfNulls(size)
        }
    }
}
