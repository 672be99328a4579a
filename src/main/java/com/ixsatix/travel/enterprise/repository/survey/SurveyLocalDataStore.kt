package com.ixsatix.travel.enterprise.repository.survey

import com.ixsatix.travel.enterprise.model.SurveyEnterpriseModel
import java.util.Optional
import ws.b
import ws.y_2

interface SurveyLocalDataStore {

    fun clear(): b

    fun getAll(): y_2<List<SurveyEnterpriseModel>>

    /**
     * A missing survey for this id pair comes back as an empty Optional.
     */
    fun getBy(surveyId: String, tripItemId: String): y_2<Optional<SurveyEnterpriseModel>>

    /**
     * Looks up by surveyId alone, independent of any trip item.
     */
    fun getTemplateBy(surveyId: String): y_2<Optional<SurveyEnterpriseModel>>

    fun save(surveys: List<SurveyEnterpriseModel>): b
}
