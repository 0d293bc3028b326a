/*
 * Passes the context to FirebaseApp.initializeApp for the default app and drops the returned
 * instance.
 */
package EjaculationScribblers

import android.content.Context
import com.google.firebase.FirebaseApp

/**
 * Firebase 初始化（推送 token 需要），已初始化时不重复
 */
object FirebaseInitializer {
    fun initialize(context: Context) {
        FirebaseApp.initializeApp(context)
    }
}
