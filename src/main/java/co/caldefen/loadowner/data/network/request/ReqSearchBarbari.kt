/*
 * Gson search request that filters by city, name and ostan, with skip_number defaulting to 0. Its
 * mutable properties let callers set filters after construction.
 */
package co.caldefen.loadowner.data.network.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReqSearchBarbari(
    @SerializedName("city") var city: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("ostan") var ostan: String? = null,
    @SerializedName("skip_number") var skipNumber: Int? = 0,
)
