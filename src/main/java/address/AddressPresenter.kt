package address

import address.ui.AddressDialogFragment
import address2.GetAddressInLanguageUseCase
import javax.inject.Inject

class AddressPresenter @Inject constructor(
  addressView: AddressDialogFragment,
  private val getAddressInLanguageUseCase: GetAddressInLanguageUseCase
) : AddressPresenterContract {
  lateinit var address: String
  /**
   * Holds the dialog as its provider type; AddressSuccessObserver casts it back to
   * AddressDialogFragment.
   */
  val addressView: AddressPresenterProvider = addressView

  /** The dialog this presenter serves (the listeners' name for [addressView]). */
  val view: AddressPresenterProvider get() = addressView

  /** The lookup of the address in another language. */
  val getAddressInLanguage: GetAddressInLanguageUseCase get() = getAddressInLanguageUseCase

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
