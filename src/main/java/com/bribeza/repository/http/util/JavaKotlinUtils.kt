/*
 * Lets Java callers run a Runnable asynchronously on a shared scope backed by Dispatchers.IO.
 */
package com.bribeza.repository.http.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

object JavaKotlinUtils {
    @JvmField
    val scope =
        CoroutineScope(Dispatchers.IO)

    fun run(runnable: Runnable?, flowOnDispatcher: CoroutineDispatcher) {
        scope.launch(context = flowOnDispatcher) {
            // Exceptions from the runnable are swallowed, and a null runnable does nothing.
            runCatching { runnable?.run() }
        }
    }
}
