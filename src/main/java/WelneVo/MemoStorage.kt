/*
 * Declares computeIfAbsent, which takes a key and a function producing a value and returns a
 * value.
 */
package WelneVo

interface MemoStorage<K, V> {
    fun computeIfAbsent(key: K, compute: () -> V): V
}
