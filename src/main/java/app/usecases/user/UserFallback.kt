/*
 * Error handler that swallows any failure and emits the user given at construction instead.
 */
package app.usecases.user

import com.ixsatix.travel.enterprise.model.UserModel
import io.reactivex.Single

internal class UserFallback(
    private val user: UserModel,
) : (Throwable) -> Single<UserModel> {

    override fun invoke(throwable: Throwable): Single<UserModel> = Single.just(user)
}
