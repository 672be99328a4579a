/*
 * Reports a Closed event to the navigation listener, then opens the add/edit membership screen
 * with no membership passed.
 */
package app.loyalty.membership

import android.view.View
import app.timeline4.TimelineEvent
import com.ixsatix.travel.mobileui.syneTor.SyneTorFragment

class SyneTorAddClickLambda(private val fragment: SyneTorFragment) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.navigationListener.onResultReceived(TimelineEvent.LoyaltyProgramEvent.Closed)
        fragment.showAddEditMembership(null)
    }
}
