package toolbar

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.di.ScreenActivityInjector
import app.ui.base.BaseActivity
import com.ixsatix.travel.mobileui.menu.SubMenuActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * A sub menu (list of links) opened from the menu tab. Carries the Hilt-style injection glue of
 * the other screen bases (see app.timeline2.TimelineBaseActivity): the sub menu activity is
 * member-injected through ScreenActivityInjector once, when its first context is available.
 */
abstract class SubMenuBaseActivity : BaseActivity<ViewBinding>(), GeneratedComponentManager<Any> {

    private val componentLock = Any()

    @Volatile
    private var componentManager: ActivityComponentManager? = null

    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                // Set before injecting, so a re-entrant call is skipped.
                injected = true
                (generatedComponent() as ScreenActivityInjector).inject(this as SubMenuActivity)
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

    /** Left tool bar button of [activity] with a white [icon]. */
    fun setToolbarLeftButton(
        activity: BaseActivity<*>, @DrawableRes icon: Int, @StringRes contentDescription: Int, onClick: () -> Unit
    ) = activity.setLeftToolbarButton(icon, contentDescription, onClick)
}
