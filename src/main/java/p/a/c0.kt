package p.a

abstract class c0 : t_2() {
    // use count; unconfined uses are counted in the upper 32 bits
    @JvmField var i = 0L
    @JvmField var k: p.a.a.b<y_2<*>>? = null

    fun I(unconfined: Boolean) {
        // A confined use also sets j, which later allows shutdown.
        this.i += D(unconfined)
        if (!unconfined) j = true
    }

    // appends the task to the queue, doubling the array when it is full
    fun F(task: y_2<*>) {
        var queue = k
        if (queue == null) {
            queue = p.a.a.b<y_2<*>>()
            k = queue
        }
        val elements = queue.a
        val tail = queue.c
        elements[tail] = task
        // The mask wraps only while the array length is a power of two; doubling keeps it one.
        // With length 16, tail 15 wraps to 0.
        val newTail = (elements.size - 1) and (tail + 1)
        queue.c = newTail
        val head = queue.b
        // The array grows as soon as tail meets head, so head == tail always means empty in K.
        if (newTail == head) {
            val size = elements.size
            val newElements = arrayOfNulls<Any>(size shl 1)
            // Length 8 with head 3: slots 3..7 move to 0..4, slots 0..2 to 5..7, then head is 0
            // and tail 8.
            elements.copyInto(newElements, startIndex = head)
            val current = queue.a
            val currentHead = queue.b
            current.copyInto(newElements, destinationOffset = current.size - currentHead, endIndex = currentHead)
            queue.a = newElements
            queue.b = 0
            queue.c = size
        }
    }

    // runs the first queued task, if any
    fun K(): Boolean {
        val queue = k ?: return false
        var task: y_2<*>? = null
        val head = queue.b
        if (head != queue.c) {
            val elements = queue.a
            val element = elements[head]
            elements[head] = null
            queue.b = (head + 1) and (elements.size - 1)
            task = element as y_2<*>
        }
        if (task != null) {
            task.run()
            return true
        }
        return false
    }

    /**
     * Unconfined uses weigh 2^32, so both counts share one Long without mixing.
     */
    fun D(unconfined: Boolean): Long = if (unconfined) (1L shl 32) else 1L
    open fun shutdown() {}
    fun C(unconfined: Boolean) {
        i -= D(unconfined)
        // Shutdown happens only once the count falls to zero or below, and only if a confined use
        // was ever added.
        if (i > 0) return
        @Suppress("UNUSED_VARIABLE")
        val assertionsEnabled = w_2.a_4
        if (j) shutdown()
    }
    @JvmField var j = false
}
