package items

import android.view.View
import app.tripedit2.TripEditPresentationModel
import app.ui.actions.PlaceDialTripClickListener
import com.ixsatix.travel.mobileui.details.trips.edit.TripEditActivity

/** R8-merged click listener; the trip edit screen builds kind 1 on its start item: pick the trip's first item. */
class ItemClickListener(private val kind: Int, private val activity: TripEditActivity, private val item: TripEditPresentationModel.TimelineItem) : View.OnClickListener {
    override fun onClick(v: View?) {
        PlaceDialTripClickListener.Trip(activity, item).onClick(v)
    }
}
