/*
 * Repository contract that offers reads in two forms: lastKnown methods, served by the local store
 * and using Optional for single lookups, and latest methods, served remotely without Optional.
 */
package com.ixsatix.travel.enterprise.repository.survey

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.SurveyEnterpriseModel
import com.ixsatix.travel.enterprise.model.SurveyQuestionAnswerEnterpriseModel
import java.util.Optional

interface SurveyRepository {

    fun clear(): Completable

    fun getLastKnown(): Single<List<SurveyEnterpriseModel>>

    fun getLastKnownBy(surveyId: String, tripItemId: String): Single<Optional<SurveyEnterpriseModel>>

    /**
     * Looks up by surveyId only, with no trip item id, unlike getLastKnownBy.
     */
    fun getLastKnownTemplateBy(surveyId: String): Single<Optional<SurveyEnterpriseModel>>

    fun getLatest(): Single<List<SurveyEnterpriseModel>>

    fun getLatestBy(surveyId: String, tripItemId: String): Single<SurveyEnterpriseModel>

    fun postAnswers(
        surveyId: String,
        tripItemId: String?,
        itemId: String,
        answers: List<SurveyQuestionAnswerEnterpriseModel>
    ): Completable

    /**
     * Stores the given surveys locally; together with clear, this is the only way this contract
     * changes what the lastKnown reads return.
     */
    fun save(surveys: List<SurveyEnterpriseModel>): Completable
}
