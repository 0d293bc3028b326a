/*
 * Logs purchase-funnel steps to logcat under IapCheckLog, and tags each line with the entry source
 * last passed to recordSource.
 */
package GodmothersDactylics

import android.content.Context
import android.util.Log

/**
 * Iap 购买漏斗打点：10 展示，30 点击购买，31/41 新/旧支付成功，32 支付失败，34 连接失败，
 * 40 恢复购买，51 隐私，52 条款
 */
class IapFunnelLogger private constructor() {

    companion object {
        /**
         * Every call shares this value; it stays empty until recordSource runs and is replaced on
         * each later call.
         */
        private var source = ""

        /** 记录入口来源，之后的打点都会带上 */
        fun recordSource(source: String) {
            this.source = source
        }

        fun logFunnelStep(context: Context, checkLog: Int, productType: String = "", productId: String = "") {
            Log.i("IapCheckLog", "check=$checkLog source=$source type=$productType product=$productId")
        }

        fun logFunnelError(
            context: Context, checkLog: Int, productType: String, productId: String,
            errorCode: Int, errorMessage: String?
        ) {
            // Prints the same fields as logFunnelStep plus code and msg; a null errorMessage
            // prints as null.
            Log.i(
                "IapCheckLog",
                "check=$checkLog source=$source type=$productType product=$productId code=$errorCode msg=$errorMessage"
            )
        }
    }
}
