package riskscreen

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.analytics3.TripNavigationListener
import app.binding.SearchScreenBinding
import app.timeline4.TimelineEvent
import com.ixsatix.travel.mobileui.bravivan.RiskAndSafetyActivity
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Inject

/**
 * Base of the risk and safety screen: holds the activity component, has the activity injected
 * once its context is available, inflates the screen binding, and offers the toolbar title and
 * colour and the analytics bus the screen posts its events to.
 */
abstract class RiskAndSafetyBase : AppCompatActivity(), GeneratedComponentManager<Any> {

    @Inject
    lateinit var analyticsRepo: TripNavigationListener

    lateinit var binding: SearchScreenBinding

    abstract val screenName: String

    abstract fun inflateBinding(layoutInflater: LayoutInflater): SearchScreenBinding

    private val componentManager by lazy { ActivityComponentManager(this) }
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as RiskAndSafetyInjector).injectRiskAndSafetyActivity(this as RiskAndSafetyActivity)
            }
        }
    }

    /** Posts the screen's analytics events. */
    inner class AnalyticsBus {
        fun post(event: TimelineEvent) = analyticsRepo.onResultReceived(event)
    }

    val eventBus = AnalyticsBus()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding(layoutInflater)
        setContentView(binding.root)
    }

    var toolbarTitle: String
        get() = title?.toString() ?: ""
        set(value) {
            title = value
            supportActionBar?.title = value
        }

    @ColorRes
    var toolbarColor: Int = 0
        set(value) {
            field = value
            supportActionBar?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, value)))
        }

    fun setupToolbar() {
        supportActionBar?.setDisplayShowTitleEnabled(true)
    }

    fun setHomeButtonEnabled(enabled: Boolean) {
        supportActionBar?.setHomeButtonEnabled(enabled)
    }

    open fun close() {
        finish()
    }
}

/** Implemented by the activity component; injects the risk and safety screen. */
interface RiskAndSafetyInjector {
    fun injectRiskAndSafetyActivity(activity: RiskAndSafetyActivity)
}
