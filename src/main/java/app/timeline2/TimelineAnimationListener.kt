package app.timeline2

import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import com.ixsatix.travel.mobileui.views.segmentedMenu.SegmentedMenu

/**
 * Lets the TimelineActivity scroll past its header when the segmented menu animation ends.
 */
class TimelineAnimationListener(val timeline: TimelineActivity)
      : SegmentedMenu.SelectionAnimationListener {
      override fun onAnimationEnd() {
            // The header scroll waits until the segmented menu's selection animation has ended.
            timeline.scrollPastHeader()
      }
}
