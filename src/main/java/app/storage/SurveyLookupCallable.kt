/*
 * Returns the raw stored survey for surveyId and tripItemId, unmapped, as an Optional in an
 * already resolved Single; no match gives empty.
 */
package app.storage

import io.reactivex.Single
import app.data.StoredSurvey
import java.util.Optional
import java.util.concurrent.Callable

class SurveyLookupCallable(val store: SurveyLocalRepository, val surveyId: String, val tripItemId: String) : Callable<Single<Optional<StoredSurvey>>> {
    override fun call(): Single<Optional<StoredSurvey>> = store.database.run {
        Single.just(Optional.ofNullable(surveyDao().getSurvey(surveyId, tripItemId)))
    }
}
