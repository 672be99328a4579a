package app.feature.showcase

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import app.analytics3.TripNavigationListener
import app.di.ScreenFragmentInjector
import app.timeline4.TimelineEvent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Inject

/**
 * Hilt base of the feature showcase dialog (the dialog's generated fragment glue, as
 * address.ui.BaseDialogFragment): a fragment component built from the host activity's, a context
 * wrapped by it, and member injection through [ScreenFragmentInjector] once, on attach. Also gives
 * the dialog its analytics tracker.
 */
abstract class BaseDialogFragment : app.summary.BaseDialogFragment(), GeneratedComponentManager<Any> {

    @Inject
    lateinit var analyticsRepo: TripNavigationListener

    private var contextWrapper: ContextWrapper? = null
    private var disableGetContextFix = false
    private var injected = false
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** Sends the dialog's analytics events through the app's analytics listener. */
    fun analytics(): Tracker = Tracker(analyticsRepo)

    class Tracker(private val listener: TripNavigationListener) {
        fun track(event: TimelineEvent) = listener.onResultReceived(event)
    }

    private fun initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) return null
        initContext()
        return contextWrapper
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContext()
        if (!injected) {
            injected = true
            (generatedComponent() as ScreenFragmentInjector).inject(this as MelroRenDialogFragment)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }
}
