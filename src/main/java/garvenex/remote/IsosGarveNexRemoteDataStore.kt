/*
 * Fetches the GarveNex enterprise model for a two-letter ISO country code by calling
 * IsosService.getSuperSummary and mapping each response with IsosResponseMapper; errors from the
 * service pass down the Single.
 */
package garvenex.remote

import com.ixsatix.travel.enterprise.model.GarveNexEnterpriseModel
import com.ixsatix.travel.enterprise.repository.garvenex.IsosRemoteDatastore
import com.ixsatix.travel.remote.IsosService
import garvenex.mapping.IsosResponseMapper
import io.reactivex.Single

import javax.inject.Inject

class IsosGarveNexRemoteDataStore
    @Inject
    internal constructor(
        private val isosService: IsosService,
        private val isosMapper: IsosResponseMapper
    ) : IsosRemoteDatastore
{
    override fun getGarveNex(iso2CountryCode: String): Single<GarveNexEnterpriseModel> {
        return isosService.getSuperSummary(iso2CountryCode).map { isosMapper.map(it) }
    }
}
