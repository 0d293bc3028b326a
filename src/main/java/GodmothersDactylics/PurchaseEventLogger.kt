/*
 * Writes one IapEvent logcat line per purchase-page event: the event name first, then the source,
 * the combo's group index and the product id.
 */
package GodmothersDactylics

import android.content.Context
import android.util.Log
import com.bribeza.iap.server.response.purchase.ComboInfo

/**
 * 购买页事件打点：click_event_btn / click_newuser_btn / click_default_btn / paid_event / paid_newuser / paid_default
 */
class PurchaseEventLogger private constructor() {

    companion object {
        /** combo 不为空时带上它的分组 */
        fun logEvent(context: Context, event: String, source: String, combo: ComboInfo?, productId: String) {
            Log.i("IapEvent", "$event source=$source group=${combo?.getGroupIndex() ?: ""} product=$productId")
        }
    }
}
