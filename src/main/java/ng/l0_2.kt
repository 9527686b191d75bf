package ng

abstract class l0_2 : w_2() {

    var t = 0L

    var u = false

    // Unconfined uses are counted in the upper 32 bits
    fun I0(unconfined: Boolean) = if (unconfined) (1L shl 32) else 1L

    fun K0(unconfined: Boolean) {
        t += I0(unconfined)
        if (!unconfined) u = true
    }

    /**
     * True while any unconfined use is counted, since confined uses only add 1 and stay below 1
     * shl 32.
     */
    fun L0() = t >= I0(true)

    var v: sg.a_2<g0_2<*>>? = null

    // Appends the task to the circular queue, doubling its capacity when it becomes full
    fun J0(task: g0_2<*>) {
        var queue = v
        if (queue == null) {
            queue = sg.a_2()
            v = queue
        }
        val elements = queue.a
        elements[queue.c] = task
        // Masking wraps the index only because the array size is kept a power of two.
        queue.c = (queue.c + 1) and (elements.size - 1)
        // Tail meeting head means full. For example, size 8 with head 3 grows to 16 with head 0
        // and tail 8.
        if (queue.c == queue.b) {
            val size = elements.size
            val grown = arrayOfNulls<Any>(size shl 1)
            elements.copyInto(grown, startIndex = queue.b)
            // Wrapped part [0, head) goes after the tail part. For example, size 8 and head 3 puts
            // old 3..7 at 0..4 and old 0..2 at 5..7.
            queue.a.copyInto(grown, destinationOffset = queue.a.size - queue.b, endIndex = queue.b)
            queue.a = grown
            queue.b = 0
            queue.c = size
        }
    }

    // Runs the next queued task; returns false if none was queued
    fun M0(): Boolean {
        val queue = v ?: return false
        var next: Any? = null
        if (queue.b != queue.c) {
            val elements = queue.a
            next = elements[queue.b]
            elements[queue.b] = null
            queue.b = (queue.b + 1) and (elements.size - 1)
        }
        val task = next as g0_2<*>? ?: return false
        task.run()
        return true
    }

    fun H0() {
        t -= I0(true)
        if (t > 0) return
        // Shutdown needs the count to reach zero and at least one confined use recorded.
        if (u) shutdown()
    }

    open fun shutdown() {
    }

}
