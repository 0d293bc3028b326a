/*
 * Base class for purchase callbacks that logs funnel events and, after a successful purchase,
 * hands the purchase to server verification. Failure and connection callbacks each send one
 * IapFunnelLogger.logFunnelError entry tagged "inapp" or "subs". Success callbacks log a funnel
 * step for some orders, work out a display price, and launch
 * IapVipStatusHelper.VaporographKolsun.OxyaenaAlarum on this listener's IO scope, passing the
 * listener along. Every logging and verification call takes its context from
 * IapManager.VaporographKolsun.MacropusImmensities(). The open methods are marked @CallSuper, so
 * an override must call super to keep this logging and verification.
 */
package com.bribeza.iap.listener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import VelteTo.SubsCallback

import GodmothersDactylics.IapFunnelLogger

import androidx.annotation.CallSuper

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.bribeza.iap.IapManager
import com.bribeza.iap.IapVipStatusHelper
import com.bribeza.iap.server.request.VerifySubRequest

/**
 * 支付回调封装类
 */
abstract class IapPayListener : SubsCallback() {

    /**
     * Each listener instance owns this scope. It runs on Dispatchers.IO, so the verification
     * launched by the success callbacks happens off the calling thread, and the callback returns
     * before that work completes.
     */
    @JvmField
    val VaporographKolsun: CoroutineScope = CoroutineScope(Dispatchers.IO)

    @CallSuper
    open fun AstriferousTabarded() {
    }

    /**
     * 一次性购买失败回调
     * @param errorCode Int 错误码
     * @param errorMsg String
     * @param productId String
     */
    @CallSuper
    open fun QuadratingPhanatron(errorCode: Int, errorMsg: String, productId: String) {
        // Error code 1 is logged with checkLog 34, the same value the connection-failure path
        // uses; every other code, including 0, is logged with 32.
        if (errorCode == 1) {
            IapFunnelLogger.logFunnelError(
                context = IapManager.VaporographKolsun.MacropusImmensities(),
                checkLog = 34,
                productType = "inapp",
                productId = productId,
                errorCode = errorCode,
                errorMessage = errorMsg
            )
        } else {
            IapFunnelLogger.logFunnelError(
                context = IapManager.VaporographKolsun.MacropusImmensities(),
                checkLog = 32,
                productType = "inapp",
                productId = productId,
                errorCode = errorCode,
                errorMessage = errorMsg
            )
        }
    }

    @CallSuper
    open fun OxyaenaAlarum() {
    }

    /**
     * 连接异常回调
     */
    @CallSuper
    open fun SprackishFrisky(productType: String, productId: String) {
        // Only the exact string "inapp" selects the in-app entry; any other value, including an
        // empty one, is logged as "subs". Both branches send error code 1 and the same fixed
        // message.
        if (productType == "inapp") {
            IapFunnelLogger.logFunnelError(
                context = IapManager.VaporographKolsun.MacropusImmensities(),
                checkLog = 34,
                productType = "inapp",
                productId = productId,
                errorCode = 1,
                errorMessage = "google pay connection failed"
            )
        } else {
            IapFunnelLogger.logFunnelError(
                context = IapManager.VaporographKolsun.MacropusImmensities(),
                checkLog = 34,
                productType = "subs",
                productId = productId,
                errorCode = 1,
                errorMessage = "google pay connection failed"
            )
        }
    }

