/*
 * Text-change handler for the membership number. It clears the fragment's errors, reports a
 * number-saved event and stores the cleaned text in the presenter's form as membershipNumberInput.
 */
package app.loyalty.membership

import android.text.Editable
import app.timeline4.TimelineEvent.LoyaltyProgramEvent
import com.ixsatix.travel.mobileui.syneTor.AddEditLoyaltyProgramMembershipFragment
import synetor.AddEditMembershipPresenter

internal class MembershipNumberChangedAction(
    private val fragment: AddEditLoyaltyProgramMembershipFragment
) : (Editable?) -> Unit {
    override operator fun invoke(membershipNumber: Editable?) {
        fragment.resetErrors()
        fragment.tracker.onResultReceived(LoyaltyProgramEvent.MembershipNumberSaved(
                fragment.screenAction))
        val presenter: AddEditMembershipPresenter =
            fragment.presenter as AddEditMembershipPresenter
        // Newlines become spaces before trimming, e.g. " 12 newline 34 " is stored as "12 34".
        val cleanString: String = membershipNumber.toString().replace("\n", " ").trim()
        presenter.form.membershipNumberInput = cleanString
    }
}
