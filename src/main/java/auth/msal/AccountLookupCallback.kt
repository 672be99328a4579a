/*
 * Turns an MSAL account lookup into a silent token request and reports the outcome on one RxJava
 * single emitter. The outer callback receives the looked-up account, builds the silent-token
 * parameters, and passes the same emitter, the account and its preferred_username claim to the
 * nested callback. That callback emits an AuthorizationResult made of the username, the access
 * token and the account id. Every path checks isDisposed before signalling, so a subscriber that
 * has already gone receives nothing.
 */
package auth.msal

import com.ixsatix.travel.enterprise.repository.authentication.external.AuthorizationResult
import com.microsoft.identity.client.AcquireTokenSilentParameters
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.SilentAuthenticationCallback
import com.microsoft.identity.client.exception.MsalException
import io.reactivex.SingleEmitter

/**
 * When an [IAccount] with an authority is found, a token is acquired silently for it;
 * otherwise the emitter fails.
 */
class AccountLookupCallback(
    val repository: MsalAuthRepositoryImpl,
    val callback: SingleEmitter<AuthorizationResult>
): IMultipleAccountPublicClientApplication.GetAccountCallback {
    override fun onTaskCompleted(account: IAccount?) {
        // The claim is read before the null check so it can be passed into the silent callback. It
        // is null when the account is null, has no such claim, or holds a non-String value, and a
        // null name later makes onSuccess fail.
        val principalName = (account?.claims?.get("preferred_username")) as? String
        val result: SingleEmitter<AuthorizationResult> = callback
        // An account whose authority is an empty string goes to the error branch, the same as a
        // missing account.
        if (account != null && account.authority.isNotEmpty()) {
            val authorizationParameters: AcquireTokenSilentParameters =
                AcquireTokenSilentParameters.Builder()
                    .forAccount(account)
                    .fromAuthority(account.authority)
                    .withScopes(listOf("User.Read", "OpenId", "Calendars.Read"))
                    .withCallback(SilentAuthCallback(principalName, result, account))
                    .build()
            // The outcome arrives later through SilentAuthCallback, not as a return value here.
            repository.msalApp?.acquireTokenSilentAsync(authorizationParameters)
        } else if (!result.isDisposed) {
            result.onError(Throwable("MSAL account not found"))
        }
    }

    override fun onError(exception: MsalException?) {
        if (!callback.isDisposed) {
            // Only the message is kept, wrapped in a new Throwable, so a null exception yields a
            // Throwable with a null message.
            callback.onError(Throwable(exception?.message))
        }
    }

    class SilentAuthCallback(
        val preferredUsername: String?,
        val callback: SingleEmitter<AuthorizationResult>,
        val account: IAccount
    ): SilentAuthenticationCallback {
        override fun onError(exception: MsalException?) {
            if (!callback.isDisposed) {
                callback.onError(Throwable(exception?.message))
            }
        }

        /**
         * The username comes from the account claims captured at lookup, not from the
         * authentication result; only the token is read from the result.
         */
        override fun onSuccess(authenticationResult: IAuthenticationResult?) {
            val token: String? = authenticationResult?.accessToken
            val username: String? = preferredUsername
            val emitter: SingleEmitter<AuthorizationResult> = callback
            // Both values must be non-null and non-empty. For example, a valid token paired with a
            // null preferred_username still ends in the refresh error below.
            if (!username.isNullOrEmpty() && !token.isNullOrEmpty()) {
                if (!emitter.isDisposed) {
                    emitter.onSuccess(
                        AuthorizationResult(
                            username,
                            token,
                            account.id
                        )
                    )
                }
            } else if (!emitter.isDisposed) {
                emitter.onError(Throwable("MSAL refreshToken failed"))
            }
        }
    }
}
