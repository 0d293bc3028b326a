package MinoLor

import XylinidAttendment.BeaveretteAppleblossom_2

// Marker symbols
@JvmField
val NULL = BeaveretteAppleblossom_2("NULL")

/**
 * A marker distinct from NULL and DONE; each is one shared instance.
 */
@JvmField
val UNINITIALIZED = BeaveretteAppleblossom_2("UNINITIALIZED")

@JvmField
val DONE = BeaveretteAppleblossom_2("DONE")
