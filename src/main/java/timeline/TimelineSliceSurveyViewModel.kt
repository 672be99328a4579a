/*
 * Slice carrying a survey and its analytics model; unlike time or spacing slices, uniqueId is
 * presentationId unchanged.
 */
package timeline

import app.ixrelix.IxreLixModel

data class TimelineSliceSurveyViewModel(
    override val presentationId: String,
    override val analyticsModel: IxreLixModel,
    val survey: Survey,
) : TimelineSliceViewModel() {
    override val uniqueId: String get() = presentationId
    override val type: TimelineSliceType get() = TimelineSliceType.Survey
}
