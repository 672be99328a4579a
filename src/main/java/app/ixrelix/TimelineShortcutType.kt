package app.ixrelix

/**
 * The subtypes carry no data, so each one is a single shared instance.
 */
sealed class TimelineShortcutType {
    object AddTrip : TimelineShortcutType()
    object Chat : TimelineShortcutType()
    object Documents : TimelineShortcutType()
    object Expenses : TimelineShortcutType()
    object Explore : TimelineShortcutType()
    object Map : TimelineShortcutType()
    object Safety : TimelineShortcutType()
    object Weather : TimelineShortcutType()
}
