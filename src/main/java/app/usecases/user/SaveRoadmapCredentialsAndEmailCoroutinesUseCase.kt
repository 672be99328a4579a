/*
 * Saves roadmap credentials and an email on the IO dispatcher in one chain. The local user is
 * updated with merchant id, token and email, and the token then goes to the remote repository.
 * After that, the email and merchant id are put remotely and the account eligibility flag is saved
 * as false. Each step begins only after the previous one completes, and any error ends the chain
 * and becomes a failed Result.
 */
package app.usecases.user

import io.reactivex.Completable
import app.valbetec.getCompletableResult
import app.usecase.AbstractCoroutineUseCase
import com.ixsatix.travel.enterprise.repository.user.UserLocalRepository
import com.ixsatix.travel.enterprise.repository.user.UserRemoteRepository
import javax.inject.Inject
import settings2.AppSettings
import kotlinx.coroutines.Dispatchers

class SaveRoadmapCredentialsAndEmailCoroutinesUseCase @Inject constructor(
        private val userLocalRepository: UserLocalRepository,
        private val userRemoteRepository: UserRemoteRepository,
        private val resourcesProvider: AppSettings,
    ) : AbstractCoroutineUseCase<SaveRoadmapCredentialsAndEmailCoroutinesUseCase.Params, Unit>(Dispatchers.IO) {

    override suspend fun doExecute(params: Params): Result<Unit> {
        // Read once before the chain, so the local save and the remote put use the same fallback;
        // a null setting becomes an empty string.
        val defaultMerchantId = resourcesProvider.merchantId.orEmpty()

        return getCompletableResult {
            userLocalRepository.getUser()
                .flatMapCompletable { user ->
                    userLocalRepository
                        .saveUserModel(
                            user.copy(
                                // Falls back to the default merchant id when none is given
                                merchantId = params.merchantId ?: defaultMerchantId,
                                roadmapAccessToken = params.roadmapAccessToken,
                                email = params.email,
                            )
                        )
                        .andThen(userRemoteRepository.setRoadmapAccessToken(params.roadmapAccessToken.orEmpty()))
                        .andThen(Completable.fromAction {
                            // These calls run only after the local save and the token are set.
                            userRemoteRepository.putEmailAddress(params.email) { }
                            // putEmailAddress and putMerchantId take a trailing lambda that is
                            // left empty here, so nothing handles their outcome.
                            userRemoteRepository.putMerchantId(params.merchantId ?: defaultMerchantId) { }
                            userLocalRepository.saveUserAchievableAccountEligibility(false)
                        })
                }
        }
    }

    data class Params(
        val merchantId: String?,
        val roadmapAccessToken: String?,
        val email: String,
    )
}
