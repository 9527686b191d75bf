package co.caldefen.loadowner.data.network.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The wallet balance in rials, as a decimal string (it may be negative).
 */
@Keep
data class WalletResult(
    @SerializedName("balance")
    val balance: String? = null
)
