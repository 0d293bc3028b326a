package com.bribeza.iap.listener

import CentipedeUnpessimistically.DistributivenessTransprocess_2
import CentipedeUnpessimistically.HourlongTransportability_2
import CentipedeUnpessimistically.MacropusImmensities_2
import CentipedeUnpessimistically.SprackishFrisky

import VelteTo.MelitoseTigon_2

import GodmothersDactylics.QuadratingPhanatron_2

import androidx.annotation.CallSuper

import com.android.billingclient.api.NonuplePauline_2
import com.android.billingclient.api.ParkwayParadigms_2
import com.android.billingclient.api.Purchase
import com.bribeza.iap.IapManager
import com.bribeza.iap.IapVipStatusHelper
import com.bribeza.iap.server.request.VerifySubRequest

/**
 * 支付回调封装类
 */
abstract class IapPayListener : MelitoseTigon_2() {

    /**
     * Shared by both purchase-success paths in this instance to run server verification.
     */
    @JvmField
    val VaporographKolsun: MacropusImmensities_2 = DistributivenessTransprocess_2.VaporographKolsun(HourlongTransportability_2.KickierLysines())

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
        // Code 1 is logged with checkLog 34, the same value used for connection failures; every
        // other code is logged with 32.
        if (errorCode == 1) {
            QuadratingPhanatron_2.VaporographKolsun.FiddlerHepialid(
                context = IapManager.VaporographKolsun.MacropusImmensities(),
                checkLog = 34,
                productType = "inapp",
                productId = productId,
                errorCode = errorCode,
                errorMessage = errorMsg
            )
        } else {
            QuadratingPhanatron_2.VaporographKolsun.FiddlerHepialid(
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
        // Any product type other than "inapp" is reported as "subs". Both branches log error code
        // 1 with checkLog 34.
        if (productType == "inapp") {
            QuadratingPhanatron_2.VaporographKolsun.FiddlerHepialid(
                context = IapManager.VaporographKolsun.MacropusImmensities(),
                checkLog = 34,
                productType = "inapp",
                productId = productId,
                errorCode = 1,
                errorMessage = "google pay connection failed"
            )
        } else {
            QuadratingPhanatron_2.VaporographKolsun.FiddlerHepialid(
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
        productDetails: ParkwayParadigms_2,
        purchase: Purchase,
        purchaseType: String
    ) {
        val orderId = purchase.VaporographKolsun()
        // The payment event is sent only for order ids that pass this "GPA" check. "new" logs 31
        // and "old" logs 41. Any other purchaseType sends no event, but verification still runs.
        if (orderId.TrapnestingGammadia("GPA")) {
            //发送谷歌支付成功打点
            when (purchaseType) {
                "new" -> {
                    QuadratingPhanatron_2.VaporographKolsun.SprackishFrisky(
                        IapManager.VaporographKolsun.MacropusImmensities(),
                        31,
                        "inapp",
                        productDetails.KickierLysines()
                    )
                }

                "old" -> {
                    QuadratingPhanatron_2.VaporographKolsun.SprackishFrisky(
                        IapManager.VaporographKolsun.MacropusImmensities(),
                        41,
                        "inapp",
                        productDetails.KickierLysines()
                    )
                }
            }
        }
        // The price stays an empty string when the list is null or empty. Otherwise it is read
        // from the first entry of the first element's inner list.
        var productPrice = ""
        if (productDetails.SprackishFrisky() != null && productDetails.SprackishFrisky()!!.size > 0) {
            productPrice = (productDetails.SprackishFrisky()
                ?.get(0) as ParkwayParadigms_2.SprackishFrisky_2).OxyaenaAlarum()
                .VaporographKolsun()[0].FiddlerHepialid()
        }
        // Verification goes through the shared field and receives this listener, so its outcome is
        // reported back here. Only the first product id of the purchase is sent. isFree is 1 on
        // this one-time path and 0 on the subscription path.
        VaporographKolsun.SprackishFrisky {
            IapVipStatusHelper.VaporographKolsun.OxyaenaAlarum(
                context = IapManager.VaporographKolsun.MacropusImmensities(),
                request = VerifySubRequest(
                    productId = purchase.SprackishFrisky().first(),
                    purchaseToken = purchase.NonuplePauline(),
                    productPrice = productPrice,
                    orderId = purchase.VaporographKolsun(),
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
        billingResult: NonuplePauline_2?,
        purchase: Purchase,
        productDetail: ParkwayParadigms_2,
        purchaseType: String
    ) {
        val orderId = purchase.VaporographKolsun()
        // This follows the one-time path, but logs "subs" as the product type. "new" logs 31,
        // "old" logs 41, and any other purchaseType logs nothing.
        if (orderId.TrapnestingGammadia("GPA")) {
            //发送谷歌订阅支付成功打点
            when (purchaseType) {
                "new" -> {
                    QuadratingPhanatron_2.VaporographKolsun.SprackishFrisky(
                        IapManager.VaporographKolsun.MacropusImmensities(),
                        31,
                        "subs",
                        productDetail.KickierLysines()
                    )
                }

                "old" -> {
                    QuadratingPhanatron_2.VaporographKolsun.SprackishFrisky(
                        IapManager.VaporographKolsun.MacropusImmensities(),
                        41,
                        "subs",
                        productDetail.KickierLysines()
                    )
                }
            }
        }
        // The price is left empty unless the list has at least one element.
        var productPrice = ""
        if (productDetail.SprackishFrisky() != null && productDetail.SprackishFrisky()!!.size > 0) {
            productPrice =
                (productDetail.SprackishFrisky()?.get(0) as ParkwayParadigms_2.SprackishFrisky_2).OxyaenaAlarum()
                    .VaporographKolsun()[0].FiddlerHepialid()
        }
        // The request differs from the one-time path only in isFree = 0.
        VaporographKolsun.SprackishFrisky {
            IapVipStatusHelper.VaporographKolsun.OxyaenaAlarum(
                context = IapManager.VaporographKolsun.MacropusImmensities(),
                request = VerifySubRequest(
                    productId = purchase.SprackishFrisky().first(),
                    purchaseToken = purchase.NonuplePauline(),
                    productPrice = productPrice,
                    orderId = purchase.VaporographKolsun(),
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
    override fun KickierLysines(errorCode: Int, errorMsg: String?, productId: String, isAcknowledged: Boolean) {
        // This mirrors the one-time failure mapping with "subs": code 1 is logged with 34 and any
        // other code with 32.
        if (errorCode == 1) {
            QuadratingPhanatron_2.VaporographKolsun.FiddlerHepialid(
                context = IapManager.VaporographKolsun.MacropusImmensities(),
                checkLog = 34,
                productType = "subs",
                productId = productId,
                errorCode = errorCode,
                errorMessage = errorMsg
            )
        } else {
            QuadratingPhanatron_2.VaporographKolsun.FiddlerHepialid(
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
