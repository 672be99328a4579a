/*
 * Fetches app configuration from RoadmapService and maps the response into the enterprise model,
 * returned as an RxJava Single.
 */
package appconfig

import app.appconfig.AppConfigMapper
import com.ixsatix.travel.enterprise.model.AppConfigEnterpriseModel
import com.ixsatix.travel.enterprise.repository.appconfig.AppConfigRemoteDataStore
import com.ixsatix.travel.remote.RoadmapService
import javax.inject.Inject
import io.reactivex.Single

class AppConfigRemoteDataStoreImpl @Inject constructor(
    val roadmapService: RoadmapService,
    val mapper: AppConfigMapper
) : AppConfigRemoteDataStore {

    override fun get(): Single<AppConfigEnterpriseModel?> {
        // The explicit nullable type argument makes the mapped Single match the interface's
        // nullable return type.
        return roadmapService.getAppConfiguration().map<AppConfigEnterpriseModel?> { result -> mapper.map(result) }
    }
}
