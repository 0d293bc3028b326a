package MinoLor

import kotlin.coroutines.resume

/** Serves as a synchronized slot allocator for the [Slot] instances. */
abstract class SlotAllocator<S : Slot<*>> {
    var size = 0 // number of allocated (in use) slots
        private set
    private var cursor = 0 // oldest known free slot index
    var slots: Array<S?>? = null // the array of slots is lazily allocated
        private set

    abstract fun createSlot(): S
    abstract fun createSlotArray(size: Int): Array<S?>

    /** Allocates a new slot to use. */
    @Suppress("UNCHECKED_CAST")
    fun allocateSlot(): S = synchronized(this) {
        // allocate the slots array
        var slots = slots
        if (slots == null) {
            slots = createSlotArray(2).also { this.slots = it }
        } else if (size >= slots.size) {
            // Doubles once every slot is in use, for example 2 to 4 to 8, so a free index always
            // exists.
            slots = slots.copyOf(2 * slots.size).also { this.slots = it }
        }
        // look for a free slot
        val slots2 = slots
        var i = cursor
        var slot: S
        // Circular scan from cursor that creates slots on demand; it ends because size below the
        // array length leaves a free slot.
        do {
            slot = slots2[i] ?: createSlot().also { slots2[i] = it }
            i++
            if (i >= slots2.size) i = 0
        } while (!(slot as Slot<Any>).tryAllocate(this))
        cursor = i
        size++
        slot
    }

    /**
     * Frees the previously allocated [slot] and resumes the waiters it released.
     */
    @Suppress("UNCHECKED_CAST")
    fun freeSlot(slot: S) {
        val resumes = synchronized(this) {
            // Once no slot is in use, the next scan restarts from index 0.
            size--
            if (size == 0) cursor = 0
            (slot as Slot<Any>).takeWaiters(this)
        }
        // resume waiters outside of the lock
        for (cont in resumes) cont?.resume(Unit)
    }
}
