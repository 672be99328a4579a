/*
 * Handles the single result of an address lookup. On success it casts the presenter's view to the
 * dialog and writes the string into its address text view. On error it only logs.
 */
package address

import address.ui.AddressDialogFragment
import address.ui.addressTextView
import logging.Logger
import io.reactivex.observers.DisposableSingleObserver

class AddressSuccessObserver(private val presenter: AddressPresenter) : DisposableSingleObserver<String>() {
  override fun onSuccess(address: String) {
    (presenter.addressView as AddressDialogFragment).let { view ->
      view.binding.addressTextView.text = address
    }
  }

  override fun onError(e: Throwable) {
    Logger.logError(e)
  }
}
