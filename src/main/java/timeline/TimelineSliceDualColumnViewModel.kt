/*
 * Describes a two-column timeline slice with optional left and right content, an optional bottom
 * row of labelled values, and a spoken description. The companion invoke lets callers pass that
 * description as accessibilityText. It forwards every other argument unchanged to the primary
 * constructor.
 */
package timeline

import app.ixrelix.IxreLixModel

data class TimelineSliceDualColumnViewModel(
    override val presentationId: String,
    override val analyticsModel: IxreLixModel,
    val columnSliceType: TimelineCardType,
    val leftContent: String? = null,
    val rightContent: String? = null,
    val bottomRow: BottomRow? = null,
    val accessibleContentDescription: String
) : BaseSliceViewModel() {

    /**
     * Includes the card type, so two dual-column slices with the same presentation id still get
     * distinct ids when their card types differ.
     */
    override val uniqueId: String
        get() = "$presentationId$type$columnSliceType"

    override val type: TimelineSliceType
        get() = TimelineSliceType.DualColumn

    companion object {
        /** The same slice, with its spoken description named accessibilityText. */
        operator fun invoke(
            presentationId: String,
            analyticsModel: IxreLixModel,
            columnSliceType: TimelineCardType,
            leftContent: String? = null,
            rightContent: String? = null,
            bottomRow: BottomRow? = null,
            accessibilityText: String
        ) = TimelineSliceDualColumnViewModel(presentationId, analyticsModel, columnSliceType, leftContent, rightContent, bottomRow, accessibleContentDescription = accessibilityText)
    }

    /**
     * Each side needs a label and a first line, while the second lines default to null.
     */
    data class BottomRow(
        val leftLabel: String,
        val rightLabel: String,
        val leftContentFirstLine: CharSequence,
        val rightContentFirstLine: CharSequence,
        val leftContentSecondLine: CharSequence? = null,
        val rightContentSecondLine: CharSequence? = null,
    )
}
