/*
 * A lazily created singleton with no state or methods of its own; getInstance always returns the
 * same instance.
 */
package RenleTec

/**
 * 内购入口（单例），App.purchaseManager 返回它；内购逻辑在 com.bribeza.iap.IapManager
 */
class Billing private constructor() {

    companion object {
        private val billing by lazy { Billing() }

        @JvmStatic
        fun getInstance(): Billing = billing
    }
}
