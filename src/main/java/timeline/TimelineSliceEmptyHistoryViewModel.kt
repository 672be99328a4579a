/*
 * Marks an empty history timeline with a fixed presentation id, so every instance has the same
 * unique id, and no bullet is shown.
 */
package timeline

import app.ixrelix.IxreLixModel

class TimelineSliceEmptyHistoryViewModel(
    override val analyticsModel: IxreLixModel,
    val accessibleContentDescription: String?
) : TimelineSliceViewModel(showBullet = false) {

    override val presentationId: String = "EmptyHistoryTimeline"

    override val uniqueId: String
        get() = "$presentationId$type"

    override val type: TimelineSliceType
        get() = TimelineSliceType.EmptyHistoryTimeline
}
