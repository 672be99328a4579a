/*
 * A full-width section header showing text. index is declared in the class body, so it is left out
 * of data-class equality and copy.
 */
package timeline

data class TimelineSliceSectionHeaderViewModel(
        override val presentationId: String,
        val text: CharSequence
) : TimelineSliceViewModel(false) {
    override val uniqueId get() = presentationId + type
    override val type: TimelineSliceType
        get() = TimelineSliceType.SectionHeader
    var index: Int = 0
    override val isFullWidth: Boolean
        get() = true
}
