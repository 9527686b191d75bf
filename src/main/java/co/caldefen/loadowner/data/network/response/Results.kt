/*
 * Response counts of added, not-added and already-added users, plus drivers.
 */
package co.caldefen.loadowner.data.network.response

data class Results(
    val addedUsers: Int? = null,
    val drivers: List<DriversItem?>? = null,
    val notAddedUsers: Int? = null,
    val alreadyAdded: Int? = null
)
