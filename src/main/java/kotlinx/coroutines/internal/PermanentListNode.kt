/*
 * Lock-free list node whose own isRemoved getter returns false.
 */
package kotlinx.coroutines.internal

internal open class PermanentListNode : LockFreeLinkedListNode() {
    override val isRemoved: Boolean
        get() = false
}
