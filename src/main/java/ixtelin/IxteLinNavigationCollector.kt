/*
 * Turns the view model's one-off effects into navigation. collectEffects suspends while it
 * collects model.effects, handing each effect to a private collector. That collector starts
 * activities, moves the nav controller back or finishes the host activity. Call it from a
 * coroutine scoped to the screen, because collection keeps running until that coroutine is
 * cancelled or the flow completes.
 */
package ixtelin

import android.content.Context
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.navigation.NavHostController
import com.ixsatix.travel.mobileui.compose.features.login.email.EmailLoginActivity
import com.ixsatix.travel.mobileui.compose.features.login.msal.viewmodel.IxteLinViewModel
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import kotlinx.coroutines.flow.FlowCollector
import app.events2.EventBus
import app.events2.TripEvent
import app.ui.accessibility.findActivity

class IxteLinNavigationCollector(
    private val model: IxteLinViewModel,
    private val context: Context,
    private val controller: NavHostController
) {

    suspend fun collectEffects() {
        model.effects.collect(IxteLinEventCollector(context, controller, model))
    }

    private class IxteLinEventCollector(
        private val context: Context,
        private val controller: NavHostController,
        model: IxteLinViewModel
    ): FlowCollector<IxteLinViewModel.UiEffect> {

        override suspend fun emit(value: IxteLinViewModel.UiEffect) {
            when (value) {
                IxteLinViewModel.UiEffect.ShowSupport -> {
                    context.startActivity(Intent(context, EmailLoginActivity::class.java))
                }
                IxteLinViewModel.UiEffect.NavigateHome -> {
                    EventBus.post(TripEvent.OpenMainMenu)
                    // CLEAR_TASK together with NEW_TASK makes the timeline the only activity in a
                    // fresh task.
                    val intent = Intent(context, TimelineActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    // The start is posted on the main looper 500 ms after the menu event is sent
                    // on the bus.
                    Handler(Looper.getMainLooper()).postDelayed({
                        context.startActivity(intent)
                    }, 500)
                }
                IxteLinViewModel.UiEffect.ClearErrors -> {
                    controller.navigateUp()
                }
                IxteLinViewModel.UiEffect.NavigateNext -> {
                    // findActivity can return null, and in that case nothing is finished.
                    context.findActivity()?.finish()
                }
            }
        }
    }

}
