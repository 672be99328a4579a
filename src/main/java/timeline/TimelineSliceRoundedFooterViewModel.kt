/*
 * Marks a rounded footer slice that carries only a presentationId and no analytics model.
 */
package timeline

data class TimelineSliceRoundedFooterViewModel(
    override val presentationId: String
) : TimelineSliceViewModel(false) {
    override val uniqueId: String get() = presentationId + type
    override val type get() = TimelineSliceType.RoundedFooter
}
