/*
 * When invoked with a view, reports a program-tapped event carrying the fragment's screen action,
 * then calls showKeyboard on the same view.
 */
package app.loyalty.membership

import android.view.View
import app.extensions.showKeyboard
import app.timeline4.TimelineEvent.LoyaltyProgramEvent
import com.ixsatix.travel.mobileui.syneTor.AddEditLoyaltyProgramMembershipFragment

internal class HideKeyboardOnFocusAction(private val fragment: AddEditLoyaltyProgramMembershipFragment) : (View) -> Unit {
    override operator fun invoke(view: View) {

        fragment.tracker.onResultReceived(LoyaltyProgramEvent.ProgramTapped(fragment.screenAction))

        view.showKeyboard()
    }
}
