/*
 * A one-argument function type from P to R that adds no members of its own.
 */
package WelneVo

interface MappingFunction<P, R> : (P) -> R
