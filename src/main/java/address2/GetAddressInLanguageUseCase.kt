/*
 * Asks the repository to format an address string in a given language and passes its String result
 * through unchanged, with address and language carried together in Params.
 */
package address2

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.SingleUseCase
import com.ixsatix.travel.enterprise.repository.address.AddressRepository
import javax.inject.Inject
import io.reactivex.Single

class GetAddressInLanguageUseCase @Inject constructor(
  private val addressRepository: AddressRepository,
  threadExecutor: ThreadExecutor,
  postExecutionThread: PostExecutionThread
) : SingleUseCase<String, GetAddressInLanguageUseCase.Params?>(threadExecutor, postExecutionThread) {

  override fun buildUseCaseSingle(
    params: Params?
  ): Single<String> {
    return when (params) {
      // Null params give a failed Single carrying IllegalArgumentException, and no repository call
      // is made.
      null -> Single.error(IllegalArgumentException("GetAddressInLanguage : null params"))
      else -> addressRepository.getFromAddressFormatted(params.address, params.language) as Single<String>
    }
  }

  data class Params(
    val address: String,
    val language: String
  )
}
