/*
 * Holds a load's owner pointer from JSON and makes it Parcelable so it can travel in Intents and
 * Bundles.
 */
package co.caldefen.loadowner.data.network.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The pointer from a load to the user who owns it.
 */
@Keep
data class Loadowner(
    @SerializedName("__type")
    val type: String? = null,

    @SerializedName("className")
    val className: String? = null,

    @SerializedName("objectId")
    val objectId: String? = null
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes: type, className, objectId; a null written comes
     * back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(className)
        parcel.writeString(objectId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the class exposes the static CREATOR field that Android looks up to rebuild
     * instances; newArray returns an array of nulls of the given size.
     */
    companion object CREATOR : Parcelable.Creator<Loadowner> {
        override fun createFromParcel(parcel: Parcel): Loadowner {
            return Loadowner(parcel)
        }

        override fun newArray(size: Int): Array<Loadowner?> {
            return arrayOfNulls(size)
        }
    }
}
