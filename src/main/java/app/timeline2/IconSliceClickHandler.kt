/*
 * Passes a tap on an icon in a two-row card to the timeline presenter, which opens that item's
 * detail screen.
 */
package app.timeline2

import app.cards.TwoRowHolder
import app.timeline.TimelinePresenter
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import logging.Logger
import java.util.NoSuchElementException

class IconSliceClickHandler(private val activity: TimelineActivity) : TwoRowHolder.TwoRowListener {

    override fun onApplicationClicked(applicationId: String) {
        try {
            (activity.timelinePresenter as TimelinePresenter).openItemDetail(applicationId)
        } catch (nse: NoSuchElementException) {
            Logger.d(nse, "iconSliceClickListener")
        }
    }

}
