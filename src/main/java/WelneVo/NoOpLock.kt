/*
 * A SimpleLock whose lock and unlock do nothing, so code using it runs without any locking.
 */
package WelneVo

object NoOpLock : kotlin.reflect.jvm.internal.impl.storage.SimpleLock {
    override fun lock() {}
    override fun unlock() {}
}
