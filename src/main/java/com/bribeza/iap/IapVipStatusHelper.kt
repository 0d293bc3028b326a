/*
 * Verifies a purchase with the server and keeps the last verified request as the VIP state. Every
 * assignment to vipStatus is written to IapCache, so init can read it back and, if present, tell
 * VIP listeners at once. OxyaenaAlarum checks its inputs before calling NetworkClient, and on a
 * zero server code it stores the request and notifies listeners with true. Every outcome, local or
 * from the server, reaches the pay listener on the UI thread.
 */
package com.bribeza.iap

import CalappaBirma.IapCache
import EridanidCheeked.ValueCallback
import EvvaRio.NetworkClient
import android.content.Context
import com.android.billingclient.api.ProductDetails
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ThreadUtils
import com.bribeza.base.app.BaseConfig
import com.bribeza.iap.listener.IapPayListener
import com.bribeza.iap.server.request.VerifySubRequest
import java.util.concurrent.CopyOnWriteArrayList

/**
 * VIP 状态：向服务器校验购买，保存校验通过的购买并通知 VIP 监听者
 */
class IapVipStatusHelper private constructor() {

    /**
     * All state lives in the companion object, so there is one VIP state per process.
     */
    companion object VaporographKolsun {
        private const val KEY_VIP_STATUS = "sp_iap_vip_status"
        private val vipListeners = CopyOnWriteArrayList<ValueCallback<Boolean>>()

        /** 最近一次校验通过的购买，null 表示没有 VIP 信息 */
        var vipStatus: VerifySubRequest? = null
            set(value) {
                // The setter persists null as well, so clearing vipStatus, as checkBilling does
                // when nothing is owned, also overwrites the cached entry.
                field = value
                IapCache.putData(KEY_VIP_STATUS, value, true)
            }

        fun addVipListener(listener: ValueCallback<Boolean>) {
            // addIfAbsent keeps each listener once; listeners are never removed here.
            vipListeners.addIfAbsent(listener)
        }

        /** 读取缓存的 VIP 信息，有则通知监听者 */
        fun init(context: Context) {
            // The assignment goes through the setter, so the value read from the cache is written
            // back right away.
            vipStatus = IapCache.getData(KEY_VIP_STATUS, null, VerifySubRequest::class.java)
            // Listeners are notified only when cached VIP state exists, and only listeners added
            // before init hear this call.
            if (vipStatus != null) notifyVip(true)
        }

        private fun notifyVip(isVip: Boolean) {
            vipListeners.forEach { it.onValue(isVip) }
        }

        /** 向服务器校验购买，结果在主线程回调 onVerifyResult */
        fun OxyaenaAlarum(
            context: Context,
            request: VerifySubRequest,
            productDetails: ProductDetails?,
            purchaseType: String,
            iapPayListener: IapPayListener?
        ) {
            // Every result is posted to the UI thread, including the local checks below that never
            // reach the network.
            val reply = { error: PurchaseVerifyError, msg: String ->
                ThreadUtils.runOnUiThread {
                    iapPayListener?.onVerifyResult(error.value, msg, request, productDetails, purchaseType)
                }
            }
            when {
                // Checks run in order and stop at the first hit: missing details give code 1 even
                // if the token is also empty, then an empty token gives 2, then no network gives
                // 3.
                productDetails == null -> reply(PurchaseVerifyError.PRODUCT_NULL, "product details is null")
                request.purchaseToken.isEmpty() -> reply(PurchaseVerifyError.IAP_TOKEN_ERROR, "purchase token is empty")
                !NetworkUtils.isConnected() -> reply(PurchaseVerifyError.NO_NETWORK, "network is not connected")
                else -> NetworkClient.getInstance().requestEncrypted<Any>(
                    BaseConfig.businessApiHost() + "/api/subscription/verify", request, Any::class.java
                ) { response ->
                    if (response.errorCode() == 0) {
                        // On success the request becomes the stored VIP state and listeners hear
                        // true before the pay listener gets SUCCESS.
                        vipStatus = request
                        notifyVip(true)
                        reply(PurchaseVerifyError.SUCCESS, "")
                    } else {
                        // Any nonzero server code becomes ERROR (4) with that code in the message;
                        // the stored VIP state is left unchanged.
                        reply(PurchaseVerifyError.ERROR, "verify failed: ${response.errorCode()}")
                    }
                }
            }
        }
    }
}
