/*
 * Handles a tap on the save button of the add/edit membership screen. When the fragment's
 * animation flag and the button's enabled state allow it, it disables the button and starts a
 * pulsating animation held in an AnimationStateHolder. It then validates and saves through the
 * presenter. A LoyaltyProgramException rebuilds the list and shows a fill-in-all-fields error.
 * Afterwards the tap is reported to the navigation listener.
 */
package app.loyalty.membership

import android.view.animation.AnimationUtils
import app.binding.FrameMessageBinding
import app.component.ContextualErrorViewModel
import logging.Logger
import app.loyalty2.LoyaltyProgramException
import app.loyalty2.LoyaltyProgramForm
import app.timeline4.TimelineEvent
import app.ui.base.AnimationStateHolder
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.syneTor.AddEditLoyaltyProgramMembershipFragment
import synetor.AddEditMembershipPresenter
import ui.padding.Padding

class AddEditSaveClickLambda(
    private val fragment: AddEditLoyaltyProgramMembershipFragment,
    private val isNew: Boolean
) : Function1<FrameMessageBinding, Unit> {
    override fun invoke(it: FrameMessageBinding) {
        val view = it.rootLayout
        val isEnabled = fragment.isAnimationFinished

        // Both conditions must hold. Disabling the view next makes further taps do nothing until
        // it is enabled again.
        if (isEnabled && view.isEnabled) {
            view.isEnabled = false

            val animation =
                AnimationUtils.loadAnimation(fragment.context, R.anim.pulsating_infinite)
            // The holder keeps the animation together with actions built on the same binding.
            // Later code, such as stop() in the error branch below, can end it through the
            // fragment.
            fragment.animationStateHolder = AnimationStateHolder(
                animation,
                SetSaveButtonAction(it, fragment),
                EnableSaveButtonAction(it),
                EnableDeleteButtonAction(it)
            )
            view.startAnimation(animation)

            val presenter = fragment.presenter as AddEditMembershipPresenter

            try {
                presenter.validate()
                presenter.save()
            } catch (e: LoyaltyProgramException) {
                // Invalid input: rebuild the form and show a general error above it
                val errorMessage = LoyaltyProgramForm.ErrorMessage.FILL_IN_ALL_FIELDS
                val addEditView = presenter.view as AddEditLoyaltyProgramMembershipFragment
                val presentationModel = presenter.form
                addEditView.animationStateHolder?.stop()
                addEditView.setItems(addEditView.buildItems(presentationModel, emptyList()))
                // errorMessage is fixed to FILL_IN_ALL_FIELDS just above, so only the first branch
                // runs.
                when (errorMessage) {
                    LoyaltyProgramForm.ErrorMessage.FILL_IN_ALL_FIELDS -> {
                        val string = addEditView.getString(R.string.FillInAllFields)
                        val errorItems = addEditView.errorItems
                        errorItems.clear()
                        errorItems.add(ContextualErrorViewModel(string, Padding(24, 16, 24, 16)))
                        addEditView.showErrorItems()
                        addEditView.adapter?.notifyDataSetChanged()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            } catch (e: Exception) {
                // Any other exception from validate or save is logged and not rethrown, so the tap
                // is still reported below.
                Logger.error("THIS SHOULD NOT HAPPEN: $e")
            }

            // For a new membership, the id is null and the label is add_loyalty_program. Otherwise
            // the form's membershipNumber is sent, or no_membership_id_error when it is null, with
            // the label save.
            fragment.navigationListener.onResultReceived(
                TimelineEvent.LoyaltyProgramEvent.SaveButtonTapped(
                    if (isNew) null else (fragment.presenter as AddEditMembershipPresenter).form.membershipNumber
                        ?: "no_membership_id_error",
                    if (isNew) "add_loyalty_program" else "save",
                    fragment.screenAction
                )
            )
        }
    }
}
