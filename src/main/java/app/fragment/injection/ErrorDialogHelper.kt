/*
 * Builds and shows error dialogs and reports each one to analytics. showGenericError and
 * showErrorMessage only supply default title, text and button strings, then delegate to
 * showGenericDialog. showGenericDialog makes a one-button MessageDialogFragment with a warning
 * icon, adds it through a transaction that tolerates state loss, and sends a NavEvent.ErrorDialog
 * to the injected TripNavigationListener. The companion's showContentMissingDialog works apart
 * from this path: it shows a plain AlertDialog whose Close button and cancel both run the same
 * listener.
 */
package app.fragment.injection

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.analytics3.TripNavigationListener
import app.icons.IconDrawableFactory
import app.navigation.events.NavEvent
import com.emburse.allianz.travel.R
import javax.inject.Inject
import logging.Logger

/**
 * Errors handling
 */
class ErrorDialogHelper @Inject constructor(private val analyticsGateway: TripNavigationListener) {

    /**
     * Displays generic error dialog with a single "OK" button; [callbacks] hears the tap on it
     */
    fun showGenericError(activity: FragmentActivity, callbacks: MessageDialogFragment.MessageDialogCallbacks? = null) {
        val title = activity.getString(R.string.oops)
        val text = activity.getString(R.string.something_went_wrong_sorry_we_ran_into_a_problem)
        showGenericDialog(activity, title, text, activity.getString(R.string.OK), callbacks)
    }

    /**
     * Shows generic error dialog with a given text and a custom button
     */
    fun showGenericDialog(
        activity: FragmentActivity, title: String?, messageText: String?, buttonFirst: String?,
        callbacks: MessageDialogFragment.MessageDialogCallbacks? = null
    ) {
        // The second button text is null, so only the first button is set up.
        val messageDialogFragment = MessageDialogFragment.MessageDialogFactory.newInstance(title, messageText, buttonFirst, null)
        messageDialogFragment.dismissCallback = callbacks
        val iconDrawable = IconDrawableFactory.createCircleIconFromResource(
            activity,
            R.drawable.modal_warning,
            activity.resources.getColor(R.color.NegativeColor, null),
            R.color.white,
            IconDrawableFactory.IconSize.LARGE
        )
        messageDialogFragment.iconDrawable = iconDrawable
        // commitAllowingStateLoss lets the dialog be added after the activity has saved its state,
        // and an IllegalStateException is only logged, not rethrown.
        try {
            Logger.log("GenericDialog showAllowingStateLoss")
            val transaction = activity.supportFragmentManager.beginTransaction()
            transaction.add(messageDialogFragment, messageDialogFragment.tag)
            transaction.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            Logger.log("GenericDialog showAllowingStateLoss: " + e.message)
        }

        // Runs whether or not the dialog was added; it carries the activity class name and the
        // message, with a null message sent as an empty string.
        val errorDialogItemSelectEvent = NavEvent.ErrorDialog(
            activity::class.java.name,
            messageText.orEmpty()
        )
        analyticsGateway.onItemSelected(errorDialogItemSelectEvent)
    }

    /**
     * Shows generic error dialog with a custom error message text; [callbacks] hears the tap on "OK"
     */
    fun showErrorMessage(activity: FragmentActivity, messageText: String?, callbacks: MessageDialogFragment.MessageDialogCallbacks? = null) {
        showGenericDialog(activity, activity.getString(R.string.oops), messageText, activity.getString(R.string.OK), callbacks)
    }

    companion object {

        /**
         * Shows a dialog telling that the content is no longer available
         */
        fun showContentMissingDialog(activity: Activity, listener: () -> Unit) {
            // A finishing activity gets no dialog, so listener is not run either.
            if (activity.isFinishing) {
                return
            }

            // Tapping Close and cancelling with back or an outside touch both end in the same
            // listener call.
            AlertDialog.Builder(activity, R.style.BlackDialogTheme)
                .setTitle(R.string.MissingContent)
                .setMessage(R.string.ThisInformationIsNoLongerAvailable)
                .setPositiveButton(R.string.Close, ActionClickListener(listener))
                .setOnCancelListener(ActionCancelListener(listener))
                .show()
        }
    }
}
