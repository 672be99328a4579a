package app.pool

/**
 * Reading this field initializes the file's statics, including threadLocals.
 */
@JvmField
val NO_SLOT: Int = 0

// Four per-thread slots, created once when the class is loaded
private val threadLocals = Array(4) { ThreadLocal<Any>() }
