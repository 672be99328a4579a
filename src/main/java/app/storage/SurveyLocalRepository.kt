/*
 * Stores surveys in the SurveyDatabase and maps rows to and from enterprise models with
 * SurveyMapper. Every method defers its DAO work until subscription; lookups return an Optional
 * instead of failing when nothing is found.
 */
package app.storage

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.SurveyEnterpriseModel
import com.ixsatix.travel.enterprise.repository.survey.SurveyLocalDataStore
import com.ixsatix.travel.storage.db.survey.SurveyDatabase
import com.ixsatix.travel.storage.mapper.SurveyMapper
import java.util.Optional
import javax.inject.Inject

class SurveyLocalRepository @Inject constructor(
    val database: SurveyDatabase,
    val mapper: SurveyMapper
) : SurveyLocalDataStore {

    override fun clear(): Completable {
        return Completable.fromAction { database.surveyDao().deleteAllSurveys() }
    }

    override fun getAll(): Single<List<SurveyEnterpriseModel>> =
        Single.fromCallable { database.surveyDao().allSurveys }
            .map { storedSurveys -> storedSurveys.mapNotNull { mapper.toEnterprise(it) } }

    /**
     * The result is empty when no survey matches both surveyId and tripItemId, or the mapper gives
     * null.
     */
    override fun getBy(surveyId: String, tripItemId: String): Single<Optional<SurveyEnterpriseModel>> =
        Single.fromCallable {
            Optional.ofNullable(database.surveyDao().getSurvey(surveyId, tripItemId)?.let { mapper.toEnterprise(it) })
        }

    /**
     * Looks up by surveyId alone, unlike getBy, which also needs the trip item; empty when no
     * survey has that id or mapping gives null.
     */
    override fun getTemplateBy(surveyId: String): Single<Optional<SurveyEnterpriseModel>> =
        Single.fromCallable {
            Optional.ofNullable(database.surveyDao().getSurveyById(surveyId)?.let { mapper.toEnterprise(it) })
        }

    /**
     * Inserts without clearing first, so surveys already stored stay unless the DAO's insert
     * replaces them.
     */
    override fun save(surveys: List<SurveyEnterpriseModel>): Completable =
        Completable.fromAction { database.surveyDao().insertSurveys(ArrayList(surveys.map { mapper.toStorage(it) })) }
}
