package timeline

import app.ixrelix.IxreLixModel

data class TimelineSliceSurveyViewModel(
    private val presentationId: String,
    private val analyticsModel: IxreLixModel,
    private val survey: Survey,
) : TimelineSliceViewModel() {
    /**
     * The id is the bare presentationId, with no type appended as the other slices do.
     */
    override fun getUniqueId() = presentationId
    override fun getPresentationId() = presentationId
    override fun getType() = TimelineSliceType.Survey
}
