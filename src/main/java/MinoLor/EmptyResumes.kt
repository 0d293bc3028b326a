/*
 * Holds one shared empty array of continuations to resume.
 */
package MinoLor

import kotlin.coroutines.Continuation

object EmptyResumes {
    @JvmField
    val EMPTY = emptyArray<Continuation<Unit>?>()
}
