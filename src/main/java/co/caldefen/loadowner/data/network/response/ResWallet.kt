/*
 * Gson maps the "result" object into wallet data, left null when absent.
 */
package co.caldefen.loadowner.data.network.response

import com.google.gson.annotations.SerializedName

data class ResWallet(
    @SerializedName("result")
    val result: WalletResult? = null
)
