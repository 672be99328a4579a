/*
 * Handles the user profile that Auth0 returns after login. It checks that an email and a device id
 * are present, exchanges the access token with the backend, and then sends the user to the
 * timeline. Any failure along the way logs the error where there is one and shows the sign-in
 * error on the login activity. The loading dialog is opened before the exchange and closed on both
 * outcomes.
 */
package app.auth.callbacks

import android.content.Intent
import android.os.Handler
import app.events2.EventBus
import app.events2.TripEvent
import app.login4.Auth0LoginPresenter
import app.providers.AuthProvider
import androidx.lifecycle.lifecycleScope
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import com.auth0.android.result.UserProfile
import com.ixsatix.travel.mobileui.login.auth0.Auth0LoginActivity
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import kotlinx.coroutines.launch
import logging.Logger

class Auth0ProfileCallback(private val activity: Auth0LoginActivity, private val accessToken: String) : Callback<UserProfile, AuthenticationException> {
    override fun onFailure(error: AuthenticationException) {
        Logger.logError(error)
        activity.showSignInError()
    }

    /**
     * The email comes from the profile and the device id from stored preferences. An empty device
     * id, or a missing or empty email, stops the flow before any dialog or network call.
     */
    override fun onSuccess(profile: UserProfile): Unit = with(activity) {
        val deviceId = preferencesHelper.deviceID
        val email = profile.email
        if (email.isNullOrEmpty() || deviceId.isEmpty()) {
            showSignInError()
        } else {
            // The presenter's view is expected to be an Auth0LoginActivity; if it is any other
            // type, this cast throws ClassCastException.
            val presenterView = (presenter as Auth0LoginPresenter).view as Auth0LoginActivity
            presenterView.loadingDialog.show(presenterView)

            // The provider's token is traded for the backend's session first; a refused exchange
            // shows the error and saves nothing.
            lifecycleScope.launch {
                // The exchange returns a Result, so a failure arrives as a value here and is not
                // thrown.
                if (authenticationHelper.configureAfterAuthentication(email, deviceId, accessToken, AuthProvider.Auth0).isFailure) {
                    presenterView.loadingDialog.dismiss()
                    showSignInError()
                    return@launch
                }
                // The main-menu event is posted before navigation is scheduled, so subscribers see
                // it first.
                EventBus.post(TripEvent.OpenMainMenu)
                val intent = Intent(presenterView, TimelineActivity::class.java)
                // FLAG_ACTIVITY_CLEAR_TOP: if a TimelineActivity is already in the task, the
                // activities above it are finished and that instance is brought forward.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                // Handler() with no argument binds to the current thread's looper, which is the
                // main looper because lifecycleScope dispatches on the main thread.
                Handler().postDelayed({
                    presenterView.startActivity(intent)
                }, 500L)

                // The dialog is dismissed right away, so it closes about 500 ms before the
                // timeline starts.
                presenterView.loadingDialog.dismiss()
            }
        }
    }
}
