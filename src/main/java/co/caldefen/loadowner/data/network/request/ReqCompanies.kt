/*
 * Gson-mapped companies request carrying ostan, city and a skip_number, each defaulting to null.
 */
package co.caldefen.loadowner.data.network.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReqCompanies(
    @SerializedName("skip_number") val skipNumber: Int? = null,
    @SerializedName("ostan"      ) val ostan: String? = null,
    @SerializedName("city"       ) val city: String? = null,
)
