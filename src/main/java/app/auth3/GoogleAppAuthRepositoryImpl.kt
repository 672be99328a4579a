/*
 * Wraps the callback-based ExternalResultLauncher in RxJava types. A token refresh becomes a
 * Single that RefreshTokenCallback completes from the launcher's Result, and a revoke becomes a
 * Completable run by RevokeTokenAction.
 */
package app.auth3

import com.ixsatix.travel.enterprise.repository.authentication.external.AuthorizationResult
import com.ixsatix.travel.enterprise.repository.authentication.external.appAuth.GoogleAppAuthRepository
import javax.inject.Inject
import launcher.ExternalResultLauncher
import io.reactivex.Completable
import io.reactivex.Single

class GoogleAppAuthRepositoryImpl @Inject constructor(
    val googleAppAuth: ExternalResultLauncher
) : GoogleAppAuthRepository {

    /**
     * Generate Request for refreshing token using AppAuth
     */
    override fun performRefreshToken(email: String): Single<AuthorizationResult> =
        Single.create { emitter -> googleAppAuth.registerCallback(email, RefreshTokenCallback(emitter)) }

    /**
     * Completable.create runs RevokeTokenAction on each subscription, not when revokeToken is
     * called.
     */
    override fun revokeToken(email: String): Completable = Completable.create(RevokeTokenAction(this, email))

}
