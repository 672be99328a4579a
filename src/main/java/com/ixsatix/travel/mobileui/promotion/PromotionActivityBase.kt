package com.ixsatix.travel.mobileui.promotion

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.di.ScreenActivityInjector
import app.ui.base.BaseActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Promotion screen base, with the Hilt-style injection glue of the other screen bases (see
 * app.timeline2.TimelineBaseActivity): PromotionActivity is member-injected through
 * ScreenActivityInjector once, when its first context is available.
 */
abstract class PromotionActivityBase<T : ViewBinding> : BaseActivity<T>(), GeneratedComponentManager<Any> {

    private val componentLock = Any()

    @Volatile
    private var componentManager: ActivityComponentManager? = null

    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                // Set before injecting, so a repeated callback is skipped.
                injected = true
                (generatedComponent() as ScreenActivityInjector).inject(this as PromotionActivity)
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
