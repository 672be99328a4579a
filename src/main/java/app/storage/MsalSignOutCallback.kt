/*
 * Final step of the MSAL sign-out; both success and error are accepted with no further action.
 */
package app.storage

import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.exception.MsalException

class MsalSignOutCallback : ISingleAccountPublicClientApplication.SignOutCallback {

    override fun onSignOut() {}

    override fun onError(exception: MsalException) {}
}
