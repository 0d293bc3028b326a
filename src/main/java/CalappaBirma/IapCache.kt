/*
 * Forwards purchase-cache reads and writes to BaseCache, so its keys share the base_cache file
 * with every other BaseCache user.
 */
package CalappaBirma

/**
 * 内购缓存，存于通用键值缓存
 */
object IapCache {
    fun getLong(key: String, def: Long): Long = BaseCache.getLong(key, def)

    fun putLong(key: String, value: Long) = BaseCache.put(key, value)

    fun <T> getData(key: String, default: T?, clazz: Class<T>): T? = BaseCache.getData(key, default, clazz)

    fun putData(key: String, value: Any?, flag: Boolean) = BaseCache.putData(key, value, flag)
}
