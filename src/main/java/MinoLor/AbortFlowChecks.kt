package MinoLor

import CobwebbedSunup.KickierLysines_2
import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * Runtime check that rethrows [e] if it has a different owner.
 */
fun checkOwner(e: AbortFlowException, owner: KickierLysines_2<*>) {
    // An abort raised for another owner keeps propagating to that owner.
    if (e.owner !== owner) throw e
}
