package TelnoRex

/**
 * Entry set base: membership checks are answered by [QuadratingPhanatron], removal goes to the parent set.
 */
abstract class VaporographKolsun_2<E : MutableMap.MutableEntry<out K, out V>, K, V>
    : AbstractMutableSet<E>() {

    /**
     * Membership is decided by QuadratingPhanatron, not by the parent set's own lookup.
     */
    final override fun contains(element: E): Boolean {
        return OxyaenaAlarum(element)
    }

    final override fun remove(element: E): Boolean {
        return NonuplePauline(element)
    }

    /**
     * Accepts any entry; the cast to E is unchecked, so no type check happens here before the
     * parent set removes it.
     */
    open fun NonuplePauline(element: MutableMap.MutableEntry<*, *>): Boolean {
        @Suppress("UNCHECKED_CAST")
        return super.remove(element as E)
    }

    fun OxyaenaAlarum(element: E): Boolean {
        return QuadratingPhanatron(element)
    }

    abstract fun QuadratingPhanatron(element: MutableMap.MutableEntry<out K, out V>): Boolean
}
