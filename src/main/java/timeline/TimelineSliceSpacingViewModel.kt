package timeline

data class TimelineSliceSpacingViewModel(
    private val presentationId: String,
) : TimelineSliceViewModel() {
    /**
     * Appending the type keeps this id apart from other slice kinds that share the presentationId.
     */
    override fun getUniqueId() = presentationId + TimelineSliceType.Spacing
    override fun getPresentationId() = presentationId
    override fun getType() = TimelineSliceType.Spacing
}
