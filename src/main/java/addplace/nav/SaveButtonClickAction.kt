/*
 * Handles a tap on the add-place save button. It disables the button, starts a pulsing animation,
 * switches the presenter to saving mode and redraws, and then validates and submits the place. The
 * animation state stored on the fragment holds callbacks: neutral and failed outcomes re-enable
 * the button, and success tints it with the success colour. A validation failure becomes one
 * contextual error message plus a list of date fields to mark. The tap is reported to analytics in
 * both cases.
 */
package addplace.nav

import android.view.animation.AnimationUtils
import app.addplace.presentation.AddPlaceMode
import app.addplace.presentation.AddPlacePresenter
import app.binding.FrameMessageBinding
import app.component.ComponentContextualErrorViewModel
import app.extensions.tintDrawableWithColorRes
import app.timeline4.TimelineEvent
import app.ui.base.AnimationStateHolder
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.addManual.place.AddPlaceFragment
import addplace.AddPlaceException
import addplace.AddPlacePresentationModel
import addplace.AddPlacePresentationModel.ValidationError
import ui.padding.Padding

class SaveButtonClickAction(private val fragment: AddPlaceFragment) : (FrameMessageBinding) -> Unit {

    override fun invoke(binding: FrameMessageBinding) {
            // Taps are ignored while the fragment is not resumed, and while an earlier tap is in
            // progress, because the button stays disabled until a callback re-enables it.
            if (fragment.isResumed && binding.rootView.isEnabled) {
                binding.rootView.isEnabled = false
                // The pulsing_infinite animation keeps running until the view or a callback stops
                // it, so it must be kept in animationState.
                val rotationAnimation = AnimationUtils.loadAnimation(fragment.context,
                        R.anim.pulsating_infinite)!!
                fragment.animationState = AnimationStateHolder(
                        animation = rotationAnimation,
                        onSuccess = {
                            binding.rootView.background = fragment.context?.tintDrawableWithColorRes(
                                    R.drawable.component_rounded_button_solid, R.color.Success)
                        },
                        onNeutral = {
                            binding.rootView.isEnabled = true
                        },
                        onFail = {
                            binding.rootView.isEnabled = true
                        }
                )
                binding.rootView.startAnimation(rotationAnimation)
                val presenter = fragment.presenter as AddPlacePresenter
                // The mode is set before the redraw so that the view reflects the save in
                // progress.
                presenter.mode.mode = AddPlaceMode.Kind.Saving
                val model = presenter.presentationModel
                val view = presenter.view as AddPlaceFragment
                view.showPresentationModel(model, false)

                // Validation runs first, so submitPlace is reached only when it does not throw.
                // Exceptions other than AddPlaceException escape this catch and skip the analytics
                // call.
                try {
                    presenter.validatePresentationModel()
                    presenter.submitPlace()
                } catch (ex: AddPlaceException) {
                    val errorFields = mutableListOf<AddPlacePresentationModel.DateType>()
                    // The when has no else branch, so these three objects must cover every
                    // AddPlaceException. Each one decides which date fields are marked and which
                    // message is shown.
                    val error = when (ex) {
                        AddPlaceException.InvalidInputException -> {
                            errorFields.add(AddPlacePresentationModel.DateType.START_DATE)
                            ValidationError.FILL_IN_ALL_FIELDS
                        }
                        AddPlaceException.EndDateBeforeStartException -> {
                            errorFields.add(AddPlacePresentationModel.DateType.END_DATE)
                            ValidationError.FILL_IN_ALL_FIELDS
                        }
                        AddPlaceException.EmptyFieldsException -> {
                            errorFields.add(AddPlacePresentationModel.DateType.START_DATE)
                            errorFields.add(AddPlacePresentationModel.DateType.END_DATE)
                            ValidationError.END_DATE_BEFORE_START_DATE
                        }
                    }
                    // The validation error is turned into its localized string resource.
                    val errorText = when (error) {
                        ValidationError.FILL_IN_ALL_FIELDS -> view.getString(R.string.FillInAllFields)
                        ValidationError.END_DATE_BEFORE_START_DATE -> view.getString(R.string.EndTimeBeforeStartTime)
                    }
                    // Clearing first keeps exactly one contextual error on screen across repeated
                    // failed taps.
                    view.errorComponents.clear()
                    val errorComponentPadding = Padding(24, 16, 24, 16)
                    view.errorComponents.add(ComponentContextualErrorViewModel(text = errorText, padding = errorComponentPadding))
                    val mod = presenter.presentationModel
                    view.showErrors(mod, errorFields.toList())
                }
                // Reached after a submit that returned normally and after a caught validation
                // failure alike.
                fragment.analyticsRepo.onResultReceived(TimelineEvent.AddToTimeline.AddToTimelineTapped(fragment.place))
            }
        }
}
