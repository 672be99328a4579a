package survey

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.analytics3.TripNavigationListener
import app.di.ScreenActivityInjector
import app.ui.base.BaseActivity
import com.ixsatix.travel.mobileui.survey.SurveyQuestionActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Inject

/**
 * Survey question screen base, with the Hilt-style injection glue of the other screen bases
 * (see app.timeline2.TimelineBaseActivity): the survey question activity is member-injected
 * through ScreenActivityInjector once, when its first context is available.
 */
abstract class BasePresenterActivity : BaseActivity<ViewBinding>(), GeneratedComponentManager<Any> {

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
                (generatedComponent() as ScreenActivityInjector).inject(this as SurveyQuestionActivity)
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
