/*
 * A one-argument function that can also report whether a given key is valid for it.
 */
package WelneVo

interface CheckedFunction<P, R> : (P) -> R {
    fun isValidKey(key: P): Boolean
}
