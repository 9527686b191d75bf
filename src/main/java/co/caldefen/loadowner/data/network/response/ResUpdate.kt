/*
 * Gson maps the "result" object into update data; @Parcelize generates the Parcel code so it can
 * travel between components.
 */
package co.caldefen.loadowner.data.network.response

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ResUpdate(
    @SerializedName("result")
    val result: ResultUpdate? = null
) : Parcelable
