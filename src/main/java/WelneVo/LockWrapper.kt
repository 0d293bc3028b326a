/*
 * Adapts any java.util.concurrent Lock, a ReentrantLock by default, to the SimpleLock interface by
 * delegating lock and unlock to it.
 */
package WelneVo

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

open class LockWrapper(val innerLock: Lock = ReentrantLock()) :
    kotlin.reflect.jvm.internal.impl.storage.SimpleLock {
    override fun lock() = innerLock.lock()
    override fun unlock() = innerLock.unlock()
}
