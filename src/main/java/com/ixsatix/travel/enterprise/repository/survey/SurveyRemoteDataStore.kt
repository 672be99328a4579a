/*
 * Remote source for survey questions, either all of them or one by survey and trip item id, and
 * for posting answers.
 */
package com.ixsatix.travel.enterprise.repository.survey

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.SurveyEnterpriseModel
import com.ixsatix.travel.enterprise.model.SurveyQuestionAnswerEnterpriseModel

interface SurveyRemoteDataStore {

    fun getQuestions(): Single<List<SurveyEnterpriseModel>>

    fun getQuestionsBy(surveyId: String, tripItemId: String): Single<SurveyEnterpriseModel>

    /**
     * tripItemId may be null when posting, though getQuestionsBy requires one when reading.
     */
    fun postAnswers(
        surveyId: String,
        tripItemId: String?,
        itemId: String,
        answers: List<SurveyQuestionAnswerEnterpriseModel>
    ): Completable
}
