/*
 * Handles a tap on a route row by saving the route to the timeline. The tap is accepted only when
 * the fragment's animation is idle and the row is enabled. It then disables the row and starts an
 * endless pulse animation, kept in an AnimationStateHolder together with lambdas that restore the
 * row's background and enabled state. In replan mode with a filter, it updates that trip item with
 * the route; otherwise it adds the route. Both paths pass the presenter's next timeline item start
 * time. Every accepted tap is then reported with the route's segment count.
 */
package app.priretro.nav

import app.priretro.addPrireTroUseCase
import app.priretro.updatePrireTroUseCase
import android.view.animation.AnimationUtils
import app.priretro.FragmentCompletableObserver
import app.priretro.PrireTroPresenter
import app.priretro.LoadingCompletionObserver
import app.mapping.AddPrireTroUseCase
import app.mapping.UpdatePrireTroUseCase
import app.timeline4.TimelineEvent
import app.transport.PublicTransportApplicationModel as PublicTransportModel
import app.ui.base.AnimationStateHolder
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.prireTro.PrireTroAddType
import com.ixsatix.travel.mobileui.prireTro.PrireTroFragment
import app.binding.FrameMessageBinding
import app.priretro.nav.SetBackgroundLambda
import app.priretro.nav.EnableViewLambda
import app.priretro.nav.EnableButtonLambda

class RouteAnimateClickHandler(private val fragment: PrireTroFragment, private val route: PublicTransportModel) : Function1<FrameMessageBinding, Unit> {
    override fun invoke(binding: FrameMessageBinding) {
        if (fragment.animationIdle && binding.rootLayout.isEnabled) {
            // Disabling the row here makes the enabled check above reject further taps while this
            // save runs.
            binding.rootLayout.isEnabled = false

            val pulseAnimation = AnimationUtils.loadAnimation(fragment.context, R.anim.pulsating_infinite)!!
            fragment.loadingAnimationController = AnimationStateHolder(
                pulseAnimation,
                SetBackgroundLambda(binding, fragment),
                EnableViewLambda(binding),
                EnableButtonLambda(binding)
            )

            binding.rootLayout.startAnimation(pulseAnimation)

            val prireTroFilter = fragment.navArgs.filter
            val addType = fragment.addType

            // Replan without a filter falls back to adding a new item instead of updating one.
            if (addType == PrireTroAddType.Replan && prireTroFilter != null) {
                val presenter = fragment.transportPresenter as PrireTroPresenter
                presenter.updatePrireTroUseCase.execute(LoadingCompletionObserver(presenter), UpdatePrireTroUseCase.UpdatePrireTroParams(
                    tripItemId = prireTroFilter,
                    route = route,
                    arrivalDateTime = presenter.nextTimelineItemStartDateTime
                ))
            } else {
                val presenter = fragment.transportPresenter as PrireTroPresenter
                presenter.addPrireTroUseCase.execute(FragmentCompletableObserver(presenter), AddPrireTroUseCase.AddPrireTroParams(
                    model = route,
                    dateTime = presenter.nextTimelineItemStartDateTime
                ))
            }

            // Sent right after the use case is started, before its result is known.
            fragment.tracker().onResultReceived(
                TimelineEvent.Reply.AddToTimelineButtonTapped(segmentCount = route.segments.size)
            )
        }
    }
}
