package app.loyalty.membership

import app.component.ToggleItem
import com.ixsatix.travel.mobileui.componentsBottomSheet.ComponentsBottomSheet
import com.ixsatix.travel.mobileui.syneTor.AddEditLoyaltyProgramMembershipFragment
import radiogroup.dialog.RadioGroupDialogModel

/* The category picker's and the delete sheet's names for the dialog and sheet they use. */

/** The category picker dialog: title, the group's label (shown under it), the two buttons and the choices. */
fun RadioGroupDialogModel(
    dialogTitle: String,
    groupLabel: String,
    submitButtonLabel: String,
    cancelButtonLabel: String,
    onSubmitButtonClick: (ToggleItem) -> Unit,
    onCancelButtonClick: () -> Unit,
    elements: List<ToggleItem>
): RadioGroupDialogModel = RadioGroupDialogModel(
    screenName = dialogTitle,
    title = dialogTitle,
    description = groupLabel,
    submitButtonText = submitButtonLabel,
    cancelButtonText = cancelButtonLabel,
    onSubmit = onSubmitButtonClick,
    onCancelOrDismiss = onCancelButtonClick,
    elements = elements
)

fun ToggleItem.isChecked(): Boolean = checked

/** The category picker was cancelled: the form stays as it was; only the keyboard is hidden. */
class AddEditCategoryCancelledLambda(private val fragment: AddEditLoyaltyProgramMembershipFragment) : () -> Unit {
    override fun invoke() = updateAccessibility(fragment)
}

internal fun ComponentsBottomSheet.runAfterAnimation(action: () -> Unit) = runAfterAnimation(onAnimationEndFunction = action)
