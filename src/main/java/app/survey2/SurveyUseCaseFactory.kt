/*
 * Injectable bundle of the survey and id repositories plus app settings, shared by the survey
 * fallback functions that read its surveyRepository.
 */
package app.survey2

import com.ixsatix.travel.enterprise.repository.ids.IdRepository
import com.ixsatix.travel.enterprise.repository.survey.SurveyRepository
import javax.inject.Inject
import org.joda.time.DateTime
import settings2.AppSettings

class SurveyUseCaseFactory @Inject constructor(
    val surveyRepository: SurveyRepository,
    val idRepository: IdRepository,
    val resourcesProvider: AppSettings
) {
    /**
     * The fallbacks read only tripId, and tripEndDate is carried alongside it.
     */
    data class Params(
        val tripEndDate: DateTime,
        val tripId: String
    )
}
