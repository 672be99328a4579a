package com.ixsatix.travel.enterprise.repository.survey

import com.ixsatix.travel.enterprise.model.SurveyEnterpriseModel
import com.ixsatix.travel.enterprise.model.SurveyQuestionAnswerEnterpriseModel
import ws.b
import ws.y_2

interface SurveyRemoteDataStore {

    fun getQuestions(): y_2<List<SurveyEnterpriseModel>>

    /**
     * Returns the survey itself, not an Optional as the local getBy does.
     */
    fun getQuestionsBy(surveyId: String, tripItemId: String): y_2<SurveyEnterpriseModel>

    /**
     * tripItemId may be null, so answers can be posted without a trip item; itemId is always
     * required.
     */
    fun postAnswers(
        surveyId: String,
        tripItemId: String?,
        itemId: String,
        answers: List<SurveyQuestionAnswerEnterpriseModel>
    ): b
}
