/*
 * Gson fills a vehicle entry from the "barbars" string list and "v_name"; Parcelable is written by
 * hand, pairing writeToParcel with the parcel constructor.
 */
package co.caldefen.loadowner.data.network.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResVehicleItem(
    @SerializedName("barbars")
    val barbars: ArrayList<String?>?,
    @SerializedName("v_name")
    val vName: String?
) : Parcelable {
    /**
     * Reads the list first, then the name, mirroring writeToParcel; changing either order alone
     * mixes up fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(barbars)
        parcel.writeString(vName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The name CREATOR is what Android looks up to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ResVehicleItem> {
        override fun createFromParcel(parcel: Parcel): ResVehicleItem {
            return ResVehicleItem(parcel)
        }

        override fun newArray(size: Int): Array<ResVehicleItem?> {
            return arrayOfNulls(size)
        }
    }
}
