package app.storage

import address2.SwitchMapper
import api.mappers.ModelMapper
import app.data.StoredSurvey
import app.notifications.EnterpriseSyncTask
import app.rx.operators.CompletableFromCallable
import app.timeline.TimelineTaskCallable
import com.ixsatix.travel.enterprise.model.SurveyEnterpriseModel
import com.ixsatix.travel.enterprise.repository.survey.SurveyLocalDataStore
import com.ixsatix.travel.storage.db.survey.SurveyDatabase
import com.ixsatix.travel.storage.mapper.SurveyMapper
import java.util.Optional
import java.util.concurrent.Callable
import javax.inject.Inject
import optionals.OptionalMapper
import reactivex.Completable
import reactivex.Single
import singles.MappedObservable
import singles.SingleFromCallable

class SurveyLocalRepository @Inject constructor(
    val database: SurveyDatabase,
    private val mapper: SurveyMapper
) : SurveyLocalDataStore {

    override fun clear(): Completable {
        // The delete runs inside the callable, so it happens only on subscription.
        return CompletableFromCallable(Callable { database.surveyDao().deleteAll() })
    }

    override fun getAll(): Single<List<SurveyEnterpriseModel>> {
        val callable = StorageCallable(this, 2)
        val single = SingleFromCallable(callable)

        // Stored surveys that the mapper turns into null are dropped from the list.
        return MappedObservable(
                single,
                SwitchMapper({ storedSurveys: List<StoredSurvey> ->
                    storedSurveys.mapNotNull { mapper.toEnterprise(it) }
                }, 19)
        )
    }

    /**
     * The result is empty when no survey matches both surveyId and tripItemId.
     */
    override fun getBy(surveyId: String, tripItemId: String): Single<Optional<SurveyEnterpriseModel>> {
        val callable = SurveyLookupCallable(this, surveyId, tripItemId)
        val single = SingleFromCallable(callable)
        return MappedObservable(
                single,
                OptionalMapper({ optionalSurvey: Optional<StoredSurvey> ->
                    if (optionalSurvey.isPresent) {
                        // ofNullable turns a null from the mapper into an empty Optional instead
                        // of throwing.
                        Optional.ofNullable(mapper.toEnterprise(optionalSurvey.get()))
                    } else {
                        Optional.empty()
                    }
                }, 20)
        )
    }

    override fun getTemplateBy(surveyId: String): Single<Optional<SurveyEnterpriseModel>> {
        // Template lookup is keyed by survey id alone, with no trip item id.
        val callable = TimelineTaskCallable(3, this, surveyId)
        val single = SingleFromCallable(callable)
        return MappedObservable(
                single,
                ModelMapper({ optionalSurvey: Optional<StoredSurvey> ->
                    if (optionalSurvey.isPresent) {
                        // As in getBy, a null from the mapper becomes an empty Optional.
                        Optional.ofNullable(mapper.toEnterprise(optionalSurvey.get()))
                    } else {
                        Optional.empty()
                    }
                }, 19)
        )
    }

    override fun save(surveys: List<SurveyEnterpriseModel>): Completable {
        return CompletableFromCallable(EnterpriseSyncTask(3, surveys, this))
    }
}
