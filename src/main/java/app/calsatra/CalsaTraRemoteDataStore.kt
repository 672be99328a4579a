/*
 * Fetches the about text from the remote roadmap service for the in-memory user's merchant in the
 * injected locale, and emits only its text field.
 */
package app.calsatra

import com.ixsatix.travel.enterprise.repository.about.CalsaTraDataStore
import com.ixsatix.travel.enterprise.repository.user.UserLocalRepository
import com.ixsatix.travel.remote.RoadmapService
import javax.inject.Inject
import io.reactivex.Single

class CalsaTraRemoteDataStore @Inject constructor(
        val service: RoadmapService,
        val userLocalRepository: UserLocalRepository,
        val locale: String
) : CalsaTraDataStore {

    override fun getText(): Single<String> {
        // Requires a user in memory: if getFromMemory returns null, the !! throws before any
        // request is made.
        val merchantId = userLocalRepository.getFromMemory()!!.merchantId

        return service.getAbout(merchantId, locale).map { it.text }
    }
}
