/*
 * Implements the GDPR remote repository by handing deletion and data requests straight to the
 * roadmap service. Both return a Completable, so callers learn only of success or failure.
 */
package app.gdpr2

import com.ixsatix.travel.enterprise.repository.gdpr.GDPRRemoteRepository
import com.ixsatix.travel.remote.RoadmapService
import javax.inject.Inject
import io.reactivex.Completable

class RoadmapGdprRepository @Inject constructor(
    private val roadmapService: RoadmapService
) : GDPRRemoteRepository {

    override fun deleteGDPRData(): Completable {
        return roadmapService.forgetAboutMe()
    }

    override fun getGDPRData(): Completable {
        return roadmapService.getMyData()
    }
}
