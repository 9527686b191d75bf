/*
 * Mutable Extras that copies the given extras at construction, then reads and writes by typed key.
 */
package app.extras

class ExtrasMap(initialExtras: Extras = Extras.Empty) : Extras() {

    init {
        map.putAll(initialExtras.map)
    }

    override fun <T : Any> get(key: Extras.Key<T>): T? =
        @Suppress("UNCHECKED_CAST") (map[key] as T?)

    fun <T : Any> put(key: Extras.Key<T>, value: T) {
        map[key] = value
    }
}
