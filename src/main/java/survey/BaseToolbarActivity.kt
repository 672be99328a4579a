package survey

import android.graphics.Color
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.analytics3.TripNavigationListener
import app.ui.base.BaseActivity
import com.ixsatix.travel.mobileui.survey.CommentActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Inject

/**
 * Survey screen with the app tool bar, with the Hilt-style injection glue of the other screen
 * bases (see app.timeline2.TimelineBaseActivity): the comment activity is member-injected through
 * CommentActivityInjector once, when its first context is available.
 */
abstract class BaseToolbarActivity : BaseActivity<ViewBinding>(), GeneratedComponentManager<Any> {

    @Inject
    lateinit var eventTracker: TripNavigationListener

    private val componentLock = Any()

    @Volatile
    private var componentManager: ActivityComponentManager? = null

    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                // Set before injecting, so a re-entrant call is skipped.
                injected = true
                (generatedComponent() as CommentActivityInjector).inject(this as CommentActivity)
            }
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) componentManager = ActivityComponentManager(this)
            }
        }
        return componentManager!!.generatedComponent()
    }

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
