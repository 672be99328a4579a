/*
 * Closed set of profile events: reset, back, and four category selections, each a singleton
 * object.
 */
package profileevents

sealed class ProfileEvent {
    object Reset : ProfileEvent()
    object Back : ProfileEvent()

    sealed class Category : ProfileEvent() {
        object Cuisines : Category()
        object Dietary : Category()
        object Currency2 : Category()
        object Country2 : Category()
    }
}
