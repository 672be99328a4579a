/*
 * Handles the save button. It blocks repeat taps, starts a pulsing animation, puts the presenter
 * in saving mode, then validates and saves the rental car. Repeat taps are blocked by disabling
 * the button's root view, which the animation holder's callbacks enable again. A BookingException
 * from validation or saving becomes an error message and a list of date fields to mark, and the
 * form is redrawn with a single error banner. The analytics repository is notified on both the
 * success path and the BookingException path.
 */
package app.rentalcar

import android.view.animation.AnimationUtils
import app.binding.FrameMessageBinding
import app.component.ComponentContextualErrorViewModel
import app.extensions.tintDrawableWithColorRes
import app.timeline4.TimelineEvent
import app.ui.base.AnimationStateHolder
import booking.model.AddRentalCarPresentationModel.DateField
import booking.model.AddRentalCarPresentationModel.ValidationError
import booking.model.BookingException
import booking.model.BookingException.CancelledBookingException
import booking.model.BookingException.InvalidBookingException
import booking.model.BookingException.MissingFieldException
import booking.model.BookingException.NetworkBookingException
import booking.model.BookingException.ServerBookingException
import booking.model.BookingException.TimeoutBookingException
import booking.model.BookingException.UnknownBookingException
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.addManual.rentalCar.AddRentalCarFragment
import rentalcar.addmanual.presenter.AddRentalCarPresenter
import rentalcar.addmanual.presenter.RentalCarModeHolder.RentalCarMode
import ui.padding.Padding

internal class RentalCarSaveClickListener(private val fragment: AddRentalCarFragment) : (FrameMessageBinding) -> Unit {
    override fun invoke(binding: FrameMessageBinding) {
        // Nothing happens while the fragment reports saving as disabled.
        if (fragment.isSaveEnabled) {
            val rootLayout = binding.rootView
            val isRootLayoutEnabled = rootLayout.isEnabled

            // A disabled root view means a save is already in progress. This check, together with
            // the disabling on the next line, lets only the first of several quick taps through.
            if (isRootLayoutEnabled) {
                rootLayout.isEnabled = false

                val animation = AnimationUtils.loadAnimation(fragment.context, R.anim.pulsating_infinite)!!
                // Of the three callbacks, the first tints the button background with the success
                // colour, and the other two enable the root view again, which ends the tap lock.
                val animationStateHolder = AnimationStateHolder(animation,
                    {
                        val backgroundDrawable = fragment.context?.tintDrawableWithColorRes(R.drawable.component_rounded_button_solid, R.color.Success)
                        binding.rootView.background = backgroundDrawable
                    },
                    { binding.rootView.isEnabled = true },
                    { binding.rootView.isEnabled = true }
                )
                // The holder is kept on the fragment and replaces any holder from an earlier save.
                fragment.animationStateHolder = animationStateHolder
                rootLayout.startAnimation(animation)

                val presenter = fragment.presenter as AddRentalCarPresenter
                presenter.modeHolder.mode = RentalCarMode.Saving

                try {
                    // Validation must succeed before saveRentalCar runs; a BookingException from
                    // either call skips the rest of the try block.
                    presenter.validateModel()
                    presenter.saveRentalCar()
                } catch (exception: BookingException) {
                    // Collects the date fields to mark. It stays empty for the exception types
                    // that only produce the generic message.
                    val invalidFields = mutableListOf<DateField>()
                    val errorMessage =
                        when (exception) {
                            is InvalidBookingException,
                            is NetworkBookingException,
                            is TimeoutBookingException,
                            is UnknownBookingException -> ValidationError.FILL_IN_ALL_FIELDS
                            is MissingFieldException -> {
                                invalidFields.add(DateField.PICKUP_DATE)
                                ValidationError.FILL_IN_ALL_FIELDS
                            }
                            is CancelledBookingException -> {
                                invalidFields.add(DateField.RETURN_DATE)
                                ValidationError.FILL_IN_ALL_FIELDS
                            }
                            is ServerBookingException -> {
                                invalidFields.add(DateField.PICKUP_DATE)
                                invalidFields.add(DateField.RETURN_DATE)
                                ValidationError.RETURN_DATE_BEFORE_PICKUP_DATE
                            }
                        }

                    // A read-only copy that is handed to showForm.
                    val errorFields = invalidFields.toList()
                    // The presenter's view is cast back to the fragment type to reach its error
                    // list and string resources.
                    val addRentalCarView = presenter.view as AddRentalCarFragment
                    val model = presenter.presentationModel
                    val message =
                        when (errorMessage) {
                            ValidationError.FILL_IN_ALL_FIELDS -> addRentalCarView.getString(R.string.FillInAllFields)
                            ValidationError.RETURN_DATE_BEFORE_PICKUP_DATE -> addRentalCarView.getString(R.string.ReturnTimeBeforePickupTime)
                        }

                    // Replace any previous error banner with the new one
                    val errorItems = addRentalCarView.errorItems
                    errorItems.clear()
                    errorItems.add(ComponentContextualErrorViewModel(text = message, padding = Padding(24, 16, 24, 16)))
                    // Redraws the locations and then the form from the model, with errorFields
                    // naming the dates to mark.
                    addRentalCarView.showLocations(model.pickUpLocation, model.returnLocation)
                    addRentalCarView.showForm(model, errorFields)
                }

                // Runs whether saving succeeded or a BookingException was caught; any other
                // exception skips it.
                fragment.analyticsRepo.onResultReceived(TimelineEvent.Toast2.BannerDismissed)
            }
        }
    }
}
