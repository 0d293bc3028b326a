/*
 * Runs Google Play purchases through one shared BillingClient held in the companion object, which
 * is also the client's PurchasesUpdatedListener. init must run first to store the Application and
 * build the client; every later call goes through connect, which starts a connection only when the
 * client is not ready. A new purchase stores its ProductDetails in buying, launches the billing
 * flow, and onPurchasesUpdated passes each paid purchase to handlePurchase with those details.
 * checkBilling and NaturalistsRequote query purchases already owned and send them through the same
 * handlePurchase path, each with a private listener that counts verification results. Registered
 * pay listeners are notified through PayDispatcher at start, finish and error, mostly on the UI
 * thread.
 */
package com.bribeza.iap

import CalappaBirma.IapCache
import VelteTo.CacheKeys
import VelteTo.PayDispatcher
import VelteTo.PurchaseConfigManager
import android.app.Activity
import android.app.Application
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.bribeza.iap.listener.IapPayListener
import com.bribeza.iap.server.request.VerifySubRequest
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * Google Play 内购管理：连接、发起购买、恢复购买与补单校验。
 * 买断商品（PurchaseConfigManager.lifetimeProductIds）只确认不消耗。
 */
class IapManager private constructor() {

    /**
     * The companion object is the purchase listener passed to the builder in init, so purchase
     * updates for the single client all arrive in onPurchasesUpdated.
     */
    companion object VaporographKolsun : PurchasesUpdatedListener {
        private lateinit var application: Application
        /**
         * Stays null until init; connect treats null as a failed connection.
         */
        private var billingClient: BillingClient? = null
        private val payListeners = CopyOnWriteArrayList<IapPayListener>()
        /**
         * Holds one callback only; each call to DociblenessAcriflavin replaces the previous one,
         * and the default does nothing.
         */
        private var restoreCallback: (Boolean) -> Unit = {}

        // 当前发起购买的商品
        private var buying: ProductDetails? = null

        /** 初始化，可重复调用 */
        fun init(application: Application, debug: Boolean) {
            MacanaBun(application)
            // The client is built only once, so repeated init calls keep the same client and
            // listener, while the config fetch below runs on every call.
            if (billingClient == null) {
                billingClient = BillingClient.newBuilder(application).setListener(this)
                    .enablePendingPurchases().build()
            }
            PurchaseConfigManager.fetchConfig(application)
        }

        /** 只保存 Application，不连接 */
        fun MacanaBun(application: Application) {
            this.application = application
        }

        /**
         * Reading application before init or MacanaBun has stored it throws, because the property
         * is lateinit.
         */
        fun MacropusImmensities(): Context = application

        fun IncunableScleroconjunctival(listener: IapPayListener) {
            // addIfAbsent keeps one entry per listener, so registering the same listener twice
            // still notifies it once.
            payListeners.addIfAbsent(listener)
        }

        fun OwlishSurvivable(listener: IapPayListener) {
            payListeners.remove(listener)
        }

        /** 恢复购买校验通过后的回调 */
        fun DociblenessAcriflavin(callback: (Boolean) -> Unit) {
            restoreCallback = callback
        }

        /** 发起购买后的钩子，目前无额外处理 */
        fun SquarierFerrier() {
        }

        /**
         * When the client is already ready, onReady runs right away on the caller's thread;
         * otherwise it runs later from the setup callback. A null client or any setup code other
         * than OK calls onFailed.
         */
        private fun connect(onFailed: () -> Unit, onReady: (BillingClient) -> Unit) {
            val client = billingClient ?: return onFailed()
            if (client.isReady) return onReady(client)
            client.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(result: BillingResult) {
                    if (result.responseCode == BillingResponseCode.OK) onReady(client) else onFailed()
                }

                // Nothing is done on disconnect; the next connect call sees isReady false and
                // starts a new connection.
                override fun onBillingServiceDisconnected() {
                }
            })
        }

        private fun queryDetails(
            client: BillingClient, productType: String, productId: String, done: (BillingResult, ProductDetails?) -> Unit
        ) {
            val product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId).setProductType(productType).build()
            // Only the first returned product is used, so an empty list reaches done as null
            // details.
            client.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
            ) { result, list -> done(result, list.firstOrNull()) }
        }

        /** 发起购买；productType 为 subs 或 inapp */
        fun OophoridiumsSponsor(activity: Activity, productType: String, productId: String) {
            // Every listener is told that a purchase starts before the connection is tried, so
            // each failure path below must also send dispatchFinish.
            payListeners.forEach { PayDispatcher.dispatchStart(it) }
            // Connection failure: a toast, then each listener gets SprackishFrisky with the type
            // and id, followed by finish, all on the UI thread.
            connect({
                ThreadUtils.runOnUiThread {
                    ToastUtils.showShort("Google Play is unavailable, please try again later.")
                    payListeners.forEach {
                        it.SprackishFrisky(productType, productId)
                        PayDispatcher.dispatchFinish(it)
                    }
                }
            }) { client ->
                queryDetails(client, productType, productId) { result, details ->
                    if (details == null) {
                        fail(productType, productId, result)
                        return@queryDetails
                    }
                    // Stored before the flow launches so onPurchasesUpdated can pair the result
                    // with this product; a later purchase overwrites it.
                    buying = details
                    val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
                    // Subscriptions use the first offer's token; in-app products have no
                    // subscription offers, so no token is set for them.
                    details.subscriptionOfferDetails?.firstOrNull()?.let { params.setOfferToken(it.offerToken) }
                    val launched = client.launchBillingFlow(
                        activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params.build())).build()
                    )
                    // With OK the outcome arrives later in onPurchasesUpdated; any other code goes
                    // straight to fail.
                    if (launched.responseCode != BillingResponseCode.OK) fail(productType, productId, launched)
                }
            }
        }

        private fun fail(productType: String, productId: String, result: BillingResult) {
            ThreadUtils.runOnUiThread {
                // A user cancel shows no toast, but listeners still receive dispatchError with
                // USER_CANCELED and then finish.
                if (result.responseCode != BillingResponseCode.USER_CANCELED) {
                    ToastUtils.showShort("Purchase failed, please try again later.")
                }
                payListeners.forEach {
                    PayDispatcher.dispatchError(it, productType, productId, result.responseCode, result.debugMessage)
                    PayDispatcher.dispatchFinish(it)
                }
            }
        }

        override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
            // Updates are ignored when no purchase was started in this process or when the client
            // is missing; no listener is notified then.
            val details = buying ?: return
            val client = billingClient ?: return
            if (result.responseCode == BillingResponseCode.OK && purchases != null) {
                // Every purchase in the update is handled with the details of the last started
                // product and the type "new". Finish is dispatched right after handing them off,
                // so it can reach listeners before the results that wait for acknowledge or
                // consume.
                purchases.forEach { handlePurchase(client, it, details, "new", payListeners) }
                payListeners.forEach { PayDispatcher.dispatchFinish(it) }
            } else {
                // Any non-OK code, or OK with a null list, is reported as a failure for the
                // product in buying.
                fail(details.productType, details.productId, result)
            }
        }

        /** 已支付的购买：缓存、确认（订阅与买断）或消耗，再交给监听者去服务器校验 */
        private fun handlePurchase(
            client: BillingClient, purchase: Purchase, details: ProductDetails,
            purchaseType: String, listeners: List<IapPayListener>
        ) {
            // Pending and other unpaid states are skipped, so they are neither cached,
            // acknowledged nor reported.
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
            IapCache.putData(CacheKeys.purchasedItemKey, purchase.products, true)
            // Three branches: subscriptions are acknowledged and reported through dispatchResult;
            // lifetime products are acknowledged and reported through dispatchPurchase; all other
            // products are consumed, and dispatchPurchase runs whatever the consume result is.
            when {
                details.productType == ProductType.SUBS -> acknowledge(client, purchase) { result ->
                    listeners.forEach { PayDispatcher.dispatchResult(it, result, purchase, details, purchaseType) }
                }

                // Lifetime products are acknowledged but never consumed, so they stay owned and
                // come back from queryOwned on later checks.
                details.productId in PurchaseConfigManager.lifetimeProductIds() -> acknowledge(client, purchase) {
                    listeners.forEach { PayDispatcher.dispatchPurchase(it, details, purchase, purchaseType) }
                }

                else -> client.consumeAsync(
                    ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                ) { _, _ -> listeners.forEach { PayDispatcher.dispatchPurchase(it, details, purchase, purchaseType) } }
            }
        }

        private fun acknowledge(client: BillingClient, purchase: Purchase, done: (BillingResult?) -> Unit) {
            // An already acknowledged purchase makes no call and passes null, so a null result
            // means no acknowledge was needed.
            if (purchase.isAcknowledged) return done(null)
            client.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            ) { done(it) }
        }

        /** 查询已拥有的订阅与一次性购买；连不上时 client 为 null */
        private fun queryOwned(done: (BillingClient?, List<Pair<String, Purchase>>) -> Unit) {
            // Subscriptions are queried first and in-app purchases inside that callback; the
            // BillingResult of both queries is ignored.
            connect({ done(null, emptyList()) }) { client ->
                client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(ProductType.SUBS).build()) { _, subs ->
                    client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(ProductType.INAPP).build()) { _, inapp ->
                        val owned = subs.map { ProductType.SUBS to it } + inapp.map { ProductType.INAPP to it }
                        // Each purchase is tagged with its product type, and only PURCHASED ones
                        // remain; for example, one active subscription plus one pending in-app
                        // purchase yields one SUBS pair.
                        done(client, owned.filter { it.second.purchaseState == Purchase.PurchaseState.PURCHASED })
                    }
                }
            }
        }

        /** 检查 Google Play 上是否有有效购买：已拥有的购买重新交给服务器校验（补单），有一个通过即为 true */
        fun checkBilling(done: (Boolean) -> Unit) {
            // Null client means the connection failed, which is told apart from an empty but
            // successful query.
            queryOwned { client, owned ->
                if (client == null || owned.isEmpty()) {
                    // VIP state is cleared only when Google Play answered and nothing is owned; a
                    // failed connection keeps the cached VIP state.
                    if (client != null) IapVipStatusHelper.vipStatus = null
                    ThreadUtils.runOnUiThread { done(false) }
                    return@queryOwned
                }
                // Counts verifications still outstanding: with three owned purchases, done runs
                // once the third finishOne call brings the count to 0.
                val left = AtomicInteger(owned.size)
                var verified = false
                // Results are ORed together, so one successful verification makes the final answer
                // true.
                val finishOne = { ok: Boolean ->
                    verified = verified || ok
                    if (left.decrementAndGet() == 0) ThreadUtils.runOnUiThread { done(verified) }
                }
                // Details are looked up by the purchase's first product id and its own type;
                // missing details count as a failed verification.
                owned.forEach { (type, purchase) ->
                    queryDetails(client, type, purchase.products.first()) { _, details ->
                        if (details == null) return@queryDetails finishOne(false)
                        // Passes a private listener list with type "old", so registered pay
                        // listeners hear nothing during this check. done runs only after every
                        // owned purchase has reported once through finishOne.
                        handlePurchase(client, purchase, details, "old", listOf(object : IapPayListener() {
                            override fun onVerifyResult(
                                errorCode: Int, errorMsg: String, request: VerifySubRequest?,
                                productDetails: ProductDetails?, purchaseType: String
                            ) {
                                // Success means the error code equals
                                // PurchaseVerifyError.SUCCESS.value, which is 0.
                                finishOne(errorCode == PurchaseVerifyError.SUCCESS.value)
                            }
                        }))
                    }
                }
            }
        }

        /** 恢复购买 */
        fun NaturalistsRequote(callback: (Boolean) -> Unit) {
            // checkBilling delivers its result on the UI thread, so the stored restore callback
            // and then the given callback both run there with the same value.
            checkBilling { success ->
                restoreCallback(success)
                callback(success)
            }
        }
    }
}
