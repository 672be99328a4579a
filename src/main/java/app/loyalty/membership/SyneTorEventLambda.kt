/*
 * Ignores the given FrameMessageBinding, reports a Closed event, and opens add/edit membership
 * with null, which is the same as SyneTorAddClickLambda.
 */
package app.loyalty.membership

import app.binding.FrameMessageBinding
import app.timeline4.TimelineEvent
import com.ixsatix.travel.mobileui.syneTor.SyneTorFragment

class SyneTorEventLambda(private val fragment: SyneTorFragment) :
    Function1<FrameMessageBinding, Unit> {
    override fun invoke(it: FrameMessageBinding) {
        fragment.navigationListener.onResultReceived(TimelineEvent.LoyaltyProgramEvent.Closed)
        fragment.showAddEditMembership(null)
    }
}
