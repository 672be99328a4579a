/*
 * Reports a ProgramTapped event with the fragment's screen action to the navigation listener, then
 * calls showKeyboard on the clicked view.
 */
package app.loyalty.membership

import android.view.View
import app.extensions.showKeyboard
import app.timeline4.TimelineEvent
import com.ixsatix.travel.mobileui.syneTor.AddEditLoyaltyProgramMembershipFragment

class AddEditHideKeyboardLambda(private val fragment: AddEditLoyaltyProgramMembershipFragment) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.navigationListener.onResultReceived(
            TimelineEvent.LoyaltyProgramEvent.ProgramTapped(fragment.screenAction)
        )
        view.showKeyboard()
    }
}
