/*
 * Handles a tap on a category toggle. It refreshes accessibility and reports the chosen category
 * with the screen action to the navigation listener. It then updates the presenter's form and
 * redraws it through the presenter's view.
 */
package app.loyalty.membership

import app.component.ToggleItem
import app.extensions.updateAccessibility
import app.loyalty3.CategoryButtonElement
import app.timeline4.TimelineEvent
import com.ixsatix.travel.mobileui.syneTor.AddEditLoyaltyProgramMembershipFragment
import synetor.AddEditMembershipPresenter

class AddEditCategorySelectedLambda(
    private val fragment: AddEditLoyaltyProgramMembershipFragment
) : Function1<ToggleItem, Unit> {
    override fun invoke(it: ToggleItem) {
        updateAccessibility(fragment)
        // The cast is unchecked, so a ToggleItem that is not a CategoryButtonElement throws
        // ClassCastException.
        val newCategory = (it as CategoryButtonElement).category
        fragment.navigationListener.onResultReceived(
            TimelineEvent.LoyaltyProgramEvent.CategorySaved(
                category = newCategory.name,
                action = fragment.screenAction
            )
        )
        val presenter = fragment.presenter as AddEditMembershipPresenter
        presenter.form.run {

            // A different category invalidates the chosen program
            if (category !== newCategory) {
                // The check uses reference inequality, so reselecting the same category object
                // keeps accountName and programCode.
                accountName = null
                programCode = null
            }
            category = newCategory
            presenter.view.showMembership(this)
        }
    }
}
