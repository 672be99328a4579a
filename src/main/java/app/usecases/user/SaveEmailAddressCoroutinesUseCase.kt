/*
 * Saves a new email onto the locally stored user on the IO dispatcher and returns the outcome of
 * that Rx chain as a Result.
 */
package app.usecases.user

import app.valbetec.getCompletableResult
import app.usecase.AbstractCoroutineUseCase
import com.ixsatix.travel.enterprise.repository.user.UserLocalRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class SaveEmailAddressCoroutinesUseCase @Inject constructor(
    private val userLocalRepository: UserLocalRepository,
) : AbstractCoroutineUseCase<String, Unit>(Dispatchers.IO) {

    override suspend fun doExecute(email: String): Result<Unit> {
        // An empty string fails at once without touching the repository; the parameter type is
        // non-null, so only emptiness applies here.
        if (email.isNullOrEmpty()) return Result.failure(Throwable("SaveEmailAddressCoroutinesUseCase: email input null or empty"))

        return getCompletableResult {
            return@getCompletableResult userLocalRepository.getUser().flatMapCompletable {
                userLocalRepository.saveUserModel(it.copy(email = email))
            }
        }
    }
}
