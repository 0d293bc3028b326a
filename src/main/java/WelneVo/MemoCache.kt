/*
 * An empty type parameterized by key and value that declares no members.
 */
package WelneVo

interface MemoCache<K, V> {
}
