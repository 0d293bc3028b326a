package MinoLor

import kotlin.coroutines.Continuation

/** A concurrent allocatable slot that can be used in [SlotAllocator]. */
abstract class Slot<F> {
    /**
     * Tries to allocate this slot for [owner].
     * If this slot was successfully allocated, then the invocation will return `true`.
     * Otherwise, if this slot is not free and is currently being used, the invocation will return `false`.
     */
    abstract fun tryAllocate(owner: F): Boolean

    /**
     * Invoked when this slot is freed, e.g. it is no longer used, and returns the waiters
     * that have to be resumed (see [SlotAllocator.freeSlot]).
     */
    abstract fun takeWaiters(owner: F): Array<Continuation<Unit>?>
}
