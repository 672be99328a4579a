package app.placemarkers

import app.loyalty2.LoyaltyProgramForm
import app.loyalty4.SearchLoyaltyProgramModel
import com.ixsatix.travel.mobileui.syneTor.AddEditLoyaltyProgramMembershipFragment

// The loyalty program form's names as the merged CallbackAdapter's search-result branch uses them.

internal val SearchLoyaltyProgramModel.code get() = company

internal var LoyaltyProgramForm.name: String?
    get() = loyaltyProgramName
    set(value) { loyaltyProgramName = value }

internal var LoyaltyProgramForm.id: String?
    get() = programCode
    set(value) { programCode = value }

/** The fragment's category labeler (only read to check injection). */
internal val AddEditLoyaltyProgramMembershipFragment.searchLoyaltyProgramModelMapper get() = loyaltyProgramCategoryMapper

internal fun AddEditLoyaltyProgramMembershipFragment.showForm(form: LoyaltyProgramForm) = showMembership(form)
