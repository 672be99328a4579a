/*
 * On a click of the given view, reports a membership-number-tapped event tagged with the
 * fragment's screen action to the tracker, then calls showKeyboard on that view.
 */
package app.loyalty.membership

import android.view.View
import app.extensions.showKeyboard
import app.timeline4.TimelineEvent.LoyaltyProgramEvent
import com.ixsatix.travel.mobileui.syneTor.AddEditLoyaltyProgramMembershipFragment

internal class HideKeyboardOnClickAction(
    private val fragment: AddEditLoyaltyProgramMembershipFragment
) : (View) -> Unit {
    override operator fun invoke(accountView: View) {
        fragment.tracker.onResultReceived(
                LoyaltyProgramEvent.MembershipNumberTapped(fragment.screenAction))
        accountView.showKeyboard()
    }
}
