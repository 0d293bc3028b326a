/*
 * Declares a factory for caching and memoizing wrappers: per-key caches and storage, and lazily
 * cached suppliers, optionally with a fallback value or with recovery and release callbacks. It
 * also covers key-checked and plain mapping functions, and one-off evaluation.
 */
package WelneVo

interface CacheFactory {
    fun <K, V> newMemoCache(): MemoCache<K, V>
    fun <T> newCachedSupplier(compute: () -> T): CachedSupplier<T>
    fun <K, V> newMappingFunction(compute: (K) -> V): MappingFunction<K, V>
    fun <T : Any> newCachedSupplierWithFallback(compute: () -> T, fallback: T): CachedSupplier<T>
    fun <K, V> newCheckedFunction(compute: (K) -> V): CheckedFunction<K, V>
    fun <T> newValueProducer(compute: () -> T): ValueProducer<T>
    fun <T> newRecoverableSupplier(compute: () -> T, recover: ((Boolean) -> T)?, onRelease: (T) -> Unit): CachedSupplier<T>
    fun <T> evaluate(compute: () -> T): T
    fun <K, V> newMemoStorage(): MemoStorage<K, V>
}
