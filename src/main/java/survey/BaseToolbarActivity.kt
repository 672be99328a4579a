package survey

import android.graphics.Color
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBinding
import app.analytics3.TripNavigationListener
import app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * Survey screen with the app tool bar.
 */
abstract class BaseToolbarActivity : BaseActivity<ViewBinding>() {

    @Inject
    lateinit var eventTracker: TripNavigationListener

    /** Shows the tool bar with its icon buttons. */
    fun setViewIcon() = setupToolbar()

    fun setTextTitle(title: String) = setToolbarTitle(title)

    /** Dark status bar icons on a light [color], light icons on a dark one. */
    fun setStatusBarIconColorBy(color: Int) {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = hsv[2] > 0.5f && hsv[1] < 0.5f
    }
}
