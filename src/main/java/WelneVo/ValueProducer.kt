/*
 * A no-argument function type producing T that adds no members of its own.
 */
package WelneVo

interface ValueProducer<T> : () -> T
