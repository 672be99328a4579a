/*
 * Local store contract for surveys; because an RxJava Single cannot emit null, the single-survey
 * lookups express absence as an empty java.util.Optional.
 */
package com.ixsatix.travel.enterprise.repository.survey

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.SurveyEnterpriseModel
import java.util.Optional

interface SurveyLocalDataStore {

    fun clear(): Completable

    fun getAll(): Single<List<SurveyEnterpriseModel>>

    fun getBy(surveyId: String, tripItemId: String): Single<Optional<SurveyEnterpriseModel>>

    /**
     * Looks up by surveyId alone, unlike getBy, which also needs a tripItemId.
     */
    fun getTemplateBy(surveyId: String): Single<Optional<SurveyEnterpriseModel>>

    fun save(surveys: List<SurveyEnterpriseModel>): Completable
}
