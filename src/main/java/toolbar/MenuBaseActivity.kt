package toolbar

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.di.ScreenActivityInjector
import app.navigation.setupBottomBar
import app.ui.base.BaseActivity
import com.ixsatix.travel.mobileui.menu.MenuActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import menu.model.MenuSection

/**
 * The menu tab: a top-level screen with the bottom bar. Carries the Hilt-style injection glue of
 * the other screen bases (see app.timeline2.TimelineBaseActivity): the menu activity is
 * member-injected through ScreenActivityInjector once, when its first context is available.
 */
abstract class MenuBaseActivity : BaseActivity<ViewBinding>(), GeneratedComponentManager<Any> {

    private val componentLock = Any()

    @Volatile
    private var componentManager: ActivityComponentManager? = null

    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                // Set before injecting, so a re-entrant call is skipped.
                injected = true
                (generatedComponent() as ScreenActivityInjector).inject(this as MenuActivity)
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

    /** Shows the bottom bar of [activity] with [section] selected. */
    fun setCurrentSection(activity: BaseActivity<*>, section: MenuSection) = activity.setupBottomBar(section)
}
