/*
 * Exposes MSAL token refresh and account removal as RxJava Single and Completable streams. Each
 * create block runs on subscription and hands an action plus an error handler to runWithApp. That
 * method relies on the shared msalApp field: the first call builds the app through
 * MultipleAccountCreatedListener, and later calls reuse it. The refresh action looks the account
 * up with AccountLookupCallback and the revoke action with RevokeAccountCallback, and those
 * callbacks finish the emitter.
 */
package auth.msal

import android.content.Context
import com.emburse.allianz.travel.R
import com.ixsatix.travel.enterprise.repository.authentication.external.AuthorizationResult
import com.ixsatix.travel.enterprise.repository.authentication.external.msal.MSALAuthRepository
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Single
import io.reactivex.SingleEmitter
import javax.inject.Inject

class MsalAuthRepositoryImpl @Inject constructor(
    val context: Context
): MSALAuthRepository {

    /**
     * This field stays null until the creation listener stores the built application. It is set
     * back to null when creation fails, so the next call tries to build it again.
     */
    var msalApp: IMultipleAccountPublicClientApplication? = null

    override fun performRefreshToken(accountId: String): Single<AuthorizationResult> {
        // Nothing runs until subscription, and each subscription gets its own emitter, which is
        // shared by the action and its error handler.
        return Single.create { emitter -> runWithApp(RefreshTokenAction(this, accountId, emitter), RefreshErrorHandler(emitter)) }
    }

    override fun revokeToken(accountId: String): Completable {
        return Completable.create { emitter -> runWithApp(RevokeTokenAction(this, accountId, emitter), RevokeErrorHandler(emitter)) }
    }

    /**
     * Without an MSAL app, a multiple-account app is built from the raw config first and the action
     * runs once it is created; otherwise the action runs at once.
     */
    private fun runWithApp(action: () -> Unit, onError: (MsalException) -> Unit) {
        if (msalApp == null) {
            PublicClientApplication.createMultipleAccountPublicClientApplication(
                context,
                R.raw.emburse_msal_config,
                MultipleAccountCreatedListener(this, action, onError)
            )
        } else {
            // The action reads msalApp itself, so it sees the instance stored either earlier or by
            // the creation listener just before it is invoked.
            action.invoke()
        }
    }

    class RefreshTokenAction(
        val repository: MsalAuthRepositoryImpl,
        val accountId: String,
        val callback: SingleEmitter<AuthorizationResult>,
    ) : () -> Unit {
        override fun invoke() {
            // getAccount answers asynchronously, and the emitter is finished inside
            // AccountLookupCallback rather than here.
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
            // Unlike the lookup callbacks, this handler emits the original MsalException
            // unchanged. It handles only failures to create the app.
            callback.takeIf { !callback.isDisposed }?.onError(ex)
        }
    }

    class RevokeTokenAction(
        val repository: MsalAuthRepositoryImpl,
        val accountId: String,
        val callback: CompletableEmitter,
    ) : () -> Unit {
        override fun invoke() {
            repository.msalApp?.let {
                val accountLookupCallback: IMultipleAccountPublicClientApplication.GetAccountCallback =
                    RevokeAccountCallback(repository, callback)
                // Removal and the completion of the emitter both happen inside
                // RevokeAccountCallback once the account is found.
                it.getAccount(accountId, accountLookupCallback)
            }
        }
    }

    class RevokeErrorHandler(
        val callback: CompletableEmitter,
    ) : (MsalException) -> Unit {
        override fun invoke(ex: MsalException) {
            // This is the Completable counterpart of RefreshErrorHandler and forwards the creation
            // exception unchanged.
            callback.takeIf { !callback.isDisposed }?.onError(ex)
        }
    }
}
