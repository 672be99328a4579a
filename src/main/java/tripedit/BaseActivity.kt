package tripedit

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.di.ScreenActivityInjector
import com.ixsatix.travel.mobileui.details.trips.edit.TripEditActivity
import com.ixsatix.travel.mobileui.details.trips.edit.TripItemSelectorActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The app's screen base ([app.ui.base.BaseActivity]) for screens whose content binding type is not fixed:
 * the trip edit screen and its item selector. Carries the Hilt-style injection glue of the other
 * screen bases (see toolbar.MenuBaseActivity): the screen is member-injected through
 * ScreenActivityInjector once, when its first context is available.
 */
abstract class BaseActivity : app.ui.base.BaseActivity<ViewBinding>(), GeneratedComponentManager<Any> {

    private val componentLock = Any()

    @Volatile
    private var componentManager: ActivityComponentManager? = null

    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                // Set before injecting, so a re-entrant call is skipped.
                injected = true
                val injector = generatedComponent() as ScreenActivityInjector
                when (this) {
                    is TripEditActivity -> injector.inject(this)
                    is TripItemSelectorActivity -> injector.inject(this)
                }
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
}
