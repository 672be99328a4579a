/*
 * Dismisses the given address dialog, with state loss allowed, when the message dialog is
 * confirmed.
 */
package address.ui

import app.fragment.injection.MessageDialogFragment

class DismissOnErrorCallback(private val dialog: AddressDialogFragment) :
    MessageDialogFragment.MessageDialogCallbacks() {
    override fun onConfirm() {
        dialog.dismissAllowingStateLoss()
    }
}
