package timeline

/**
 * There is no presentation id, so every instance shares the same unique id.
 */
class TopDestinationCityViewModel : TimelineSliceViewModel() {
    // Both id parts are always null here, so the id is "nullnull".
    override val uniqueId: String get() = (null as String?) + (null as String?)
    override val presentationId: String? get() = null
    override val type: TimelineSliceType get() = TimelineSliceType.TopDestinationCityImage
}
