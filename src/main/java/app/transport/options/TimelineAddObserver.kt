/*
 * Handles the reply to a timeline create or update request. Both paths first dismiss the
 * fragment's loading dialog and set the field to null, so the next tap creates a new one. A failed
 * reply shows an error that names the route, and a successful one posts a status event and offers
 * a dialog that leads to the timeline.
 */
package app.transport.options

import android.util.Log
import com.emburse.allianz.travel.R
import com.ixsatix.travel.data.newapi.response.StringResponse
import com.ixsatix.travel.transportation.card.TransportOptionsFragment
import app.events.BusEvent
import app.events.EventBus
import retrofit2.Response
import app.ui.MessageDialogFragment

class TimelineAddObserver(
    private val fragment: TransportOptionsFragment,
    private val routeName: String
) : io.reactivex.observers.DisposableSingleObserver<Response<StringResponse>>() {

    override fun onSuccess(response: Response<StringResponse>) {
        if (fragment.loadingDialog != null) {
            fragment.loadingDialog?.dismiss()
            fragment.loadingDialog = null
        }
        // Retrofit delivers HTTP error codes here as a Response whose isSuccessful is false; only
        // network or parsing failures reach onError.
        if (!response.isSuccessful) {
            Log.d("DEBUG", response.toString())
            fragment.showError(fragment.getString(R.string.CouldNotBeAddedToTimeline, routeName), true)
            return
        }
        EventBus.post(BusEvent.StatusEvent.ThirdStatusEvent)
        val title = fragment.getString(R.string.great_job)
        val message = fragment.getString(R.string.SuccessfullyAddedToTimeline, routeName)
        // If the fragment is no longer attached to an activity, the buttons get empty labels.
        val buttonPositive = fragment.activity?.getString(R.string.GoToTimeline) ?: ""
        val buttonNegative = fragment.activity?.getString(R.string.Continue) ?: ""

        val dialog = MessageDialogFragment.newInstance(
            65,
            1,
            title,
            message,
            buttonPositive,
            1,
            buttonNegative
        )
        dialog.listener = TimelineNavigationListener(fragment)
        dialog.show(fragment.activity)
        Log.d("DEBUG", response.toString())
    }

    /**
     * This path runs the same cleanup and shows the same message as an unsuccessful response.
     */
    override fun onError(error: Throwable) {
        Log.d("DEBUG", error.toString())
        if (fragment.loadingDialog != null) {
            fragment.loadingDialog?.dismiss()
            fragment.loadingDialog = null
        }
        fragment.showError(fragment.getString(R.string.CouldNotBeAddedToTimeline, routeName), true)
    }
}
