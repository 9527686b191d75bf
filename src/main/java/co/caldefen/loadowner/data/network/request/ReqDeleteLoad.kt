/*
 * Holds the JSON body Gson writes for a delete call, where the property LoadId is sent under the
 * key ad_id.
 */
package co.caldefen.loadowner.data.network.request

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ReqDeleteLoad(

    @SerializedName("ad_id")
    val LoadId: String? = null,

    @SerializedName("load_status")
    val loadStatus: String? = null,

    @SerializedName("is_hamkar_load")
    val isHamkarLoad: Boolean? = null,
)
