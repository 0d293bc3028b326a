/*
 * Abstract callback for subscription purchases: it receives the verification result after a
 * transaction and failure reports raised during the subscription flow.
 */
package VelteTo

import com.android.billingclient.api.ProductDetails
import com.bribeza.iap.server.request.VerifySubRequest

abstract class SubsCallback {
    /**
     * 在发起交易后，验证结果
     *
     * @param errorCode     0：成功。
     */
    abstract fun onVerifyResult(
        errorCode: Int,
        errorMsg: String,
        request: VerifySubRequest?,
        productDetails: ProductDetails?,
        purchaseType: String
    )

    /**
     * 发起订阅后，分支错误回调
     */
    abstract fun onSubsFailure(
        errorCode: Int,
        errorMsg: String?,
        productId: String = "",
        isAcknowledged: Boolean = false
    )
}
