/*
 * Hilt plumbing for a dialog fragment whose subclass must be SuperSummariesCardFragment, since
 * onAttach casts to it. The component manager is created lazily on first use. The context and the
 * layout inflater it hands out are wrapped with the fragment's component, so views and lookups
 * made through them reach that component. Member injection runs on the first attach only, guarded
 * by injected.
 */
package com.ixsatix.travel.mobileui.garvenex

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import app.di.ScreenFragmentInjector
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt base of the country advice dialog: a fragment component built from the host activity's,
 * a context wrapped by it, and member injection through [ScreenFragmentInjector] once, on attach.
 */
abstract class SuperSummariesCardBase : app.summary.BaseDialogFragment(), GeneratedComponentManager<Any> {

    private var contextWrapper: ContextWrapper? = null
    private var disableGetContextFix = false
    private var injected = false
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    private fun initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Returns null while the fragment has no host context, unless the get-context fix is disabled;
     * otherwise it returns the wrapper, creating it on first use.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) return null
        initContext()
        return contextWrapper
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContext()
        // The flag keeps a later attach of the same instance from injecting the fields again.
        if (!injected) {
            injected = true
            (generatedComponent() as ScreenFragmentInjector).inject(this as SuperSummariesCardFragment)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }
}
