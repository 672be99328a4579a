/*
 * Confirming the dialog recreates the given MsalActivity, which rebuilds it through the Android
 * activity lifecycle.
 */
package app.login.msal

import app.fragment.injection.MessageDialogFragment
import com.ixsatix.travel.mobileui.login.msal.MsalActivity

internal class RecreateCallback(private val activity: MsalActivity) : MessageDialogFragment.MessageDialogCallbacks() {
    override fun onConfirm() = activity.recreate()
}
