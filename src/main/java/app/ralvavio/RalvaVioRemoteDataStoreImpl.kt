/*
 * Fetches a string id from RoadmapService and cleans it inside the Single chain. One leading and
 * one trailing double quote are stripped, each on its own. The cleaned value is then emitted or
 * turned into an error.
 */
package app.ralvavio

import com.ixsatix.travel.enterprise.repository.ralvavio.RalvaVioRemoteDataStore
import com.ixsatix.travel.remote.RoadmapService
import javax.inject.Inject
import io.reactivex.Single

class RalvaVioRemoteDataStoreImpl @Inject constructor(
        private val roadmapService: RoadmapService
) : RalvaVioRemoteDataStore {

    override fun get(): Single<String> {
        // Strips surrounding quotes from the returned id and rejects the empty guid
        return roadmapService.getRalvaVio().flatMap {
            val ralvaVio = it.let {
                if (it.startsWith("\"")) {
                    // Drops only the first character, so the raw value "abc" with its quotes
                    // becomes abc" here, and the next step trims the trailing quote.
                    it.substring(1, it.length)
                } else it
            }.let {
                if (it.endsWith("\"")) {
                    it.substring(0, it.length - 1)
                } else it
            }

            // The check runs after stripping, so a quoted all-zero value is rejected as well.
            if (ralvaVio == "00000000-0000-0000-0000-000000000000") {
                // Returning an error Single from flatMap makes subscribers get onError instead of
                // a value.
                Single.error<String>(Throwable("Empty guid"))
            } else {
                Single.just(ralvaVio)
            }
        }
    }
}
