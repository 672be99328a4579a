/*
 * A TimerTask that calls the fragment's navigateToSyneTor when run, the same action as
 * AddEditDelayedRefreshTask.
 */
package app.loyalty.membership

import com.ixsatix.travel.mobileui.syneTor.AddEditLoyaltyProgramMembershipFragment
import java.util.TimerTask

class AddEditRetryRefreshTask(private val fragment: AddEditLoyaltyProgramMembershipFragment) :
    TimerTask() {
    override fun run() {
        fragment.navigateToSyneTor()
    }
}
