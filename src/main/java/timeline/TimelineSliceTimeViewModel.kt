package timeline

import android.graphics.Color
import androidx.annotation.ColorInt
import app.ixrelix.IxreLixModel

/**
 * The defaulted hasCallToAction comes before actions, which has no default, so positional calls
 * must pass it explicitly.
 */
data class TimelineSliceTimeViewModel(
    override val presentationId: String,
    override val analyticsModel: IxreLixModel,
    val time: TimeNotation?,
    val duration: Duration?,
    val hasCallToAction: Boolean = true,
    val actions: List<ActionViewModel>,
    val accessibleContentDescription: String
) : TimelineSliceViewModel() {

    override val uniqueId: String get() = presentationId + TimelineSliceType.Time
    override val type: TimelineSliceType get() = TimelineSliceType.Time

    /**
     * Shortcut for slices without a duration; the call to action is always on.
     */
    constructor(
        presentationId: String,
        analyticsModel: IxreLixModel,
        time: TimeNotation?,
        actions: ArrayList<ActionViewModel>,
        accessibleContentDescription: String
    ) : this(presentationId, analyticsModel, time, null, true, actions, accessibleContentDescription)

    /**
     * Text colour is a packed ARGB int and is black unless given.
     */
    data class TimeNotation(
        val time: String,
        val timeDiff: String? = null,
        val timeZone: String? = null,
        @ColorInt val textColor: Int = Color.BLACK,
    )

    /**
     * Same colour rule as TimeNotation: black unless given.
     */
    data class Duration(
        val durationTime: String,
        val durationDiff: String? = null,
        val durationLabel: String? = null,
        @ColorInt val textColor: Int = Color.BLACK,
    )
}
