/*
 * Opens a radio-group dialog for picking a loyalty program category. On invoke it reports a
 * category-tapped event and builds one CategoryButtonElement per LoyaltyProgramCategoryType,
 * labelled by the fragment's category mapper. These go into a RadioGroupDialogModel with localized
 * title and button texts and the save and cancel lambdas, shown in a new RadioGroupDialogFragment.
 */
package app.loyalty.membership

import android.view.View
import app.analytics.Tracker
import app.component.ToggleItem
import app.loyalty3.CategoryButtonElement
import app.loyalty2.LoyaltyProgramForm
import app.timeline4.TimelineEvent.LoyaltyProgramEvent
import com.emburse.allianz.travel.R
import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramCategoryType
import com.ixsatix.travel.mobileui.syneTor.AddEditLoyaltyProgramMembershipFragment
import radiogroup.dialog.RadioGroupDialogFragment
import radiogroup.dialog.RadioGroupDialogModel

internal class ShowCategoryPickerAction(
    private val fragment: AddEditLoyaltyProgramMembershipFragment,
    private val membershipState: LoyaltyProgramForm
) : (View) -> Unit {
    override fun invoke(view: View) {
        val tracker: Tracker = fragment.tracker
        val action: String = fragment.screenAction
        tracker.onResultReceived(LoyaltyProgramEvent.CategoryTapped(action))
        // Read once per tap, so the dialog reflects the category held in membershipState at that
        // moment.
        val category: LoyaltyProgramCategoryType? = membershipState.category
        val dialogTitle: String = fragment.getString(R.string.SyneTor)
        val categoryLabel: String = fragment.getString(R.string.Category) + ":"
        val okButtonText: String = fragment.getString(R.string.SaveCategory)
        val cancelButtonText: String = fragment.getString(R.string.Cancel)
        val onSave: (ToggleItem) -> Unit = AddEditCategorySelectedLambda(fragment)
        val onCancel: () -> Unit = AddEditCategoryCancelledLambda(fragment)

        val viewModels: MutableList<ToggleItem> = mutableListOf()
        // Without a current category the first one is preselected
        LoyaltyProgramCategoryType.values().forEachIndexed { i, type ->
            val label: String = fragment.loyaltyProgramCategoryMapper.getCategoryLabel(type)
            // With a category set, only the matching enum value is checked, e.g. a category equal
            // to the second value checks only i == 1, so exactly one element is checked.
            val isCurrentCategory: Boolean = if (category != null) (type == category) else (i == 0)
            viewModels += CategoryButtonElement(category = type, label = label, isChecked = isCurrentCategory)
        }

        val dialogModel: RadioGroupDialogModel = RadioGroupDialogModel(dialogTitle = dialogTitle,
            groupLabel = categoryLabel, submitButtonLabel = okButtonText, cancelButtonLabel = cancelButtonText,
            onSubmitButtonClick = onSave, onCancelButtonClick = onCancel, elements = viewModels)

        RadioGroupDialogFragment()
            .apply {
                configurationModel = dialogModel
                // Preselection follows the checked flag; since one element is checked, firstOrNull
                // gives null only when the list is empty.
                selectedElement = dialogModel.elements.firstOrNull { it.isChecked() }
            }.also {
                // The dialog is added with no tag, and commit schedules the transaction rather
                // than running it at once; requireActivity throws if the fragment is not attached.
                fragment.requireActivity().supportFragmentManager.beginTransaction().add(it, null).commit()
            }
    }
}
