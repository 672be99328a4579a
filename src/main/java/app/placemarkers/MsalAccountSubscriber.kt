package app.placemarkers

import com.emburse.allianz.travel.R
import com.microsoft.identity.client.PublicClientApplication
import com.google.android.gms.maps.GoogleMap as MapController
import auth.msal.MsalAuthRepositoryImpl
import auth.msal.MultipleAccountCreatedListener
import auth.msal.RefreshErrorHandler
import auth.msal.RefreshTokenAction
import reactive.Emitter
import reactive.OnSubscribe
import reactivecreate.SingleCreator

// Shared callback; each interface casts [first] and [second] to the objects it serves.
class MsalAccountSubscriber(
    val first: Any?,
    val second: Any?,
) : MapController.OnCameraIdleListener, OnSubscribe {
    /**
     * first must be an MsalAuthRepositoryImpl, second the account id String, and emitter a
     * SingleCreator.DefaultEmitter. Any other type throws on the cast.
     */
    override fun subscribe(emitter: Emitter) {
        val msalAuthRepository = first as MsalAuthRepositoryImpl
        val accountId = second as String
        val createEmitter = emitter as SingleCreator.DefaultEmitter
        val refreshTokenAction = RefreshTokenAction(msalAuthRepository, accountId, createEmitter)
        val refreshErrorHandler = RefreshErrorHandler(createEmitter)
        // Without a single-account client, a multiple-account client is built from the raw config,
        // and its listener gets the same refresh action and error handler. Otherwise the refresh
        // runs immediately.
        when (msalAuthRepository.singleMicrosoftAccount) {
            null -> {
                val listener = MultipleAccountCreatedListener(
                    msalAuthRepository,
                    refreshTokenAction,
                    refreshErrorHandler
                )
                PublicClientApplication.createMultipleAccountPublicClientApplication(
                    msalAuthRepository.context,
                    R.raw.emburse_msal_config,
                    listener
                )
            }

            else -> {
                refreshTokenAction.invoke()
            }
        }
    }
}
