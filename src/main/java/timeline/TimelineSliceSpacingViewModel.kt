/*
 * Spacing slice with no content; its uniqueId is presentationId with the Spacing type's text
 * appended.
 */
package timeline

data class TimelineSliceSpacingViewModel(
    override val presentationId: String,
) : TimelineSliceViewModel() {
    override val uniqueId: String get() = presentationId + TimelineSliceType.Spacing
    override val type: TimelineSliceType get() = TimelineSliceType.Spacing
}
