/*
 * Holds one record that Gson builds from JSON keys such as "__type", "point" and "objectId", and
 * lets it pass between Android components as a Parcelable. Every field is a nullable string that
 * defaults to null. The secondary constructor reads the six strings back in exactly the order
 * writeToParcel writes them, so any new field must go at the same position in both.
 */
package co.caldefen.loadowner.data.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WeaknessItem(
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
     * CREATOR is the companion that Android looks up by name to rebuild instances. newArray
     * returns an array of nulls for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<WeaknessItem> {
        override fun createFromParcel(parcel: Parcel): WeaknessItem {
            return WeaknessItem(parcel)
        }

        override fun newArray(size: Int): Array<WeaknessItem?> {
            return arrayOfNulls(size)
        }
    }
}
