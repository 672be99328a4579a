/*
 * Ignores the Completable it receives and returns a Single of the authentication it was built
 * with, so a flatMap passes that model on unchanged.
 */
package app.login.external

import com.ixsatix.travel.enterprise.model.authentication.AuthenticationEnterpriseModel
import io.reactivex.Completable
import io.reactivex.Single

internal class JustAuthentication(
    private val authentication: AuthenticationEnterpriseModel
) : (Completable) -> Single<AuthenticationEnterpriseModel> {
    override fun invoke(completable: Completable): Single<AuthenticationEnterpriseModel> {
        return Single.just(authentication)
    }
}
