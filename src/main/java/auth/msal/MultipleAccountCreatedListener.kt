/*
 * Receives the outcome of building the multiple-account MSAL app. On success it stores the app on
 * the repository before running the pending action, which reads the app from that field. On
 * failure it clears the field, logs the exception and forwards it to the error handler.
 */
package auth.msal

import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import logging.Logger

class MultipleAccountCreatedListener(
    val repository: MsalAuthRepositoryImpl,
    val successCallback: () -> Unit,
    val errorCallback: (MsalException) -> Unit,
) : IPublicClientApplication.IMultipleAccountApplicationCreatedListener {

    override fun onCreated(application: IMultipleAccountPublicClientApplication) {
        repository.msalApp = application
        successCallback.invoke()
    }

    override fun onError(exception: MsalException) {
        repository.msalApp = null
        Logger.e(exception)
        errorCallback.invoke(exception)
    }
}
