/*
 * Wraps the reply to adding phone contacts in one optional result that defaults to null.
 */
package co.caldefen.loadowner.data.network.response

import androidx.annotation.Keep

@Keep
data class ResAddPhoneContacts(
    val result: Results? = null
)
