/*
 * Fetches the FAQ for the merchant of the user held in memory, in the current app language,
 * returning a Result of FaqModel. It hands Dispatchers.IO to its coroutine base class. doExecute
 * ignores its params and forwards to action.
 */
package app.faq2

import app.usecase.AbstractCoroutineUseCase
import com.ixsatix.travel.enterprise.FaqModel
import com.ixsatix.travel.enterprise.repository.faq.FaqRemoteRepository
import com.ixsatix.travel.enterprise.repository.user.UserLocalRepository
import javax.inject.Inject
import settings2.AppSettings
import kotlinx.coroutines.Dispatchers

class GetFAQCoroutinesUseCase @Inject constructor(
    private val faqRemoteRepository: FaqRemoteRepository,
    private val resourcesProvider: AppSettings,
    private val userLocalRepository: UserLocalRepository,
) : AbstractCoroutineUseCase<Unit?, FaqModel>(Dispatchers.IO) {

    override suspend fun doExecute(params: Unit?): Result<FaqModel> =
        action()

    /**
     * Throws NullPointerException when no user is held in memory. A null language is passed on as
     * an empty string.
     */
    suspend fun action(): Result<FaqModel> =
        faqRemoteRepository.getFaq(
            userLocalRepository.getFromMemory()!!.merchantId,
            resourcesProvider.language.orEmpty(),
        )
}
