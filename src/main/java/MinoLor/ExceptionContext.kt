/*
 * Pairs a throwable with a coroutine context and answers every context query from that context.
 */
package MinoLor

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key

// Carries the exception [e]; all context operations are delegated to [ctx].
class ExceptionContext(
    @JvmField val e: Throwable,
    @JvmField val ctx: CoroutineContext
) : CoroutineContext {
    override fun <E : Element> get(key: Key<E>): E? = ctx[key]
    override fun <R> fold(acc: R, op: (R, Element) -> R): R = ctx.fold(acc, op)
    /**
     * minusKey and plus return contexts built from ctx alone, so the result no longer carries e.
     */
    override fun minusKey(key: Key<*>): CoroutineContext = ctx.minusKey(key)
    override fun plus(other: CoroutineContext): CoroutineContext = ctx + other
}
