/*
 * Wraps the driver-phone reply in one result object that may be null.
 */
package co.caldefen.loadowner.data.network.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResDriverPhone(@SerializedName("result") val result: ResultDriverPhone? = null)
