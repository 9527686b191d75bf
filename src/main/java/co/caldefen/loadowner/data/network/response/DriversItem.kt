/*
 * Holds one driver entry, including a nested HamkarDrivers value and creation and update
 * timestamps kept as raw strings.
 */
package co.caldefen.loadowner.data.network.response

/**
 * There are no SerializedName annotations here, so Gson matches JSON keys to the exact property
 * names, such as objectId and className.
 */
data class DriversItem(
    val createdAt: String? = null,
    val barbar: String? = null,
    val type: String? = null,
    val name: String? = null,
    val hamkarDrivers: HamkarDrivers? = null,
    val livingCity: String? = null,
    val className: String? = null,
    val livingOstan: String? = null,
    val objectId: String? = null,
    val username: String? = null,
    val vehicle: String? = null,
    val updatedAt: String? = null
)
