/*
 * Base for mutable entry sets in which subclasses answer membership through containsEntry, while
 * removal falls back to the inherited set removal. contains and remove are final, so subclasses
 * shape them only through containsEntry and removeEntry.
 */
package TelnoRex

/**
 * Entry set base: membership checks are answered by [containsEntry], removal goes to the parent set.
 */
abstract class AbstractMapBuilderEntrySet<E : MutableMap.MutableEntry<out K, out V>, K, V>
    : AbstractMutableSet<E>() {

    /**
     * Membership is decided by containsEntry, not by the parent set's own lookup.
     */
    final override fun contains(element: E): Boolean {
        return containsElement(element)
    }

    final override fun remove(element: E): Boolean {
        return removeEntry(element)
    }

    /**
     * Accepts any entry; the cast to E is unchecked, so no type check happens here before the
     * parent set removes it.
     */
    open fun removeEntry(element: MutableMap.MutableEntry<*, *>): Boolean {
        @Suppress("UNCHECKED_CAST")
        return super.remove(element as E)
    }

    /**
     * Public bridge used by contains; it forwards straight to containsEntry.
     */
    fun containsElement(element: E): Boolean {
        return containsEntry(element)
    }

    abstract fun containsEntry(element: MutableMap.MutableEntry<out K, out V>): Boolean
}
