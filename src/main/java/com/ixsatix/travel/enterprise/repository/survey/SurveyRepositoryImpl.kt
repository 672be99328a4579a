/*
 * Routes survey calls by prefix: clear, save and every getLastKnown method go to
 * SurveyLocalDataStore, while getLatest, getLatestBy and postAnswers go to SurveyRemoteDataStore.
 * No call crosses between stores, so remote results reach the local store only if a caller passes
 * them to save. Each Single or Completable is returned unchanged, so errors pass straight to the
 * subscriber.
 */
package com.ixsatix.travel.enterprise.repository.survey

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.SurveyEnterpriseModel
import com.ixsatix.travel.enterprise.model.SurveyQuestionAnswerEnterpriseModel
import java.util.Optional
import javax.inject.Inject

class SurveyRepositoryImpl @Inject constructor(
    private val remoteDataStore: SurveyRemoteDataStore,
    private val localDataStore: SurveyLocalDataStore
) : SurveyRepository {

    override fun clear() = localDataStore.clear()

    override fun getLastKnown(): Single<List<SurveyEnterpriseModel>> = localDataStore.getAll()

    override fun getLastKnownBy(
        surveyId: String,
        tripItemId: String
    ): Single<Optional<SurveyEnterpriseModel>> = localDataStore.getBy(surveyId, tripItemId)

    override fun getLastKnownTemplateBy(surveyId: String): Single<Optional<SurveyEnterpriseModel>> =
        localDataStore.getTemplateBy(surveyId)

    override fun getLatest(): Single<List<SurveyEnterpriseModel>> = remoteDataStore.getQuestions()

    /**
     * Unlike getLastKnownBy there is no Optional wrapper, so this Single cannot signal absence
     * with an empty value.
     */
    override fun getLatestBy(surveyId: String, tripItemId: String): Single<SurveyEnterpriseModel> =
        remoteDataStore.getQuestionsBy(surveyId, tripItemId)

    /**
     * tripItemId stays nullable all the way to the remote store, and nothing is saved locally
     * after posting.
     */
    override fun postAnswers(
        surveyId: String,
        tripItemId: String?,
        itemId: String,
        answers: List<SurveyQuestionAnswerEnterpriseModel>
    ): Completable = remoteDataStore.postAnswers(surveyId, tripItemId, itemId, answers)

    override fun save(surveys: List<SurveyEnterpriseModel>): Completable = localDataStore.save(surveys)
}
