package app.loyalty.membership

import androidx.fragment.app.Fragment
import app.extensions.updateAccessibility
import app.loyalty2.LoyaltyProgramForm
import com.ixsatix.travel.mobileui.syneTor.AddEditLoyaltyProgramMembershipFragment
import synetor.AddEditMembershipPresenterProvider

/* The form actions' calls on the presenter's view (always the add/edit fragment) and helpers. */

fun AddEditMembershipPresenterProvider.showMembership(form: LoyaltyProgramForm) =
    (this as AddEditLoyaltyProgramMembershipFragment).showMembership(form)

fun AddEditMembershipPresenterProvider.navigateToSyneTor() =
    (this as AddEditLoyaltyProgramMembershipFragment).navigateToSyneTor()

/** Hides the keyboard of the fragment's view. */
fun updateAccessibility(fragment: Fragment) = fragment.updateAccessibility()
