/*
 * Implements the remote authentication repository over RoadmapService, passing the app merchant id
 * on every call and also the stored device id on the two email calls. Each call is wrapped in
 * getResult and turned into a Kotlin Result. Accepted login domains are mapped from the app
 * settings. A code request succeeds only on a "Success." reply. Code verification maps the reply
 * into an enterprise model. Failures from getResult are returned as they are.
 */
package authentication2

import api.model.EmailCodeVerificationRequest
import api.model.RequestEmailCodeRequest
import authentication.mapper.AuthenticationEnterpriseMapper
import authentication.mapper.LoginAcceptedDomainsMapper
import com.ixsatix.travel.enterprise.model.authentication.AuthenticationEnterpriseModel
import com.ixsatix.travel.enterprise.model.authentication.LoginAcceptedDomainsModel
import com.ixsatix.travel.enterprise.repository.authentication.AuthenticationRemoteRepository
import com.ixsatix.travel.enterprise.repository.sharedPreferences.PreferencesHelper
import com.ixsatix.travel.remote.RoadmapService
import com.ixsatix.travel.remote.utils.getResult
import javax.inject.Inject

class AuthenticationRemoteRepositoryImpl @Inject constructor(
    private val roadmapService: RoadmapService,
    private val emailVerificationCodeMapper: AuthenticationEnterpriseMapper,
    private val loginAcceptedDomainsMapper: LoginAcceptedDomainsMapper,
    private val preferencesHelper: PreferencesHelper,
    private val appMerchantId: String
) : AuthenticationRemoteRepository {
    override suspend fun getLoginAcceptedDomains(): Result<LoginAcceptedDomainsModel> {
        // map runs the mapper only on success, so a failed settings call passes through as the
        // same failure.
        return getResult { roadmapService.getAppSettings(appMerchantId) }.map { appSettings ->
            loginAcceptedDomainsMapper.map(appSettings)
        }
    }

    override suspend fun requestEmailVerificationCode(emailAddress: String): Result<Unit> {
        val response = getResult {
            roadmapService.requestEmailVerificationCode(
                RequestEmailCodeRequest(emailAddress),
                appMerchantId,
                preferencesHelper.deviceID
            )
        }.getOrElse {
            // This return leaves the whole function, not just the lambda, so a transport failure
            // skips the text check below.
            return Result.failure(it)
        }

        // The check ignores case, so "SUCCESS. sent" passes, while any other text becomes a
        // failure even though the call itself succeeded.
        if (!response.startsWith("Success.", ignoreCase = true)) {
            return Result.failure(Throwable("Failed requesting verification code."))
        }

        return Result.success(Unit)
    }

    override suspend fun sendEmailVerificationCode(
        emailAddress: String,
        verificationCode: String
    ): Result<AuthenticationEnterpriseModel> {
        val response = getResult {
            roadmapService.sendEmailVerificationCode(
                EmailCodeVerificationRequest(emailAddress, verificationCode),
                appMerchantId,
                preferencesHelper.deviceID
            )
        }.getOrElse {
            return Result.failure(it)
        }

        // A null body after a successful call becomes a failure instead of reaching the mapper.
        return if (response != null) {
            Result.success(emailVerificationCodeMapper.map(response))
        } else {
            Result.failure(Throwable("Empty response"))
        }
    }
}
