package actions

import android.view.View
import app.tripedit.TripEditPresenterImpl
import app.tripedit2.TripEditPresentationModel
import app.tripedit2.TripEndpoint
import com.ixsatix.travel.mobileui.details.trips.edit.TripEditActivity

/**
 * R8-merged click listener; the trip edit screen builds kind 3 on its end item: open the item
 * selector on that item's day for the trip's last item, after the current start item.
 */
class ActionClickListener(private val kind: Int, private val activity: TripEditActivity, private val item: TripEditPresentationModel.TimelineItem) : View.OnClickListener {
    override fun onClick(v: View?) {
        val presenter = activity.tripPresenter as TripEditPresenterImpl
        val insertAfter = presenter.tripEditModel.startTripItem?.sortIndex
        activity.openTripItemSelector(item.date, TripEndpoint.End, insertAfter, item.timelineItemId)
    }
}
