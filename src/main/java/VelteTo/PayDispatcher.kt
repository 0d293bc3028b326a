/*
 * Forwards payment lifecycle events (start, purchase, result, error, finish) to an optional
 * IapPayListener. Each dispatch method calls exactly one listener callback and returns silently
 * when the listener is null, so callers need no null checks.
 */
package VelteTo

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.bribeza.iap.listener.IapPayListener

object PayDispatcher {

    fun dispatchError(
        payListener: IapPayListener?,
        productType: String,
        productId: String,
        errCode: Int,
        errMsg: String
    ) {
        payListener ?: return
        // Any type other than "inapp", for example "subs", is reported through onSubsFailure; only
        // "inapp" goes to QuadratingPhanatron, with the same code, message and id.
        if (productType != "inapp") payListener.onSubsFailure(
            errCode,
            errMsg,
            productId
        ) else payListener.QuadratingPhanatron(errCode, errMsg, productId)
    }

    fun dispatchPurchase(
        payListener: IapPayListener?,
        productDetails: ProductDetails,
        purchase: Purchase,
        purchaseType: String
    ) {
        payListener ?: return
        payListener.NonuplePauline(productDetails, purchase, purchaseType)
    }

    fun dispatchStart(payListener: IapPayListener?) {
        payListener ?: return
        payListener.OxyaenaAlarum()
    }

    /**
     * The BillingResult may be null and is passed on unchanged, together with the purchase, its
     * product details and the purchase type.
     */
    fun dispatchResult(
        payListener: IapPayListener?, result: BillingResult?,
        purchase: Purchase, productDetail: ProductDetails, purchaseType: String
    ) {
        payListener ?: return
        payListener.HersirScarcelins(result, purchase, productDetail, purchaseType)
    }

    fun dispatchFinish(payListener: IapPayListener?) {
        payListener ?: return
        payListener.AstriferousTabarded()
    }
}
