/*
 * Slice showing a time, an optional duration, a list of actions and an accessibility description.
 * Both secondary constructors pass hasCallToAction as true, and the shorter one also passes
 * duration as null. Companion factories build Duration values with black as the default text
 * colour.
 */
package timeline

import android.graphics.Color
import androidx.annotation.ColorInt
import app.ixrelix.IxreLixModel

data class TimelineSliceTimeViewModel(
    override val presentationId: String,
    override val analyticsModel: IxreLixModel,
    val time: TimeNotation?,
    val duration: Duration?,
    val hasCallToAction: Boolean = true,
    val actions: List<ActionViewModel>,
    val accessibleContentDescription: String
) : TimelineSliceViewModel() {

    /**
     * Id is presentationId followed by the Time type's text, so it differs from a survey slice id
     * built from the same presentationId.
     */
    override val uniqueId: String get() = presentationId + TimelineSliceType.Time
    override val type: TimelineSliceType get() = TimelineSliceType.Time

    /** With the call to action on. */
    constructor(
        presentationId: String,
        analyticsModel: IxreLixModel,
        time: TimeNotation?,
        duration: Duration?,
        actions: List<ActionViewModel>,
        accessibleContentDescription: String
    ) : this(presentationId, analyticsModel, time, duration, true, actions, accessibleContentDescription)

    /**
     * Takes no duration (passed on as null) and accepts only an ArrayList of actions.
     */
    constructor(
        presentationId: String,
        analyticsModel: IxreLixModel,
        time: TimeNotation?,
        actions: ArrayList<ActionViewModel>,
        accessibleContentDescription: String
    ) : this(presentationId, analyticsModel, time, null, true, actions, accessibleContentDescription)

    companion object {
        /** A [Duration]: its text, the change against the plan, the label under it, its colour. */
        fun Duration2(
            durationTime: String,
            durationDiff: String? = null,
            label: String? = null,
            @ColorInt color: Int = Color.BLACK
        ): Duration = Duration(durationTime, durationDiff, label, color)

        /** A [Duration] with its text and label only. */
        @JvmName("durationWithLabel")
        fun Duration2(duration: String, durationLabel: String?): Duration = Duration(duration, null, durationLabel)

        /** A [Duration] with its text and label (DurationItems' names). */
        fun Duration(duration: String, label: String?): Duration = Duration(durationTime = duration, durationLabel = label)
    }

    /**
     * Time text with an optional change against the plan and an optional time zone.
     */
    data class TimeNotation(
        val time: String,
        val timeDiff: String? = null,
        val timeZone: String? = null,
        @ColorInt val textColor: Int = Color.BLACK,
    )

    /**
     * Only the four-argument Duration2 factory can set a colour other than black.
     */
    data class Duration(
        val durationTime: String,
        val durationDiff: String? = null,
        val durationLabel: String? = null,
        @ColorInt val textColor: Int = Color.BLACK,
    )
}
