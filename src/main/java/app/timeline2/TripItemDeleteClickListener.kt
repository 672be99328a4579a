package app.timeline2

import android.content.DialogInterface
import app.timeline.LoadingCompleteSubscriber
import app.timeline.TimelinePresenter
import app.trips.DeleteTripItem
import com.ixsatix.travel.mobileui.timeline.TimelineActivity

/**
 * A dialog OnClickListener that asks the timeline presenter of the associated
 * TimelineActivity to delete the associated trip item.
 */
class TripItemDeleteClickListener(val timeline: TimelineActivity,
                                  val tripItemId: String)
       : DialogInterface.OnClickListener {
       /**
        * The item is deleted whichever button was pressed, so this listener belongs on the
        * confirming button only.
        */
       override fun onClick(dialog: DialogInterface, which: Int) {
              val presenter = timeline.timelinePresenter as TimelinePresenter
              // Deletion runs through the presenter's tripSummaryUseCase with the item id captured
              // at construction.
              presenter.tripSummaryUseCase.execute(
                      LoadingCompleteSubscriber(presenter), DeleteTripItem.Params(tripItemId))
       }
}
