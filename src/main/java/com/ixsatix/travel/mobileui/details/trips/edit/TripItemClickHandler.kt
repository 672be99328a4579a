/*
 * Answers a click in the trip item selector by finishing the activity with RESULT_OK. The returned
 * intent carries the chosen timeline item's ID under timelineItemId and the endpoint's name under
 * return_state.
 */
package com.ixsatix.travel.mobileui.details.trips.edit

import android.app.Activity
import android.content.Intent
import app.trips2.TripEditItemViewModel
import app.tripedit2.TripEditPresentationModel
import app.tripedit2.TripEndpoint

class TripItemClickHandler(items: List<TripEditPresentationModel.TimelineItem>, val state: TripEndpoint,
                           val activity: TripItemSelectorActivity)
    : TripItemAdapter.TripItemClickListener {

    val items: List<TripEditPresentationModel.TimelineItem> = items

    override fun onItemClick(tripItem: TripEditItemViewModel, position: Int) {
        // The item is taken from this class's own list by position rather than from tripItem. The
        // list must therefore follow the adapter's order and hold more than position entries.
        val selected = items.get(position)
        val intent = Intent()
        intent.putExtra("timelineItemId", selected.timelineItemId)
        intent.putExtra("return_state", state.name)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

}
