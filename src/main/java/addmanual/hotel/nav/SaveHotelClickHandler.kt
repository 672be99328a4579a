/*
 * Handles the save button. It ignores taps until the fragment's animation has ended and while the
 * button is disabled, starts a pulsing animation, then validates and saves through the presenter.
 * A HotelEditException becomes a list of highlighted date fields and one contextual error message,
 * which replaces earlier errors before the components are redrawn. Analytics is told the action
 * finished after a successful save or after that exception.
 */
package addmanual.hotel.nav

import android.view.animation.AnimationUtils
import app.binding.FrameMessageBinding
import app.component.ComponentContextualErrorViewModel
import app.extensions.tintDrawableWithColorRes
import app.hotel.addmanual.AddHotelPresenterImpl
import app.hotel.addmanual.UiState
import app.hotel.edit.AddHotelPresentationModel.DateField
import app.hotel.edit.AddHotelPresentationModel.ValidationResult
import app.hotel.edit.HotelEditException
import app.timeline4.TimelineEvent
import app.ui.base.AnimationStateHolder
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.addManual.hotel.AddHotelFragment
import ui.padding.Padding

@Suppress("MagicNumber")
internal class SaveHotelClickHandler(private val fragment: AddHotelFragment)
    : (FrameMessageBinding) -> Unit {

    override fun invoke(binding: FrameMessageBinding) {
        if (!fragment.animationEnded) return
        val button = binding.rootView
        if (!button.isEnabled) return
        // Disabling the button first keeps a repeat tap from starting a second save; the
        // animation's end or cancel callback turns it back on.
        button.isEnabled = false
        val animation = AnimationUtils.loadAnimation(fragment.context,
                R.anim.pulsating_infinite)!!
        // Stored on the fragment so the animation state outlives this call; each repeat tints the
        // button background with the success colour, provided a context is still attached.
        fragment.transitionHelper =
                AnimationStateHolder(
                        animationToAnimate = animation,
                        onAnimationRepeated = {
                            button.background = fragment.context
                                    ?.let { context ->
                                        tintDrawableWithColorRes(context,
                                                R.drawable.component_rounded_button_solid,
                                                R.color.Success)
                                    }
                        },
                        onAnimationEnd = {
                            binding.rootView.isEnabled = true
                        },
                        onAnimationCancel = {
                            binding.rootView.isEnabled = true
                        })
        button.startAnimation(animation)

        val impl = fragment.addHotelPresenter as AddHotelPresenterImpl
        // The mode is set to Saving before validation and is not reset here when validation
        // throws.
        impl.uiState.mode = UiState.Mode.Saving
        try {
            impl.validateInput()
            impl.saveHotel()
        } catch (exception: HotelEditException) {
            val invalidFields = mutableListOf<DateField>()
            val validationResult: ValidationResult

            // Each exception type chooses which date fields to mark and which message to show. For
            // example, MissingNameException marks both dates and shows the
            // check-out-before-check-in text.
            when (exception) {
                is HotelEditException.InvalidAddressException -> {
                    invalidFields.add(DateField.CHECKOUT_DATE)
                    validationResult = ValidationResult.FILL_IN_ALL_FIELDS
                }
                is HotelEditException.InvalidCoordinateException -> {
                    invalidFields.add(DateField.CHECKIN_DATE)
                    validationResult = ValidationResult.FILL_IN_ALL_FIELDS
                }
                is HotelEditException.MissingNameException -> {
                    invalidFields.add(DateField.CHECKIN_DATE)
                    invalidFields.add(DateField.CHECKOUT_DATE)
                    validationResult = ValidationResult.CHECKOUT_DATE_BEFORE_CHECKIN_DATE
                }
                is HotelEditException.InvalidPhoneNumberException,
                is HotelEditException.InvalidDatesException -> {
                    validationResult = ValidationResult.FILL_IN_ALL_FIELDS
                }
            }
            val model = impl.presentationModel
            val errorFields = invalidFields.toList()
            // The cast requires the presenter's view to be this fragment type.
            val view = impl.view as AddHotelFragment
            val message = when (validationResult) {
                ValidationResult.FILL_IN_ALL_FIELDS ->
                    view.getString(R.string.FillInAllFields)
                ValidationResult.CHECKOUT_DATE_BEFORE_CHECKIN_DATE ->
                    view.getString(R.string.CheckOutTimeBeforeCheckInTime)
            }
            val contextualErrors = view.contextualErrors
            // Clearing before adding keeps the list at a single error, with fixed padding values.
            contextualErrors.clear()
            contextualErrors.add(ComponentContextualErrorViewModel(text = message, padding = Padding(24, 16, 24, 16)))
            view.updateComponents(model, errorFields)
        }

        // Runs after success and after a caught HotelEditException; any other exception skips it.
        fragment.analyticsRepo.onResultReceived(TimelineEvent.Refresh.ActionFinished)
    }
}
