/*
 * Revokes the token of one account as an Rx Completable source and reports the outcome through the
 * emitter. If the repository already holds a client application, the revoke runs at once.
 * Otherwise one is created from the raw config, and the revoke action and error handler go to the
 * creation listener.
 */
package app.cards

import auth.msal.MsalAuthRepositoryImpl
import auth.msal.MultipleAccountCreatedListener
import auth.msal.MsalAuthRepositoryImpl.RevokeErrorHandler
import auth.msal.MsalAuthRepositoryImpl.RevokeTokenAction
import com.emburse.allianz.travel.R
import com.microsoft.identity.client.PublicClientApplication
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

class RevokeAccountTask(private val repository: MsalAuthRepositoryImpl, private val accountId: String) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        val revokeToken = RevokeTokenAction(repository, accountId, emitter)
        val onError = RevokeErrorHandler(emitter)
        if (repository.msalApp != null) {
            revokeToken.invoke()
        } else {
            // The client application has to be created before the token can be revoked
            val listener = MultipleAccountCreatedListener(repository, revokeToken, onError)
            PublicClientApplication.createMultipleAccountPublicClientApplication(repository.context, R.raw.emburse_msal_config, listener)
        }
    }
}
