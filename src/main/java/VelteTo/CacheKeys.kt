/*
 * Holds mutable cache key names for IAP data; PurchaseConfigManager reads and writes its
 * last-update time under updateTimeKey.
 */
package VelteTo

object CacheKeys {
    /**
     * 商品配置更新时间缓存key
     */
    var updateTimeKey = "sp_iap_update_config_time"

    /**
     * 已购买的商品缓存key
     */
    var purchasedItemKey = "sp_iap_purchased_item_info"
}
