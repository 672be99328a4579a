/*
 * Looks up the address for a coordinate: the app-level coordinate is mapped to the enterprise
 * model and passed to the repository's reverse lookup, and each emitted enterprise address is
 * mapped back to Address2.
 */
package address2

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.mapper2.AddressMapper
import app.mapper2.CoordinateMapper
import app.model.Address2
import app.model.CoordinateApplicationModel
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.repository.address.AddressRepository
import javax.inject.Inject
import com.ixsatix.travel.enterprise.model.AddressEnterpriseModel
import io.reactivex.Single

class GetAddressFromCoordinateUseCase @Inject constructor(
  private val addressRepository: AddressRepository,
  private val coordinateMapper: CoordinateMapper,
  private val addressMapper: AddressMapper,
  threadExecutor: ThreadExecutor,
  postExecutionThread: PostExecutionThread
) : SingleUseCase<Address2, CoordinateApplicationModel>(threadExecutor, postExecutionThread) {

  override fun buildUseCaseSingle(params: CoordinateApplicationModel?): Single<Address2> {
    return when (params) {
      // A missing coordinate yields a failed Single rather than a thrown exception, so the error
      // reaches subscribers instead of the caller.
      null -> Single.error(IllegalArgumentException("GetAddressFromCoordinateUseCase : null params"))
      else -> (addressRepository.getFromLocation(coordinateMapper.toEnterpriseModel(params)) as Single<AddressEnterpriseModel>)
          .map(addressMapper::toAppModel)
    }
  }
}
