/*
 * Handles the result of creating the MSAL single-account application. On success it stores the
 * application on the activity and signs out first, which continues through SignOutListener. On
 * failure it dismisses the loading dialog and shows the generic SSO error.
 */
package app.login.msal

import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.login.msal.MsalActivity
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.exception.MsalException

internal class SingleAccountCreatedListener(private val activity: MsalActivity) : IPublicClientApplication.ISingleAccountApplicationCreatedListener {
    override fun onCreated(application: ISingleAccountPublicClientApplication) {
        // Stored before sign-out so that later callbacks can reach it through msalApplication.
        activity.msalApplication = application
        application.signOut(SignOutListener(activity))
    }

    override fun onError(exception: MsalException) {
        activity.dismissLoadingDialog()
        // Built but not handed to the dialog.
        ActionCallback { activity.recreate() }
        activity.errorDialog.showErrorMessage(activity, activity.getString(R.string.SSOErrorSingleSignOnFailed))
    }
}
