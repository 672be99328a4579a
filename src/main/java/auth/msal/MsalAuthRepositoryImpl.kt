package auth.msal

import android.content.Context
import app.cards.MenuItemClickListener
import app.placemarkers.MsalAccountSubscriber
import com.ixsatix.travel.enterprise.repository.authentication.external.AuthorizationResult
import com.ixsatix.travel.enterprise.repository.authentication.external.msal.MSALAuthRepository
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import app.rx.operators.CompletableCreate
import javax.inject.Inject
import lt.SingleCreate
import ws.Completable
import ws.CompletableEmitter
import ws.Single
import ws.SingleEmitter

/**
 * Turns token refresh and revoke into Single and Completable sources over the multiple-account
 * MSAL app held in msalApp.
 */
class MsalAuthRepositoryImpl @Inject constructor(
    val context: Context
): MSALAuthRepository {

    /**
     * Set by MultipleAccountCreatedListener on creation and cleared on its error. The actions
     * below read it only when invoked.
     */
    var msalApp: IMultipleAccountPublicClientApplication? = null

    override fun performRefreshToken(accountId: String): Single<AuthorizationResult> {
        return SingleCreate<AuthorizationResult>(MsalAccountSubscriber(this, accountId))
    }

    override fun revokeToken(accountId: String): Completable {
        return CompletableCreate(MenuItemClickListener(this, accountId))
    }

    class RefreshTokenAction(
        val repository: MsalAuthRepositoryImpl,
        val accountId: String,
        val callback: SingleEmitter<AuthorizationResult>,
    ) : () -> Unit {
        override fun invoke() {
            // Looks the account up in the current app. AccountLookupCallback then succeeds or
            // fails the emitter.
            repository.msalApp?.let {
                val accountLookupCallback: IMultipleAccountPublicClientApplication.GetAccountCallback =
                    AccountLookupCallback(repository, callback)
                it.getAccount(accountId, accountLookupCallback)
            }
        }
    }

    class RefreshErrorHandler(
        val callback: SingleEmitter<AuthorizationResult>,
    ) : (MsalException) -> Unit {
        override fun invoke(ex: MsalException) {
            // Unlike the lookup callbacks, this passes the MsalException on unchanged rather than
            // rewrapping its message.
            callback.takeIf { !callback.isDisposed }?.onError(ex)
        }
    }

    class RevokeTokenAction(
        val repository: MsalAuthRepositoryImpl,
        val accountId: String,
        val callback: CompletableEmitter,
    ) : () -> Unit {
        override fun invoke() {
            // Removal goes through RevokeAccountCallback, which completes or fails the emitter.
            repository.msalApp?.let {
                val accountLookupCallback: IMultipleAccountPublicClientApplication.GetAccountCallback =
                    RevokeAccountCallback(repository, callback)
                it.getAccount(accountId, accountLookupCallback)
            }
        }
    }

    class RevokeErrorHandler(
        val callback: CompletableEmitter,
    ) : (MsalException) -> Unit {
        override fun invoke(ex: MsalException) {
            callback.takeIf { !callback.isDisposed }?.onError(ex)
        }
    }
}
