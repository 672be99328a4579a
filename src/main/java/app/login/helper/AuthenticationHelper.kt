/*
 * Completes a login after an external provider has authenticated the user. It exchanges the
 * provider's user id and access token for a token, then stores that token and the e-mail. It then
 * links the push user to the device id and reports a success navigation event. Only the exchange
 * decides the returned Result, since later save failures are logged and ignored.
 */
package app.login.helper

import app.analytics3.TripNavigationListener
import com.ixsatix.travel.application.usecases.login.SendExternalAuthenticationCoroutinesUseCase
import logging.Logger
import app.navigation.events.NavEvent
import app.providers.AuthProvider
import settings2.AppSettings
import app.usecases.user.SaveEmailAddressCoroutinesUseCase
import app.usecases.user.SaveRoadmapAccessTokenCoroutinesUseCase
import com.ixsatix.travel.enterprise.repository.sharedPreferences.PreferencesHelper
import com.urbanairship.UAirship
import javax.inject.Inject

class AuthenticationHelper @Inject constructor(
    private val resourcesProvider: AppSettings,
    private val authRepository: SendExternalAuthenticationCoroutinesUseCase,
    private val preferencesHelper: PreferencesHelper,
    private val sessionRepository: SaveRoadmapAccessTokenCoroutinesUseCase,
    private val userRepository: SaveEmailAddressCoroutinesUseCase,
    private val analyticsRepo: TripNavigationListener
) {

    suspend fun configureAfterAuthentication(
        email: String?,
        userId: String,
        accessToken: String,
        authProvider: AuthProvider
    ): Result<Unit> {
        // Needs regionName to be set, because !! throws otherwise. If the exchange fails, the
        // function returns that failure at once, so nothing is saved, tagged or reported.
        val token = authRepository.execute(
            SendExternalAuthenticationCoroutinesUseCase.Params(
                resourcesProvider.regionName!!,
                userId,
                accessToken
            )
        ).getOrElse { return Result.failure(it) }

        // Failures while saving the token or the e-mail are only logged
        sessionRepository.execute(token).exceptionOrNull()?.also { error ->
            Logger.logError(error)
        }
        // A null e-mail is skipped, so a login without an address still succeeds.
        if (email != null) {
            userRepository.execute(email).exceptionOrNull()?.also { error ->
                Logger.logError(error)
            }
        }

        // Reached only after a successful exchange, so a failed login never sets the named user or
        // sends the success event.
        UAirship.shared().namedUser.setId(preferencesHelper.deviceID)
        val event = NavEvent.LoginSSOResult.LoginSSOAuthenticationSucceeded(authProvider)
        analyticsRepo.onItemSelected(event)
        return Result.success(Unit)
    }
}
