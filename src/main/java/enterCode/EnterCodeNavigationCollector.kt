/*
 * Turns the view model's one-off effects into navigation. collect() subscribes to the effects flow
 * and hands each effect to a nested collector. That collector navigates up on the home effect and
 * finishes the hosting activity on the error effect. On the sign-in effect it posts a menu event
 * and starts the timeline activity in a fresh task half a second later.
 */
package enterCode

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.navigation.NavHostController
import app.events2.EventBus
import app.events2.TripEvent
import app.ui.accessibility.findActivity
import com.ixsatix.travel.mobileui.compose.features.login.email.enterCode.viewModel.EnterCodeViewModel
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import kotlinx.coroutines.flow.FlowCollector

class EnterCodeNavigationCollector(
        private val viewModel: EnterCodeViewModel,
        private val context: Context,
        private val navController: NavHostController,
) {

    /**
     * Suspends while the flow is collected, building a new collector for each call.
     */
    suspend fun collect() {
        viewModel.effectsFlow.collect(EnterCodeEventCollector(
                context,
                navController,
                viewModel,
        ))
    }

    class EnterCodeEventCollector(
            private val context: Context,
            private val navController: NavHostController,
            viewModel: EnterCodeViewModel
    ) :
            FlowCollector<EnterCodeViewModel.ViewEffect> {

        /**
         * Effects are matched with ==, so any effect other than these three is ignored.
         */
        override suspend fun emit(value: EnterCodeViewModel.ViewEffect) {
            if (value == EnterCodeViewModel.ViewEffect.NavigateToHomeEffect) {
                navController.navigateUp()
            } else if (value == EnterCodeViewModel.ViewEffect.ShowErrorEffect) {
                context.findActivity()?.finish()
            } else if (value == EnterCodeViewModel.ViewEffect.NavigateToSignInEffect) {
                EventBus.post(TripEvent.OpenMainMenu)
                val intent =
                        Intent(context, TimelineActivity::class.java).apply {
                            // CLEAR_TASK only works together with NEW_TASK; with both set, the
                            // timeline replaces every activity in the current task.
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                    Intent.FLAG_ACTIVITY_NEW_TASK

                        }

                // Start the timeline a little later on the main thread
                Handler(Looper.getMainLooper()).postDelayed(
                        { context.startActivity(intent) },
                        500L
                )
            }
        }
    }
}
