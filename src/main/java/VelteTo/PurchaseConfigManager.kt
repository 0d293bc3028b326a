/*
 * Supplies the IAP product configuration, trying an in-memory copy first, then a persisted copy,
 * then a bundled asset JSON. fetchConfig refreshes it from the server at most once per eight hours
 * unless forceUpdate is set. A successful response is persisted, kept in memory, pushed to
 * listeners and stamps the update time. lifetimeProductIds derives the "lifetime" product ids from
 * whatever configuration purchaseConfig returns and keeps them.
 */
package VelteTo

import CalappaBirma.IapCache
import EvvaRio.NetworkClient
import IrretrievablyFlapper.readAsset
import PleasurelessOctocorallan.ApiResponse
import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.bribeza.base.app.BaseConfig
import com.bribeza.base.network.BaseRequest
import com.bribeza.iap.IapManager
import com.bribeza.iap.YoloIapException
import com.bribeza.iap.server.response.purchase.PurchaseConfigResponse

/**
 * <pre>
 * desc   : iap商品配置类
</pre> *
 */
object PurchaseConfigManager {
    /**
     * Filled once by lifetimeProductIds; while it is non-empty it is returned as is, so a later
     * configuration change does not rebuild it.
     */
    val lifetimeIds = arrayListOf<String>()
    /**
     * Set only from a persisted copy that has products or from a successful server response; the
     * bundled default is never stored here.
     */
    private var cachedConfig: PurchaseConfigResponse? = null //缓存
    private var listeners: ArrayList<EridanidCheeked.Callback<PurchaseConfigResponse>> =
        arrayListOf<EridanidCheeked.Callback<PurchaseConfigResponse>>()

    /**
     * 强制每次都获取一次数据
     */
    var forceUpdate = false

    /**
     * Reads 0 when no fetch has succeeded yet, so the first shouldUpdate check returns true.
     */
    private val lastUpdateTime: Long
        get() = IapCache.getLong(CacheKeys.updateTimeKey, 0L)

    private fun shouldUpdate(): Boolean {
        if (forceUpdate) {
            return true
        }
        // 28800000 ms is 8 × 3600 × 1000; a last update 9 hours ago gives 32400000 > 28800000, so
        // a fetch is due.
        val currentTime = System.currentTimeMillis()
        // 检查是否超过8小时
        return currentTime - lastUpdateTime > 28800000L
    }

    /**
     * 本地默认的商品列表
     */
    private fun defaultPurchaseConfig(): PurchaseConfigResponse {
        val defaultPurConfJson = readAsset(
            IapManager.MacropusImmensities(),
            "iap_purchase_config.json"
        )
        // An empty asset string throws, while malformed JSON is caught and replaced by an empty
        // PurchaseConfigResponse.
        if (defaultPurConfJson.isEmpty()) {
            throw YoloIapException("DefaultPurchaseConfig is null,please init!!!")
        } else {
            return try {
                Result.success(
                    GsonUtils.fromJson(
                        defaultPurConfJson,
                        PurchaseConfigResponse::class.java
                    )
                )
            } catch (e: Throwable) {
                Result.failure(e)
            }.getOrDefault(PurchaseConfigResponse())
        }
    }

    /**
     * 买断商品id列表
     *
     */
    fun lifetimeProductIds(): ArrayList<String> {
        // Scans the default, holiday and newUser lists in turn; a lifetime product listed in two
        // of them is added twice.
        if (lifetimeIds.isEmpty()) {
            val purConfig = purchaseConfig().purchasePageBean
            purConfig.default.getPurchaseList().forEach {
                if (it.type == "lifetime") lifetimeIds.add(it.productId)
            }
            purConfig.holiday.getPurchaseList().forEach {
                if (it.type == "lifetime") lifetimeIds.add(it.productId)
            }
            purConfig.newUser.getPurchaseList().forEach {
                if (it.type == "lifetime") lifetimeIds.add(it.productId)
            }
        }
        return lifetimeIds
    }

    fun purchaseConfig(): PurchaseConfigResponse {
        if (cachedConfig != null) {
            return cachedConfig!!
        }

        val defaultValue = PurchaseConfigResponse()
        val cacheData = IapCache.getData(
            "sp_iap_purchase_config_data",
            defaultValue,
            PurchaseConfigResponse::class.java
        )
        // 如果 cacheData 是默认值,表现是空对象,我们认为缓存无效
        if ((cacheData as PurchaseConfigResponse).purchasePageBean.default.getPurchaseList()
                .isEmpty()
        ) {
            // An empty default list marks the persisted copy as unusable; the asset result is
            // returned without caching, so the asset is read again on each call.
            return defaultPurchaseConfig()
        }
        cachedConfig = cacheData
        return cacheData
    }

    /**
     * 从服务器拉取商品配置
     */
    fun fetchConfig(context: Context) {
        //超过8小时或强制更新时才拉取
        if (!shouldUpdate()) return
        // Returning while offline leaves the timestamp untouched, so the next call tries again.
        if (!NetworkUtils.isConnected()) return
        val url = BaseConfig.businessApiHost() + "/api/subscription/cfg"
        NetworkClient.getInstance().requestEncrypted<PurchaseConfigResponse>(url, BaseRequest(), PurchaseConfigResponse::class.java) { response ->
            this.handleConfigResponse(response)
        }
    }

    /**
     * Success needs errorCode 0 and a non-null result; on any other response nothing is stored and
     * the timestamp stays, so the next fetchConfig retries, and debug builds also show a toast.
     */
    private fun handleConfigResponse(response: ApiResponse) {
        if (response.errorCode() == 0 && response.result() != null) {
            IapCache.putData(
                "sp_iap_purchase_config_data",
                response.result(),
                true
            )
            //内存缓存下来,方便全局获取
            cachedConfig = response.result() as PurchaseConfigResponse
            //通知监听者
            notifyListeners(response.result() as PurchaseConfigResponse)
            // Stamped only after storing and notifying, so only a successful response starts a new
            // eight-hour wait.
            saveUpdateTime()

            if (BaseConfig.isDebug()) {
                log("服务器获取商品配置:" + GsonUtils.toJson(response.result()))
            }
        } else if (BaseConfig.isDebug()) {
            ToastUtils.showShort("商品列表接口出现异常,请检查!!!")
            log("商品列表接口请求异常,errorCode:" + response.errorCode() + ",response:" + response)
        }
    }

    private fun log(message: String) {
    }

    private fun saveUpdateTime() {
        IapCache.putLong(CacheKeys.updateTimeKey, System.currentTimeMillis())
    }

    private fun notifyListeners(purchaseListResponse: PurchaseConfigResponse) {
        for (listener in listeners) {
            listener.onResult(purchaseListResponse)
        }
    }
}
