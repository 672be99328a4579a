/*
 * Shows a logged-out alert with an OK button once the Completable completes; a failed Completable
 * is dropped without logging or showing anything.
 */
package app.timeline

import io.reactivex.observers.DisposableCompletableObserver
import androidx.appcompat.app.AlertDialog
import app.timeline2.TimelineDialogClickListener
import app.timeline2.TimelineDismissListener
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.timeline.TimelineActivity

class LoggedOutDialogObserver(private val owner: TimelinePresenter) : DisposableCompletableObserver() {

    override fun onComplete() {
        callLoggedOutDialogObserverOnComplete(owner)
    }

    override fun onError(e: Throwable) {}

    private fun callLoggedOutDialogObserverOnComplete(receiver: TimelinePresenter) {
        // timelineView must be a TimelineActivity or this cast throws; each dialog gets its own
        // new click and dismiss listener instances.
        val ownerActivity = receiver.timelineView as TimelineActivity
        AlertDialog.Builder(ownerActivity)
            .setTitle(R.string.oops)
            .setMessage(R.string.SorryYoureLoggedOutPleaseLogin)
            .setPositiveButton(R.string.OK, TimelineDialogClickListener())
            .setOnDismissListener(TimelineDismissListener())
            .create()
            .show()
    }
}
