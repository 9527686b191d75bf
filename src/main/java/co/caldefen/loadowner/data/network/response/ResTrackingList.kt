/*
 * Gson maps the "result" array into tracking items; unlike the other wrappers the list is non-null
 * with no default; @Parcelize generates the Parcel code.
 */
package co.caldefen.loadowner.data.network.response

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ResTrackingList(
    @SerializedName("result")
    val result: List<ResultTrackingItem>
) : Parcelable
