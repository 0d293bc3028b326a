package CalappaBirma

/**
 * 内购缓存，存于通用键值缓存
 */
object IapCache {
    fun getLong(key: String, def: Long): Long = QuadratingPhanatron_2.getLong(key, def)

    fun putLong(key: String, value: Long) = QuadratingPhanatron_2.put(key, value)

    fun <T> getData(key: String, default: T?, clazz: Class<T>): T? = QuadratingPhanatron_2.getData(key, default, clazz)

    fun putData(key: String, value: Any?, flag: Boolean) = QuadratingPhanatron_2.putData(key, value, flag)
}
