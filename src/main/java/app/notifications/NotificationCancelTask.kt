package app.notifications

import androidx.work.WorkManager
import com.ixsatix.travel.enterprise.model.NotificationEnterpriseModel
import com.ixsatix.travel.enterprise.model.identifier
import io.reactivex.Completable
import java.util.concurrent.Callable

/**
 * Index 0 of NotificationTask on its own (the rest of that merged class is other screens' code):
 * cancels every WorkManager job carrying the kind's tag, whether queued or already running.
 */
internal class NotificationCancelTask(
    private val datastore: NotificationDatastoreImpl,
    private val kind: NotificationEnterpriseModel.Kind
) : Callable<Completable> {
    override fun call(): Completable {
        WorkManager.getInstance(datastore.context).cancelAllWorkByTag(kind.identifier())
        return Completable.complete()
    }
}
