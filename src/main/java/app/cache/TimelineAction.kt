/*
 * Two timeline actions, both keyed by trip item: open a given actionable, or scroll, where the
 * actionable id is optional.
 */
package app.cache

sealed class TimelineAction {
    data class OpenActionable(
            val tripItemId: String,
            val actionableId: String
    ): TimelineAction()

    data class ScrollTimeline(
            val tripItemId: String,
            val actionableId: String?
    ): TimelineAction()
}
