package app.ui.base

import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.analytics3.TripNavigationListener
import app.shared.SharedHolder

/**
 * Fragment that can also be shown as a dialog. A full-screen one fills the window when shown as a
 * dialog. Each start is reported to analytics under [getScreenName].
 */
abstract class BaseFragment(private val isFullScreen: Boolean = false) : DialogFragment() {

    /** Set by the Hilt bases once this fragment has been injected. */
    @JvmField
    var injected = false

    open fun getScreenName(): String = ""

    /** Where this screen reports its analytics events (set up by the application). */
    fun navigationListener(): TripNavigationListener =
        checkNotNull(SharedHolder.instance) { "No analytics listener: the application has not set it up" }

    override fun onStart() {
        super.onStart()
        if (isFullScreen) {
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        activity?.let { SharedHolder.instance?.openUrl(it, getScreenName()) }
    }
}
