/*
 * Clears errors, then stores the entered text in the form's accountName with newlines turned into
 * spaces and outer whitespace trimmed. For example, " Air\nMiles " becomes "Air Miles".
 */
package app.loyalty.membership

import android.text.Editable
import com.ixsatix.travel.mobileui.syneTor.AddEditLoyaltyProgramMembershipFragment
import synetor.AddEditMembershipPresenter

class AddEditTextChangedLambda(private val fragment: AddEditLoyaltyProgramMembershipFragment) :
    Function1<Editable?, Unit> {
    override fun invoke(it: Editable?) {
        fragment.resetErrors()

        (fragment.presenter as AddEditMembershipPresenter).form
            .accountName = it.toString().replace("\n", " ").trim()
    }
}
