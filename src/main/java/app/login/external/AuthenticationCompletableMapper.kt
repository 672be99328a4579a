/*
 * Turns a Completable into a Single by ignoring the Completable argument and always returning a
 * Single that emits the authentication passed to the constructor.
 */
package app.login.external

import com.ixsatix.travel.enterprise.model.authentication.AuthenticationEnterpriseModel
import io.reactivex.Completable
import io.reactivex.Single

class AuthenticationCompletableMapper constructor(private val authentication: AuthenticationEnterpriseModel) : (Completable) -> Single<AuthenticationEnterpriseModel> {
    override fun invoke(it: Completable): Single<AuthenticationEnterpriseModel> = Single.just(authentication)
}
