package com.ixsatix.travel.enterprise.repository.survey

import com.ixsatix.travel.enterprise.model.SurveyEnterpriseModel
import com.ixsatix.travel.enterprise.model.SurveyQuestionAnswerEnterpriseModel
import java.util.Optional
import ws.b
import ws.y_2

/**
 * In SurveyRepositoryImpl, LastKnown methods read local storage and Latest methods fetch remotely;
 * postAnswers is remote only, while clear and save touch only local data.
 */
interface SurveyRepository {

    fun clear(): b

    fun getLastKnown(): y_2<List<SurveyEnterpriseModel>>

    fun getLastKnownBy(surveyId: String, tripItemId: String): y_2<Optional<SurveyEnterpriseModel>>

    fun getLastKnownTemplateBy(surveyId: String): y_2<Optional<SurveyEnterpriseModel>>

    fun getLatest(): y_2<List<SurveyEnterpriseModel>>

    fun getLatestBy(surveyId: String, tripItemId: String): y_2<SurveyEnterpriseModel>

    fun postAnswers(
        surveyId: String,
        tripItemId: String?,
        itemId: String,
        answers: List<SurveyQuestionAnswerEnterpriseModel>
    ): b

    fun save(surveys: List<SurveyEnterpriseModel>): b
}
