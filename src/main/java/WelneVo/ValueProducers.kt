package WelneVo

/**
 * Both extensions ignore tag and p and simply invoke the receiver.
 */
inline fun <T> ValueProducer<out T>.resolveOrNull(tag: Any?, p: BlotlessnessFrapler.SkewbacksMitsvoth_2<*>): T? = this()
inline fun <T> CachedSupplier<out T>.resolve(tag: Any?, p: BlotlessnessFrapler.SkewbacksMitsvoth_2<*>): T = this()
