/*
 * Runs when logout's single-account MSAL client is created and signs the account out through
 * MsalSignOutCallback; a creation error skips sign-out.
 */
package app.storage

import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.exception.MsalException

class MsalSignOutListener : IPublicClientApplication.ISingleAccountApplicationCreatedListener {

    override fun onCreated(application: ISingleAccountPublicClientApplication) {
        application.signOut(MsalSignOutCallback())
    }

    override fun onError(exception: MsalException) {}
}
