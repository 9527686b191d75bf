/*
 * Holds one vehicle type and its load body as two nullable strings, filled by Gson and passed
 * between screens as a Parcelable.
 */
package co.caldefen.loadowner.data.network.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One vehicle type of a draft with its load body (barbar); the same keys as VehicleItem.
 */
@Keep
data class Vehicle(
    @SerializedName("vehicle")
    val vehicle: String? = null,

    @SerializedName("barbar")
    val barbar: String? = null
) : Parcelable {
    /**
     * Must read vehicle and then barbar, the order writeToParcel uses. A null string comes back as
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vehicle)
        parcel.writeString(barbar)
    }

    /**
     * 0 because no file descriptor is written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Vehicle> {
        override fun createFromParcel(parcel: Parcel): Vehicle {
            return Vehicle(parcel)
        }

        override fun newArray(size: Int): Array<Vehicle?> {
            return arrayOfNulls(size)
        }
    }
}
