package timelineui

import android.content.Intent
import androidx.annotation.ColorRes
import androidx.viewbinding.ViewBinding
import app.timeline2.TimelineBaseActivity

/**
 * Base of the timeline (home) screen: the app tool bar with a title and a share button, and the
 * bottom bar. Its base injects the timeline activity (TimelineActivityInjector).
 */
abstract class BindingActivity : TimelineBaseActivity<ViewBinding>() {

    /** Whether the tool bar area takes part in the content's scroll behaviour. */
    var supportBarLayout = false

    fun setupToolbar(title: String) {
        setupToolbar()
        setToolbarTitle(title)
    }

    /** Shows the share button (the first right tool bar button) only when sharing is enabled. */
    fun setupShareButton(enabled: Boolean) = showRightButton(enabled)

    /** Colours the tool bar above the trip bar, and the status bar a shade darker. */
    fun setupTripBar(@ColorRes color: Int) = setToolbarColor(color)

    fun launchActivity(intent: Intent) = startActivity(intent)
}
