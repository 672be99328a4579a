/*
 * Scrolls the timeline to a presentation when its icon is tapped, by passing the id on to the
 * activity.
 */
package app.timeline2

import app.cards.IconContainerViewHolder
import com.ixsatix.travel.mobileui.timeline.TimelineActivity

class PresentationNavigator(
    private val activity: TimelineActivity
) : IconContainerViewHolder.IconClickListener {

    override fun onIconClick(presentationId: String) {
        activity.scrollToPresentation(presentationId)
    }
}
