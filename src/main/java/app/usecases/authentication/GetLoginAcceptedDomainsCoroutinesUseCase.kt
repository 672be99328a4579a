/*
 * Fetches the login domains accepted by the remote authentication repository. It takes no input,
 * keeps no state, and passes Dispatchers.IO to its base use case.
 */
package app.usecases.authentication

import com.ixsatix.travel.enterprise.repository.authentication.AuthenticationRemoteRepository
import app.usecase.AbstractCoroutineUseCase
import javax.inject.Inject
import com.ixsatix.travel.enterprise.model.authentication.LoginAcceptedDomainsModel
import kotlinx.coroutines.Dispatchers

class GetLoginAcceptedDomainsCoroutinesUseCase @Inject constructor(
    private val remoteRepository: AuthenticationRemoteRepository
) : AbstractCoroutineUseCase<Unit, LoginAcceptedDomainsModel>(Dispatchers.IO) {

    override suspend fun doExecute(params: Unit) =
        getLoginAcceptedDomains()

    /**
     * Calling this directly skips doExecute and returns the repository's result unchanged.
     */
    suspend fun getLoginAcceptedDomains() =
        remoteRepository.getLoginAcceptedDomains()
}
