/*
 * Handles a save tap on the message frame. It locks the button and starts a pulsating animation
 * kept in the fragment's loading overlay. It then switches the presenter's form state into Saving
 * mode, validates and saves the outbound or return leg, and logs a tap event. The
 * AnimationStateHolder receives callbacks that tint the button and re-enable it.
 */
package addtrain.hilt

import android.view.animation.AnimationUtils
import app.binding.FrameMessageBinding
import app.timeline4.TimelineEvent
import app.train.addmanual.AddTrainPresenterImpl
import app.train.addmanual.TrainFormState
import app.gardemex.TrainBookingException
import app.ui.base.AnimationStateHolder
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.addManual.train.AddTrainFragment

class SaveTrainAction(
    private val fragment: AddTrainFragment
) : Function1<FrameMessageBinding, Unit> {
    override fun invoke(binding: FrameMessageBinding) {
        // A tap is ignored if it comes before the previous animation has ended or while the root
        // view is disabled.
        if (fragment.animationEnded) {
            binding.rootView.apply {
                if (isEnabled) {
                    // Disabling the view first makes any repeat call fail the isEnabled check
                    // until EnableViewAction or EnableViewOnCancelAction turns it back on.
                    isEnabled = false
                    val animation = AnimationUtils.loadAnimation(
                        fragment.context,
                        R.anim.pulsating_infinite
                    )
                    fragment.loadingOverlay = AnimationStateHolder(
                        animation,
                        ButtonBackgroundAction(
                            fragment = fragment,
                            binding = binding
                        ),
                        EnableViewAction(binding),
                        EnableViewOnCancelAction(binding)
                    )
                    startAnimation(animation)

                    val presenter = fragment.addTrainPresenter as AddTrainPresenterImpl
                    val formState = presenter.formState

                    val addTrainView = presenter.view
                    // A DefaultFormState is replaced by one in Saving mode and the outbound model
                    // is rendered. A SavingFormState is replaced the same way and the return model
                    // is rendered. Any other state is left as it is.
                    when (formState) {
                        is TrainFormState.DefaultFormState -> {
                            presenter.formState =
                                TrainFormState.DefaultFormState(TrainFormState.Mode.Saving)
                            (addTrainView as AddTrainFragment).apply {
                                showOneWayTrain(presenter.outboundModel, false)
                            }
                        }

                        is TrainFormState.SavingFormState -> {
                            presenter.formState =
                                TrainFormState.SavingFormState(TrainFormState.Mode.Saving)
                            (addTrainView as AddTrainFragment).apply {
                                showReturnTrain(presenter.returnModel, false)
                            }
                        }
                    }

                    // This branch reads the replaced state, so the leg that was just rendered is
                    // the one validated. If validation throws TrainBookingException, save is
                    // skipped and the errors are shown instead.
                    try {
                        when (presenter.formState) {
                            is TrainFormState.DefaultFormState -> presenter.validateOutbound()
                            is TrainFormState.SavingFormState -> presenter.validateReturn()
                        }

                        presenter.save()
                    } catch (e: TrainBookingException) {
                        presenter.showValidationErrors(e)
                    }

                    // The tap event is sent whether the save went through or validation failed.
                    fragment.getEventTracker()
                        .onResultReceived(TimelineEvent.AddToTimelineOneWay.AddToTimelineOneWayTapped(fragment.isOneWay))
                }
            }
        }
    }
}
