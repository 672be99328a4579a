package promotion.repository

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the screens whose whole content is Compose (set with setContent in onCreate), with the
 * Hilt glue that hiltViewModel() needs: an activity component (app.di.ActivitySubcomponent, built
 * by ActivityComponentManager) and Hilt's view-model factory as the default one, as
 * app.timeline2.TimelineBaseActivity does. Its screens inject no fields of their own.
 */
abstract class ComposeActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    private val componentLock = Any()

    @Volatile
    private var componentManager: ActivityComponentManager? = null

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
