/*
 * Receives the MSAL multiple-account client created in ManageCalendarsFragment.onViewCreated and
 * stores it on the fragment, where authorizeAccount needs it to request a token.
 */
package calendar.account

import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.exception.MsalException

class MultipleAccountCreatedListener(
    private val fragment: ManageCalendarsFragment
) : IPublicClientApplication.IMultipleAccountApplicationCreatedListener {
    override fun onCreated(application: IMultipleAccountPublicClientApplication) {
        fragment.msalApplication = application
    }

    override fun onError(exception: MsalException) {
    }
}
