package com.ixsatix.travel.enterprise.repository.survey

import com.ixsatix.travel.enterprise.model.SurveyEnterpriseModel
import com.ixsatix.travel.enterprise.model.SurveyQuestionAnswerEnterpriseModel
import java.util.Optional
import javax.inject.Inject
import ws.b
import ws.y_2

/**
 * Pure pass-through: Latest results are never saved automatically, so getLastKnown keeps returning
 * old data until save is called with them.
 */
class SurveyRepositoryImpl @Inject constructor(
    private val remoteDataStore: SurveyRemoteDataStore,
    private val localDataStore: SurveyLocalDataStore
) : SurveyRepository {

    /**
     * Empties local surveys only; anything already posted remotely is unaffected.
     */
    override fun clear() = localDataStore.clear()

    override fun getLastKnown(): y_2<List<SurveyEnterpriseModel>> = localDataStore.getAll()

    override fun getLastKnownBy(
        surveyId: String,
        tripItemId: String
    ): y_2<Optional<SurveyEnterpriseModel>> = localDataStore.getBy(surveyId, tripItemId)

    override fun getLastKnownTemplateBy(surveyId: String): y_2<Optional<SurveyEnterpriseModel>> =
        localDataStore.getTemplateBy(surveyId)

    override fun getLatest(): y_2<List<SurveyEnterpriseModel>> = remoteDataStore.getQuestions()

    override fun getLatestBy(surveyId: String, tripItemId: String): y_2<SurveyEnterpriseModel> =
        remoteDataStore.getQuestionsBy(surveyId, tripItemId)

    override fun postAnswers(
        surveyId: String,
        tripItemId: String?,
        itemId: String,
        answers: List<SurveyQuestionAnswerEnterpriseModel>
    ): b = remoteDataStore.postAnswers(surveyId, tripItemId, itemId, answers)

    /**
     * save is the only path that fills local storage; postAnswers does not record answers locally.
     */
    override fun save(surveys: List<SurveyEnterpriseModel>): b = localDataStore.save(surveys)
}
