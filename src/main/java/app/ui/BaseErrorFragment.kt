/*
 * Dialog fragment base that reports its screen to an analytics listener when started and passes
 * error display to its host when the host implements ErrorHandler. onCreate takes the shared
 * listener, onAttach records the host context and error delegate, and onStart sends the screen
 * name with the current activity. The error methods only forward to the delegate or log.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import app.analytics3.TripNavigationListener
import app.shared.SharedHolder

open class BaseErrorFragment : HiltDialogFragment(), ErrorHandler {

    /**
     * Handler to display meaningful error.
     */
    var errorDialogHandler: ErrorHandler? = null

    /**
     * Subclasses override this to name the screen sent in onStart; the default is empty.
     */
    open val screenName: String = ""
    var analyticsGateway: TripNavigationListener? = null
    var attachedContext: Context? = null
    var presenter: LoadingDialog? = null

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Taken from the shared holder; if it is null, onStart sends nothing.
        analyticsGateway = SharedHolder.instance
    }

    override fun onStart() {
        super.onStart()
        val screenName = screenName
        val activity = getActivity()
        if (activity != null) {
            analyticsGateway?.openUrl(activity, screenName)
        }
    }

    /**
     * Both attach overloads do the same work, so a host ErrorHandler is picked up whichever one
     * runs.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        attachedContext = activity
        if (activity is ErrorHandler) {
            errorDialogHandler = activity
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.attachedContext = context
        if (context is ErrorHandler) {
            errorDialogHandler = context
        }
    }

    /**
     * Final, so subclasses always go through the delegate; with no ErrorHandler host the request
     * is only logged.
     */
    final override fun showDefaultError() {
        if (errorDialogHandler != null) {
            errorDialogHandler!!.showDefaultError()
        } else {
            Log.e("Roadmap", "showErrorMessage: trying to show an error while mErrorDialogHandler == null")
        }
    }

    final override fun showError(errorMessage: String, show: Boolean) {
        if (errorDialogHandler != null) {
            errorDialogHandler!!.showError(errorMessage, show)
        } else {
            Log.e("Roadmap", "showErrorMessage: trying to show an error while mErrorDialogHandler == null")
        }
    }

}
