package app.cards

import auth.msal.MsalAuthRepositoryImpl
import auth.msal.MultipleAccountCreatedListener
import auth.msal.RevokeErrorHandler
import auth.msal.RevokeTokenAction
import com.emburse.allianz.travel.R
import com.microsoft.identity.client.PublicClientApplication
import completion.CompletionSource
import subscription.EmitterTask

/**
 * Revokes the token for accountId. It first creates the multiple-account client when the
 * repository has none.
 */
class RevokeAccountTask(private val repository: MsalAuthRepositoryImpl, private val accountId: String) : EmitterTask {
    override fun start(emitter: CompletionSource.Handle) {
        val revokeToken = RevokeTokenAction(repository, accountId, emitter)
        val onError = RevokeErrorHandler(emitter)
        if (repository.clientApplication != null) {
            revokeToken.invoke()
        } else {
            // The client application has to be created before the token can be revoked
            val listener = MultipleAccountCreatedListener(repository, revokeToken, onError)
            // Creation is asynchronous. revokeToken and onError both go to the listener and report
            // to the same emitter.
            PublicClientApplication.createMultipleAccountPublicClientApplication(repository.context, R.raw.emburse_msal_config, listener)
        }
    }
}
