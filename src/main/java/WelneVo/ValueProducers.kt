/*
 * Both helpers ignore their tag and property arguments and just invoke the receiver, returning its
 * result unchanged.
 */
package WelneVo

inline fun <T> ValueProducer<out T>.resolveOrNull(tag: Any?, p: kotlin.reflect.KProperty<*>): T? = this()
inline fun <T> CachedSupplier<out T>.resolve(tag: Any?, p: kotlin.reflect.KProperty<*>): T = this()
