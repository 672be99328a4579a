/*
 * Holds a numbered action and its two untyped arguments; call casts them to the types that action
 * needs and returns a Completable. Branch 0 saves the stored user again with a new merchant id and
 * token, 1 sets the interceptor's merchant id, 2 stores an emergency number, and any other number
 * inserts one promotion. When it is passed to Completable.defer, as SendAuthenticationCoroutine
 * does, call runs again for each subscription.
 */
package app.login.external

import app.storage.ContactLocalStore
import com.ixsatix.travel.application.usecases.login.SendExternalAuthenticationCoroutinesUseCase
import app.storage.PromotionLocalDataStoreImpl
import com.ixsatix.travel.enterprise.model.authentication.AuthenticationEnterpriseModel
import com.ixsatix.travel.enterprise.model.promotion.PromotionEnterpriseModel
import io.reactivex.Completable
import java.util.concurrent.Callable
import roadmap.remote.home.HomeLocationRemoteRepository

/**
 * Builds one of several deferred completable actions, selected by [branch],
 * working on [thisRef] with [value].
 */
internal class DispatchCallable(
    private val branch: Int,
    val thisRef: Any,
    val value: Any
) : Callable<Completable> {

    /**
     * A thisRef or value that does not match the branch throws ClassCastException here, and
     * Completable.defer passes that to the subscriber as an error.
     */
    override fun call(): Completable {
        return when (branch) {
            0 -> {
                val useCase = thisRef as SendExternalAuthenticationCoroutinesUseCase
                val authenticationEnterpriseModel = value as AuthenticationEnterpriseModel

                // Every user field is saved back as it was except merchantId and token, which come
                // from the authentication model.
                useCase.userLocalRepository.getUser()
                    .flatMapCompletable {
                        useCase.userLocalRepository.saveUser(
                            it.id,
                            it.displayName,
                            it.homeLocation,
                            authenticationEnterpriseModel.merchantId,
                            authenticationEnterpriseModel.token,
                            it.adalAccessToken,
                            it.email
                        )
                    }
            }
            1 -> {
                val homeLocationRepository =
                    thisRef as HomeLocationRemoteRepository
                // Null falls back to appMerchantId.
                val merchantId = value as String?
                homeLocationRepository.roadmapInterceptor.merchantId =
                    merchantId ?: homeLocationRepository.appMerchantId
                Completable.complete()
            }
            2 -> {
                val contactLocalStore = thisRef as ContactLocalStore
                val number = value as String
                contactLocalStore.preferencesHelper.emergencyNumber = number
                Completable.complete()
            }
            else -> {
                // Unlike branch 0, this branch and branches 1 and 2 do their work while call runs
                // and return Completable.complete(). The else also catches every number other than
                // 0 to 2.
                val promotionLocalStore = thisRef as PromotionLocalDataStoreImpl
                val promotion = value as PromotionEnterpriseModel
                val storedPromotion = promotionLocalStore.mapper.toStorageModel(promotion)
                promotionLocalStore.database.promotionDao().insertPromotions(listOf(storedPromotion))
                Completable.complete()
            }
        }
    }
}
