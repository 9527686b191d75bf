/*
 * Holds one tracking record that Gson parses from the JSON keys named in @SerializedName, and lets
 * it pass between Android components as a Parcelable. Every field is nullable and defaults to
 * null, so keys missing from the response stay null. writeToParcel writes the ten fields in
 * constructor order, and the CREATOR reads them back in that same order, so the two lists must
 * change together. The nested ACL and UserTracking objects are written by their own writeToParcel
 * and read back through their CREATORs.
 */
package co.caldefen.loadowner.data.network.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResultTrackingItem(
    @SerializedName("loadownerId")
    val loadownerId: String? = null,

    @SerializedName("createdAt")
    val createdAt: String? = null,

    @SerializedName("driverId")
    val driverId: String? = null,

    @SerializedName("__type")
    val type: String? = null,

    @SerializedName("ACL")
    val aCL: ACL? = null,

    @SerializedName("className")
    val className: String? = null,

    @SerializedName("_id")
    val objectId: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("user")
    val user: UserTracking? = null,

    @SerializedName("updatedAt")
    val updatedAt: String? = null
) : Parcelable {

    /**
     * Naming the companion object CREATOR exposes it as the static CREATOR field that Android
     * looks up when unparcelling this class.
     */
    companion object CREATOR : Parcelable.Creator<ResultTrackingItem> {
        /**
         * Reads by position: each readString takes the next value written by writeToParcel, so one
         * extra or missing read shifts every later field.
         */
        override fun createFromParcel(parcel: Parcel): ResultTrackingItem {
            // Nullable parcelables are preceded by a 0/1 presence flag
            return ResultTrackingItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ACL.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) UserTracking.CREATOR.createFromParcel(parcel) else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ResultTrackingItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(loadownerId)
        parcel.writeString(createdAt)
        parcel.writeString(driverId)
        parcel.writeString(type)
        // A missing ACL is written as a single 0. A present one is written as 1 followed by its
        // own fields.
        if (aCL == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            aCL.writeToParcel(parcel, flags)
        }
        parcel.writeString(className)
        parcel.writeString(objectId)
        parcel.writeString(status)
        // user uses the same flag scheme. The reader tests != 0 rather than == 0, which gives the
        // same result for the only flags written here, 0 and 1.
        if (user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            user.writeToParcel(parcel, flags)
        }
        parcel.writeString(updatedAt)
    }
}
