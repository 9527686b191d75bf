/*
 * Holds one load record returned by the network layer, filled by Gson from JSON and passed between
 * Android components as a Parcelable. Gson matches each JSON key to a property through its
 * SerializedName, and a key the JSON lacks stays null. For parceling, writeToParcel writes every
 * property in a fixed order, and the Parcel constructor reads them back in that same order.
 * CREATOR hands that constructor to the Android framework.
 */
package co.caldefen.loadowner.data.network.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Gson can then
 * build an instance and leave unset fields at null. Keep stops code shrinking from removing or
 * renaming the class.
 */
@Keep
data class ResultLoadItem(
    @SerializedName("is_owner_send_sms")
    val isOwnerSendSms: Boolean? = null,

    @SerializedName("safi_type")
    val safiType: Int? = null,

    @SerializedName("get_calls")
    val getCalls: Boolean? = null,

    @SerializedName("destination_ostan")
    val destinationOstan: String? = null,

    @SerializedName("is_hamkar_load")
    val isHamkarLoad: Boolean? = null,

    @SerializedName("className")
    val className: String? = null,

    @SerializedName("requests")
    val requests: Int? = null,

    @SerializedName("vehicle")
    val vehicle: String? = null,

    @SerializedName("loading_city")
    val loadingCity: String? = null,

    @SerializedName("createdAt")
    val createdAt: String? = null,

    @SerializedName("premium")
    val premium: Boolean? = null,

    @SerializedName("__type")
    val type: String? = null,

    @SerializedName("call_phone_num")
    val callPhoneNum: String? = null,

    @SerializedName("views")
    val views: Int? = null,

    @SerializedName("objectId")
    val objectId: String? = null,

    @SerializedName("load_status")
    val loadStatus: String? = null,

    @SerializedName("updatedAt")
    val updatedAt: String? = null,

    @SerializedName("owner_name")
    val ownerName: String? = null,

    @SerializedName("barbar")
    val barbar: String? = null,

    @SerializedName("destination_city")
    val destinationCity: String? = null,

    @SerializedName("loading_ostan")
    val loadingOstan: String? = null,

    @SerializedName("publisher")
    val publisher: String? = null,

    @SerializedName("get_sms")
    val getSms: Boolean? = null,

    @SerializedName("informed_drivers_num")
    val informedDriversNum: Int? = null,

    @SerializedName("driver_safi")
    val driverSafi: Long? = null,

    @SerializedName("user")
    val user: String? = null,

    @SerializedName("desc")
    val desc: String? = null,

    @SerializedName("rejection_reason")
    val rejectionReason: String? = null,

    @SerializedName("location")
    val location: Location? = null
) : Parcelable {
    // Reads values positionally into the primary constructor, so each read must match the type and
    // position of the matching write in writeToParcel. Nullable Boolean, Int and Long fields go
    // through readValue, which returns null when null was written. The as? cast also turns a value
    // of an unexpected type into null, so a misordered read yields null or a wrong field rather
    // than a cast exception.
    constructor(parcel: Parcel) : this(
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(Location::class.java.classLoader)
    ) {
    }

    // Keep this order identical to the constructor's reads, since a Parcel stores no field names.
    // Adding a field means adding it at the same position in both places. writeValue tags each
    // value with its type, so a null Boolean, Int or Long is written and restored as null.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(isOwnerSendSms)
        parcel.writeValue(safiType)
        parcel.writeValue(getCalls)
        parcel.writeString(destinationOstan)
        parcel.writeValue(isHamkarLoad)
        parcel.writeString(className)
        parcel.writeValue(requests)
        parcel.writeString(vehicle)
        parcel.writeString(loadingCity)
        parcel.writeString(createdAt)
        parcel.writeValue(premium)
        parcel.writeString(type)
        parcel.writeString(callPhoneNum)
        parcel.writeValue(views)
        parcel.writeString(objectId)
        parcel.writeString(loadStatus)
        parcel.writeString(updatedAt)
        parcel.writeString(ownerName)
        parcel.writeString(barbar)
        parcel.writeString(destinationCity)
        parcel.writeString(loadingOstan)
        parcel.writeString(publisher)
        parcel.writeValue(getSms)
        parcel.writeValue(informedDriversNum)
        parcel.writeValue(driverSafi)
        parcel.writeString(user)
        parcel.writeString(desc)
        parcel.writeString(rejectionReason)
        // Location must itself be Parcelable, and flags are passed through so it is written under
        // the same conditions as this object.
        parcel.writeParcelable(location, flags)
    }

    // Zero means no field carries a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Android looks up this static CREATOR to rebuild instances when they are unparceled.
    companion object CREATOR : Parcelable.Creator<ResultLoadItem> {
        override fun createFromParcel(parcel: Parcel): ResultLoadItem {
            return ResultLoadItem(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, which the framework then
         * fills. For example, a size of 3 gives [null, null, null].
         */
        override fun newArray(size: Int): Array<ResultLoadItem?> {
            return arrayOfNulls(size)
        }
    }
}
