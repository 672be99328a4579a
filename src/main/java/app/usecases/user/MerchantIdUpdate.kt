/*
 * Sets the merchant id only when the user has none and a non-empty id was given. The remote call
 * runs first, and the updated copy is emitted after it completes. Otherwise the user passes
 * through, so an existing id is never overwritten.
 */
package app.usecases.user

import com.ixsatix.travel.enterprise.model.UserModel
import io.reactivex.Single

internal class MerchantIdUpdate(
    private val merchantId: String,
    private val repository: MigrateUserDataUseCase,
) : (UserModel) -> Single<UserModel> {

    override fun invoke(user: UserModel): Single<UserModel> {
        val merchantIdUpdate = if (user.merchantId.isNullOrEmpty() && merchantId.isNotEmpty()) {
            val completable = repository.userRemoteRepository.setMerchantId(merchantId)
            val single = Single.just(user.copy(merchantId = merchantId))

            completable.andThen(single)
        } else {
            Single.just(user)
        }

        return merchantIdUpdate
    }
}
