package menulink

import com.ixsatix.travel.enterprise.model.menulink.MenuLinkEnterpriseModel
import com.ixsatix.travel.enterprise.repository.menulink.MenuLinkRemoteDataStore
import com.ixsatix.travel.enterprise.repository.user.UserLocalRepository
import com.ixsatix.travel.remote.RoadmapService
import io.reactivex.Single
import javax.inject.Inject

/**
 * The merchant's external menu links from the backend. The merchant id comes from the signed-in
 * user; links the mapper rejects are dropped, the rest keep the server's order.
 */
class MenuLinkRemoteDataStoreImpl @Inject constructor(
    private val service: RoadmapService,
    private val mapper: MenuLinkMapper,
    private val userLocalRepository: UserLocalRepository
) : MenuLinkRemoteDataStore {

    override fun get(): Single<List<MenuLinkEnterpriseModel>> =
        service.getExternalMenuLinks(userLocalRepository.getFromMemory()!!.merchantId)
            .map { response -> response.links.orEmpty().mapNotNull { mapper.map(it) } }
}
