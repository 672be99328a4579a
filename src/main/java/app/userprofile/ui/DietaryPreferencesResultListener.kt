/*
 * One adapter implements four callback interfaces around a single wrapped object, and each method
 * casts that object to the type it needs: an EventStore, a CompletionSource, the
 * UserProfileFragment or a BundleForwarder. An instance therefore works only through the interface
 * whose cast matches what was passed in, and any other method throws ClassCastException.
 */
package app.userprofile.ui

import android.database.Cursor
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.ixsatix.travel.mobileui.userProfile.UserProfileFragment
import eventlog.DroppedEvent
import forwarding.BundleForwarder
import persistence.EventStore
import app.userprofile.DietarySaveObserver
import app.userprofile.UserProfilePresenter
import results.BundleListener
import tasks.CompletionSource
import tasks.TaskCallback
import tasks.TaskResult
import java.util.Objects

class DietaryPreferencesResultListener(val wrapped: Any) :
    EventStore.Transform,
    FragmentResultListener,
    BundleListener,
    TaskCallback {

    override fun apply(x0: Any?): Any? {
        val store = wrapped as EventStore
        val cursor = x0 as Cursor
        // Each remaining cursor row is read as a count in column 0 and a log source in column 1,
        // and that count is recorded as dropped with MAX_RETRIES_REACHED.
        while (cursor.moveToNext()) {
            val count = cursor.getInt(0)
            val logSource = cursor.getString(1)
            store.recordDroppedEvent(count, DroppedEvent.Reason.MAX_RETRIES_REACHED, logSource)
        }
        return null
    }

    override fun onComplete(task: TaskResult): Any? {
        val source = wrapped as CompletionSource
        if (task.isSuccessful()) {
            source.setResult(task.getResult())
        } else {
            val exception = task.getException()
            // Throws NullPointerException if a failed task carries no exception.
            Objects.requireNonNull(exception)
            source.setException(exception)
        }
        return null
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val fragment = wrapped as UserProfileFragment
        // The request key is ignored, and a bundle without this entry skips the save entirely.
        val preferences = bundle.getSerializable("DIETARY_PREFERENCES_RESULT_KEY") as List<*>?
        if (preferences != null) {
            val presenter = fragment.getPresenter() as UserProfilePresenter
            presenter.saveDietaryPreferencesUseCase.execute(DietarySaveObserver(presenter, preferences), preferences)
        }
    }

    override fun onResult(x0: Bundle) {
        (wrapped as BundleForwarder).receiver.onResult(x0)
    }
}
