package MinoLor

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * Runtime check that rethrows [e] if it has a different owner.
 */
internal fun checkOwner(e: AbortFlowException, owner: FlowCollector<*>) {
    // An abort raised for another owner keeps propagating to that owner.
    if (e.owner !== owner) throw e
}
