package timeline

/**
 * There is no presentation id, so every instance shares the same unique id.
 */
class TopDestinationCityViewModel : TimelineSliceViewModel() {
    // Both id parts are always null here, so the id is "nullnull".
    override fun getUniqueId() = (null as String?) + (null as String?)
    override fun getPresentationId() = null
    override fun getType() = TimelineSliceType.TopDestinationCityImage
}
