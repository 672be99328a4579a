/*
 * Turns the view model's one-off effects into navigation. Invoking the class collects effectsFlow
 * with a nested FlowCollector. For each effect, the collector first unregisters the web auth
 * client callback, then starts an activity, pops the nav stack or finishes the host activity. The
 * call suspends until the flow ends or its coroutine is cancelled.
 */
package app.okta

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.navigation.NavHostController
import com.ixsatix.travel.mobileui.compose.features.login.email.EmailLoginActivity
import com.ixsatix.travel.mobileui.compose.features.login.okta.viewmodel.OktaLoginViewModel
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import app.events2.EventBus
import app.events2.TripEvent
import logging.Logger
import app.ui.accessibility.findActivity
import kotlinx.coroutines.flow.FlowCollector

internal class OktaLoginNavigationCoroutine(
    private val viewModel: OktaLoginViewModel,
    private val context: Context,
    private val navController: NavHostController,
) {
    suspend operator fun invoke() {
        viewModel.effectsFlow.collect(OktaLoginEventCollector(context, navController, viewModel))
    }

    class OktaLoginEventCollector(
        private val context: Context,
        private val navController: NavHostController,
        private val viewModel: OktaLoginViewModel,
    ) : FlowCollector<OktaLoginViewModel.Effect> {
        /**
         * Runs for every effect before any navigation, so a registered callback is removed first
         * whichever branch follows.
         */
        override suspend fun emit(value: OktaLoginViewModel.Effect) {
            val webAuthManager = viewModel.oktaAuth

            // in case callback is not unregistered, try to unregister, handle the potential NPE
            try {
                webAuthManager.webAuthClient.unregisterCallback()
            } catch (e: NullPointerException) {
                Logger.error(e)
            }

            when (value) {
                OktaLoginViewModel.Effect.TooManyAttempts -> {
                    // Started without flags, so the current activity stays on the back stack
                    // beneath the email login.
                    val secureLoginIntent = Intent(context, EmailLoginActivity::class.java)
                    context.startActivity(secureLoginIntent)
                }

                OktaLoginViewModel.Effect.SignInSucceeded -> {
                    // The event is posted before the timeline starts; NEW_TASK with CLEAR_TASK
                    // removes the existing task, login screens included.
                    EventBus.post(TripEvent.OpenMainMenu)
                    val timelineActivityIntent =
                        Intent(context, TimelineActivity::class.java).apply {
                            @Suppress("MagicNumber")
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        }

                    // The 500ms delay is posted to the main looper, not the collecting coroutine,
                    // so cancelling collection does not stop the launch.
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            context.startActivity(timelineActivityIntent)
                        },
                        500L,
                    )
                }

                OktaLoginViewModel.Effect.Retry -> {
                    navController.navigateUp()
                }

                OktaLoginViewModel.Effect.NavigateBack -> {
                    // findActivity may return null, in which case nothing is finished.
                    val navigationActivity = context.findActivity()
                    navigationActivity?.finish()
                }
            }
        }
    }
}
