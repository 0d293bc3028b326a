/*
 * A supplier invoked as a function that can also report whether its value is already cached.
 */
package WelneVo

interface CachedSupplier<T> : () -> T {
    fun isCached(): Boolean
}
