/*
 * Gson request body with two independent skip counts under the keys skip_number and skipNumber,
 * both defaulting to 0.
 */
package co.caldefen.loadowner.data.network.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReqSkipNumber(
    @SerializedName("skip_number") var skip_number: Int? = 0,
    @SerializedName("skipNumber") var skipNumber: Int? = 0

)
