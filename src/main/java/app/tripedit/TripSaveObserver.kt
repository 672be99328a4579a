/*
 * Reacts to the end of a trip save. On completion it hides the loading indicator, shows a success
 * dialog with a large done icon whose buttons go to TripEditNavigator, and posts FirstStatusEvent
 * on the EventBus. On failure it hides loading, shows an error message, sets whether saving is
 * enabled from presenter.loaded, and logs the error.
 */
package app.tripedit

import app.events.EventBus
import app.events.BusEvent.StatusEvent
import app.fragment.injection.MessageDialogFragment
import app.icons.IconDrawableFactory
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.details.trips.edit.TripEditActivity
import tripedit.TripEditNavigator

class TripSaveObserver(private val presenter: TripEditPresenterImpl) : io.reactivex.observers.DisposableCompletableObserver() {

    override fun onComplete() {
        (presenter.view as TripEditActivity).setLoadingVisible(false)
        val view = presenter.view as TripEditActivity
        // Fails if the success dialog has not been injected
        view.successDialog
        val title = view.getString(R.string.great_job)
        val message = view.getString(R.string.YourTripHasBeenSaved)
        val positiveButton = view.getString(R.string.GoToTimeline)
        val negativeButton = view.getString(R.string.Continue)
        val listener = TripEditNavigator(view)
        val dialog = MessageDialogFragment.newInstance(title, message, positiveButton, negativeButton)
        dialog.iconDrawable = IconDrawableFactory.newCircleIconFromResource(
            context = view,
            iconId = R.drawable.ic_done,
            iconColor = view.resources.getColor(R.color.PositiveColor, null),
            iconTintColor = R.color.white,
            iconSize = IconDrawableFactory.IconSize.LARGE
        )
        // The status event is posted right after the dialog is shown, without waiting for the user
        // to pick a button.
        dialog.showDialog(view, listener)
        EventBus.post(StatusEvent.FirstStatusEvent)
    }

    override fun onError(e: Throwable) {
        (presenter.view as TripEditActivity).setLoadingVisible(false)
        val view = presenter.view as TripEditActivity
        val message = view.getString(R.string.UnableToSaveTrip)
        view.errorDialog.showErrorMessage(
            activity = view,
            message = message
        )
        // Save is enabled again only when presenter.loaded is false; for example, loaded being
        // true leaves the button disabled after the failure.
        view.setSaveEnabled(!presenter.loaded)
        logging.Logger.e(e)
    }
}
