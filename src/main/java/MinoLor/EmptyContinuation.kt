package MinoLor

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** A continuation that does nothing upon resuming. */
object EmptyContinuation : Continuation<Any?> {
    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    /**
     * Any result, including a failure, is discarded; nothing is rethrown.
     */
    override fun resumeWith(result: Result<Any?>) {
        // Do nothing
    }
}
