/*
 * Connects application creation to a suspended caller. Once the single-account application is
 * created, it is stored on the AuthManager. Any existing account is then signed out, and
 * interactive sign-in follows, resuming the continuation with its result. If creation fails, the
 * continuation is resumed with Failed right away.
 */
package auth2

import androidx.appcompat.app.AppCompatActivity
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class SingleAccountCreatedListener(
    private val authManager: AuthManager,
    private val activity: AppCompatActivity,
    private val continuation: Continuation<AuthResult>,
) : IPublicClientApplication.ISingleAccountApplicationCreatedListener {

    override fun onCreated(application: ISingleAccountPublicClientApplication) {
        authManager.app = application
        application.signOut(
            SignOutCallback(
                authManager,
                activity,
                continuation
            )
        )
    }

    override fun onError(exception: MsalException) {
        continuation.resume(AuthResult.Failed)
    }

    class SignOutCallback(
        private val authManager: AuthManager,
        private val activity: AppCompatActivity,
        private val continuation: Continuation<AuthResult>,
    ) : ISingleAccountPublicClientApplication.SignOutCallback {

        override fun onError(exception: MsalException) {
            // The sign-out error path and the success path both go on to sign in, so a failed
            // sign-out still leads to a sign-in attempt.
            authManager.signIn(activity) { result -> continuation.resume(result) }
        }

        override fun onSignOut() {
            authManager.signIn(activity) { result -> continuation.resume(result) }
        }
    }
}