    /**
     * 一次性购买成功后的处理
     */
    @CallSuper
    open fun NonuplePauline(
        productDetails: ProductDetails,
        purchase: Purchase,
        purchaseType: String
    ) {
        val orderId = purchase.orderId
        // A funnel step is logged only when the order ID begins with "GPA". A purchaseType of
        // "new" logs step 31 and "old" logs step 41; any other value logs nothing. Verification
        // below still runs either way.
        if (orderId.startsWith("GPA")) {
            //发送谷歌支付成功打点
            when (purchaseType) {
                "new" -> {
                    IapFunnelLogger.logFunnelStep(
                        IapManager.VaporographKolsun.MacropusImmensities(),
                        31,
                        "inapp",
                        productDetails.productId
                    )
                }

                "old" -> {
                    IapFunnelLogger.logFunnelStep(
                        IapManager.VaporographKolsun.MacropusImmensities(),
                        41,
                        "inapp",
                        productDetails.productId
                    )
                }
            }
        }
        // A one-time product has no subscription offers; its price is the one-time offer's price,
        // or an empty string when there is none.
        var productPrice = ""
        if (productDetails.oneTimePurchaseOfferDetails != null) {
            productPrice = productDetails.oneTimePurchaseOfferDetails!!.formattedPrice
        }
        // Builds the request from the purchase's first product ID and sends isFree = 1 for this
        // one-time path. This listener is passed along as iapPayListener.
        VaporographKolsun.launch {
            IapVipStatusHelper.VaporographKolsun.OxyaenaAlarum(
                context = IapManager.VaporographKolsun.MacropusImmensities(),
                request = VerifySubRequest(
                    productId = purchase.products.first(),
                    purchaseToken = purchase.purchaseToken,
                    productPrice = productPrice,
                    orderId = purchase.orderId,
                    isFree = 1
                ),
                productDetails = productDetails,
                purchaseType = purchaseType,
                iapPayListener = this@IapPayListener
            )
        }
    }

    /**
     * 订阅支付成功并确认后的处理
     */
    @CallSuper
    open fun HersirScarcelins(
        billingResult: BillingResult?,
        purchase: Purchase,
        productDetail: ProductDetails,
        purchaseType: String
    ) {
        val orderId = purchase.orderId
        // Follows the same "GPA" and purchaseType rules as the one-time path, but the step is
        // logged under "subs".
        if (orderId.startsWith("GPA")) {
            //发送谷歌订阅支付成功打点
            when (purchaseType) {
                "new" -> {
                    IapFunnelLogger.logFunnelStep(
                        IapManager.VaporographKolsun.MacropusImmensities(),
                        31,
                        "subs",
                        productDetail.productId
                    )
                }

                "old" -> {
                    IapFunnelLogger.logFunnelStep(
                        IapManager.VaporographKolsun.MacropusImmensities(),
                        41,
                        "subs",
                        productDetail.productId
                    )
                }
            }
        }
        // The price is left empty unless the list has at least one element. The last pricing phase
        // is the recurring price (earlier ones are a free trial or intro price).
        var productPrice = ""
        // Only the offer at index 0 is read, even when there are several. For example, phases
        // [free trial, "$4.99" monthly] give "$4.99".
        if (productDetail.subscriptionOfferDetails != null && productDetail.subscriptionOfferDetails!!.size > 0) {
            productPrice =
                (productDetail.subscriptionOfferDetails?.get(0) as ProductDetails.SubscriptionOfferDetails).pricingPhases
                    .pricingPhaseList.last().formattedPrice
        }
        // Makes the same verification call as the one-time path, but with isFree = 0 and the
        // subscription's ProductDetails.
        VaporographKolsun.launch {
            IapVipStatusHelper.VaporographKolsun.OxyaenaAlarum(
                context = IapManager.VaporographKolsun.MacropusImmensities(),
                request = VerifySubRequest(
                    productId = purchase.products.first(),
                    purchaseToken = purchase.purchaseToken,
                    productPrice = productPrice,
                    orderId = purchase.orderId,
                    isFree = 0
                ),
                productDetails = productDetail,
                purchaseType = purchaseType,
                iapPayListener = this@IapPayListener
            )
        }
    }

    /**
     * 订阅支付失败回调
     */
    @CallSuper
    override fun onSubsFailure(errorCode: Int, errorMsg: String?, productId: String, isAcknowledged: Boolean) {
        // Mirrors QuadratingPhanatron for subscriptions: code 1 is logged with checkLog 34 and
        // every other code with 32, all under "subs". A null errorMsg is passed to the logger as
        // it is.
        if (errorCode == 1) {
            IapFunnelLogger.logFunnelError(
                context = IapManager.VaporographKolsun.MacropusImmensities(),
                checkLog = 34,
                productType = "subs",
                productId = productId,
                errorCode = errorCode,
                errorMessage = errorMsg
            )
        } else {
            IapFunnelLogger.logFunnelError(
                context = IapManager.VaporographKolsun.MacropusImmensities(),
                checkLog = 32,
                productType = "subs",
                productId = productId,
                errorCode = errorCode,
                errorMessage = errorMsg
            )
        }
    }
}
