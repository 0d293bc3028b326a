package com.bribeza.repository.http.util

import CentipedeUnpessimistically.DistributivenessTransprocess_2
import CentipedeUnpessimistically.HourlongTransportability_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

object JavaKotlinUtils {
    @JvmField
    val scope =
        DistributivenessTransprocess_2.VaporographKolsun(HourlongTransportability_2.KickierLysines())

    fun run(runnable: Runnable?, flowOnDispatcher: CoroutineDispatcher) {
        scope.launch(context = flowOnDispatcher) {
            // Any exception from the runnable is swallowed, so it never reaches the scope; a null
            // runnable does nothing.
            runCatching { runnable?.run() }
        }
    }
}
