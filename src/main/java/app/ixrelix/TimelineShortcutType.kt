/*
 * Lists the shortcuts the timeline can show as singleton objects, so two references to the same
 * case are the same instance and a when over them can be exhaustive.
 */
package app.ixrelix

sealed class TimelineShortcutType {
    object AddTrip : TimelineShortcutType()
    object Chat : TimelineShortcutType()
    object Documents : TimelineShortcutType()
    object Expenses : TimelineShortcutType()
    object Explore : TimelineShortcutType()
    object Map : TimelineShortcutType()
    object Safety : TimelineShortcutType()
    object Weather : TimelineShortcutType()

    /** R8 placeholder names, in alphabetical order of the real cases (A = AddTrip ... H = Weather). */
    companion object {
        /**
         * Each getter returns the existing object rather than building one, so reading a variant
         * property gives the same instance as naming the case directly.
         */
        val TimelineShortcutVariantA: TimelineShortcutType get() = AddTrip
        val TimelineShortcutVariantB: TimelineShortcutType get() = Chat
        val TimelineShortcutVariantC: TimelineShortcutType get() = Documents
        val TimelineShortcutVariantD: TimelineShortcutType get() = Expenses
        val TimelineShortcutVariantE: TimelineShortcutType get() = Explore
        val TimelineShortcutVariantF: TimelineShortcutType get() = Map
        val TimelineShortcutVariantG: TimelineShortcutType get() = Safety
        val TimelineShortcutVariantH: TimelineShortcutType get() = Weather
    }
}
