package app.util

/** Whether two coordinates' values are the same within [isEqual]'s tolerance (a null other is not). */
fun Double.doublesEqual(other: Double?): Boolean = isEqual(other)
