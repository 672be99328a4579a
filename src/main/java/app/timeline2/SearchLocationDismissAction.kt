package app.timeline2

import androidx.fragment.app.Fragment
import com.ixsatix.travel.mobileui.timeline.TimelineActivity

/**
 * Pops the SearchLocationFragment if it is currently visible, then sets up the
 * timeline's share action.
 */
class SearchLocationDismissAction(val timeline: TimelineActivity)
      : Function0<Unit> {
      override fun invoke() {
            val fragment: Fragment? = timeline.supportFragmentManager
                    .findFragmentByTag("SearchLocationFragment")
            // A missing or hidden fragment leaves the back stack untouched.
            if (fragment?.isVisible == true) {
                  timeline.supportFragmentManager.popBackStack()
            }

            // The share action is set up whether or not anything was popped.
            timeline.setupShareAction()
      }
}
