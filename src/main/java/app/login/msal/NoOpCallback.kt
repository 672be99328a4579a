/*
 * A dialog callback that overrides nothing, so only the base class behaviour applies.
 */
package app.login.msal

import app.fragment.injection.MessageDialogFragment

class NoOpCallback : MessageDialogFragment.MessageDialogCallbacks() {
}
