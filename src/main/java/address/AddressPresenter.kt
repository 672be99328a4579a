package address

import address.ui.AddressDialogFragment
import address2.GetAddressInLanguageUseCase
import javax.inject.Inject

class AddressPresenter @Inject constructor(
  addressView: AddressDialogFragment,
  private val getAddressInLanguageUseCase: GetAddressInLanguageUseCase
) : AddressPresenterContract {
  private var address: String? = null
  /**
   * Holds the dialog as its provider type; AddressSuccessObserver casts it back to
   * AddressDialogFragment.
   */
  val addressView: AddressPresenterProvider = addressView

  /**
   * Disposing the use case on stop releases its pending work.
   */
  override fun stop() {
    getAddressInLanguageUseCase.dispose()
  }

  override fun start() {
    throw NullPointerException()
  }
}
