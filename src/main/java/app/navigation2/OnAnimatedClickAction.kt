/*
 * Handles a tap on the add-meeting save button. It goes on only if the fragment's canAnimate flag
 * is set and the button is enabled. It then disables the button, starts a pulsing animation and
 * asks the presenter to save. A missing place or title is turned into a CalendarException, and
 * that path only hides loading. A completion event is posted on the event bus afterwards.
 */
package app.navigation2

import addmeeting.presenter.AddMeetingPresenterImpl
import android.view.animation.AnimationUtils
import app.binding.FrameMessageBinding
import app.extensions.tintDrawableWithColorRes
import app.timeline4.TimelineEvent
import app.ui.base.AnimationStateHolder
import calendar.presentation2.CalendarException
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.addManual.meeting.AddMeetingFragment

class OnAnimatedClickAction(private val fragment: AddMeetingFragment) :
    (FrameMessageBinding) -> Unit {
    override fun invoke(binding: FrameMessageBinding) {
        fragment.apply {
            if (!canAnimate) {
                return
            }
            val buttonView = binding.rootView
            if (!buttonView.isEnabled) {
                return
            }

            // Disabled at once, so a second tap is dropped by the check above until a state-holder
            // callback enables the button again.
            buttonView.isEnabled = false

            val animation = AnimationUtils.loadAnimation(
                context,
                R.anim.pulsating_infinite
            )
            // Replaces any earlier holder. The first lambda tints the background with the success
            // color and the other two re-enable the button; when each runs is decided by
            // AnimationStateHolder.
            progressController = AnimationStateHolder(
                animation, {
                    binding.rootView.background = context?.tintDrawableWithColorRes(
                        R.drawable.component_rounded_button_solid,
                        R.color.Success
                    )
                }, {
                    binding.rootView.isEnabled = true
                }, {
                    binding.rootView.isEnabled = true
                })

            buttonView.startAnimation(animation)

            (addMeetingPresenter as AddMeetingPresenterImpl).apply {
                try {
                    // Place is checked before title, so a meeting missing both ends as
                    // Cancellation. Both cases only hide loading and skip saveMeeting.
                    when {
                        model.place == null -> throw CalendarException.Cancellation()
                        model.title == null -> throw CalendarException.Failure()
                        else -> saveMeeting()
                    }
                } catch (exception: CalendarException) {
                    when (exception) {
                        is CalendarException.Cancellation -> {
                            view.hideLoading()
                        }
                        is CalendarException.Failure -> {
                            view.hideLoading()
                        }
                    }
                }
            }

            // Still posted when saving was skipped, because the catch above absorbs the
            // CalendarException.
            eventBus().post(TimelineEvent.Dialog2.ActionCompleted)
        }
    }
}
