package app.storage

import app.data.StoredSurvey
import java.util.Optional
import java.util.concurrent.Callable
import reactivex.Single

class SurveyLookupCallable(private val store: SurveyLocalRepository, private val surveyId: String, private val tripItemId: String) : Callable<Single<Optional<StoredSurvey>>> {
    override fun call(): Single<Optional<StoredSurvey>> = store.database.run {
        // When no survey matches both ids, the result is an empty Optional instead of an error.
        Single.just(Optional.ofNullable(surveyDao().getBy(surveyId, tripItemId)))
    }
}
