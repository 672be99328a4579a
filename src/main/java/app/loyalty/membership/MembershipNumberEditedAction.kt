/*
 * Text-change handler that clears the fragment's errors and cleans the input. It reports the
 * cleaned text in a program-saved event and stores the same text as the form's accountName.
 */
package app.loyalty.membership

import android.text.Editable
import app.timeline4.TimelineEvent.LoyaltyProgramEvent
import com.ixsatix.travel.mobileui.syneTor.AddEditLoyaltyProgramMembershipFragment
import synetor.AddEditMembershipPresenter

internal class MembershipNumberEditedAction(
    private val fragment: AddEditLoyaltyProgramMembershipFragment
) : (Editable?) -> Unit {
    override operator fun invoke(nameInput: Editable?) {
        fragment.resetErrors()
        // Cleaning before tracking makes the event and the form hold identical text, e.g. "A
        // newline B " becomes "A B".
        val cleanString: String = nameInput.toString().replace("\n", " ").trim()
        fragment.tracker.onResultReceived(LoyaltyProgramEvent.ProgramSaved(cleanString,
                fragment.screenAction))
        val presenter: AddEditMembershipPresenter = fragment.presenter as AddEditMembershipPresenter
        presenter.form.accountName = cleanString
    }
}
