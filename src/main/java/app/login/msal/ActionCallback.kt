/*
 * Runs the given lambda when a message dialog is confirmed.
 */
package app.login.msal

import app.fragment.injection.MessageDialogFragment

internal class ActionCallback(private val action: () -> Unit) : MessageDialogFragment.MessageDialogCallbacks() {
    override fun onConfirm() = action()
}
