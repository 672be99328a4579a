/*
 * Whether MSAL sign-out succeeds or fails, both callbacks pass the activity to
 * MsalActivity.checkNetworkAndSignIn, so a sign-out error does not stop the flow here.
 */
package app.login.msal

import com.ixsatix.travel.mobileui.login.msal.MsalActivity
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.exception.MsalException

class SignOutListener(private val activity: MsalActivity) : ISingleAccountPublicClientApplication.SignOutCallback {
    override fun onSignOut() = MsalActivity.checkNetworkAndSignIn(activity)

    override fun onError(exception: MsalException) = MsalActivity.checkNetworkAndSignIn(activity)
}
