/*
 * Geocodes a location string through the repository, then splits the enterprise result into its
 * coordinate and address, maps each with its own mapper and joins them into one
 * GeocodeAddressApplicationModel.
 */
package address2

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.mapper2.AddressMapper
import app.mapper2.CoordinateMapper
import app.model.GeocodeAddressApplicationModel
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.repository.address.AddressRepository
import javax.inject.Inject
import com.ixsatix.travel.enterprise.model.GeocodeAddressEnterpriseModel
import io.reactivex.Single

class GetGeocodeLocationUseCase @Inject constructor(
  private val addressRepository: AddressRepository,
  private val coordinateMapper: CoordinateMapper,
  private val addressMapper: AddressMapper,
  threadExecutor: ThreadExecutor,
  postExecutionThread: PostExecutionThread
) : SingleUseCase<GeocodeAddressApplicationModel, GetGeocodeLocationUseCase.Params?>(threadExecutor, postExecutionThread) {

  override fun buildUseCaseSingle(
    params: Params?
  ): Single<GeocodeAddressApplicationModel> {
    return when (params) {
      // Without params there is no location to send, so the Single fails with
      // IllegalArgumentException before the repository is touched.
      null -> Single.error(IllegalArgumentException("GetGeocodeLocationUseCase : null params"))
      else -> (addressRepository.getGeocodeFromLocation(params.location) as Single<GeocodeAddressEnterpriseModel>).map {
        // The two mappings are independent of each other, and if either mapper throws, map turns
        // that into an error of the returned Single.
        val coordinateApplicationModel = coordinateMapper.toAppModel(it.coordinate)
        val addressApplicationModel = addressMapper.toAppModel(it.address)
        GeocodeAddressApplicationModel(coordinateApplicationModel, addressApplicationModel)
      }
    }
  }

  data class Params(val location: String)
}
