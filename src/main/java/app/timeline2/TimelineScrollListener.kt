package app.timeline2

import androidx.recyclerview.widget.RecyclerView
import com.ixsatix.travel.mobileui.views.notifierBar.NotifierBar
import com.ixsatix.travel.mobileui.views.segmentedMenu.SegmentedMenu

/**
 * Hides and shows the [SegmentedMenu] and header [NotifierBar] when the [RecyclerView]
 * is scrolled.  Note that the scrollDy accumulation is reset when the recyclerview reaches the top
 */
class TimelineScrollListener(val notifierBar: NotifierBar,
                             val segmentedMenu: SegmentedMenu,
                             val secondaryNotifierBar: NotifierBar,
                             val menuDisabled: Boolean,
                             val notifierDisabled: Boolean) : RecyclerView.OnScrollListener() {
    /**
     * Sum of dy since the list was last at the top; both visibility checks use it.
     */
    var scrolledDistance = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val offset = recyclerView.computeVerticalScrollOffset()
        //Reset the scroll position since we are scrolled all the way to the top
        if (offset == 0) {
            // At the very top the sum is reset instead of adding dy, so both bars can reappear
            // there.
            scrolledDistance = 0
        } else {
            scrolledDistance += dy
        }

        //If we are scrolled past half the height of segmented menu + notifier bar the segmented menu will not show
        if (scrolledDistance < notifierBar.componentHeight + segmentedMenu.componentHeight / 2 &&
                !menuDisabled) {
            // The threshold uses integer division. With a notifier bar of 40 and a menu of 100,
            // the menu hides once 90 px are scrolled. menuDisabled keeps it hidden.
            segmentedMenu.show()
        } else {
            segmentedMenu.hide()
        }

        //Show the notifier bar if we have scrolled less than the height of the notifier and there is text
        if (scrolledDistance < notifierBar.componentHeight && !notifierBar.notifierText.isNullOrEmpty() && !notifierDisabled) {
            // The secondary bar follows the primary bar's height and text, not its own.
            notifierBar.show()
            secondaryNotifierBar.show()
        } else {
            notifierBar.hide()
            secondaryNotifierBar.hide()
        }
    }
}
