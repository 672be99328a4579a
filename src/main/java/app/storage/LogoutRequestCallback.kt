/*
 * Ends the logout token revocation: success and error both clear the session client, an error
 * being logged first, so a failed revocation still ends the local session.
 */
package app.storage

import com.okta.oidc.RequestCallback
import com.okta.oidc.util.AuthorizationException
import logging.Logger

class LogoutRequestCallback(val receiver: LocalDataStoreImpl) : RequestCallback<Boolean, AuthorizationException> {
    override fun onSuccess(result: Boolean) {
        receiver.webAuthClient.getSessionClient().clear()
    }

    override fun onError(error: String?, exception: AuthorizationException?) {
        Logger.error(exception, error)
        receiver.webAuthClient.getSessionClient().clear()
    }
}
