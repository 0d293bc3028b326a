/*
 * Declares three marker symbols that the package uses as sentinel values.
 */
package MinoLor

import kotlinx.coroutines.internal.Symbol

// Marker symbols
@JvmField
internal val NULL = Symbol("NULL")

@JvmField
internal val UNINITIALIZED = Symbol("UNINITIALIZED")

@JvmField
internal val DONE = Symbol("DONE")
