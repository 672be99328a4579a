/*
 * Removes a looked-up MSAL account and then completes or fails a Completable emitter. The outer
 * callback receives the account found by id and hands its removal to the nested callback, which
 * completes the emitter once the account is removed. A null account or any error fails the
 * emitter, provided it is not yet disposed.
 */
package auth.msal

import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import io.reactivex.CompletableEmitter

class RevokeAccountCallback(
    val repository: MsalAuthRepositoryImpl,
    val callback: CompletableEmitter,
) : IMultipleAccountPublicClientApplication.GetAccountCallback {
    /**
     * Unlike the refresh lookup, this accepts any non-null account, whether or not its authority
     * is empty.
     */
    override fun onTaskCompleted(account: IAccount?) {
        val emitter: CompletableEmitter = callback
        if (account != null) {
            repository.msalApp?.removeAccount(
                account,
                RevokeAccountResultCallback(emitter)
            )
        } else if (!emitter.isDisposed) {
            emitter.onError(Throwable("MSAL account not found."))
        }
    }

    override fun onError(exception: MsalException?) {
        if (!callback.isDisposed) {
            callback.onError(Throwable(exception?.message))
        }
    }

    class RevokeAccountResultCallback(
        val callback: CompletableEmitter,
    ) : IMultipleAccountPublicClientApplication.RemoveAccountCallback {
        override fun onRemoved() {
            if (!callback.isDisposed) {
                callback.onComplete()
            }
        }

        override fun onError(exception: MsalException) {
            if (!callback.isDisposed) {
                // Only the message is kept; the MsalException itself is not attached as the cause.
                callback.onError(Throwable(exception.message))
            }
        }
    }
}
