/*
 * Implements the local notification datastore on top of WorkManager; each operation is wrapped in
 * Completable.defer, so its work runs only when the returned Completable is subscribed, and again
 * on each new subscription.
 */
package app.notifications

import android.content.Context
import androidx.work.WorkManager
import app.context.ContextHolder
import com.ixsatix.travel.enterprise.model.NotificationEnterpriseModel
import com.ixsatix.travel.enterprise.repository.notification.NotificationLocalDatastore
import io.reactivex.Completable
import java.util.concurrent.Callable
import javax.inject.Inject

internal class NotificationDatastoreImpl @Inject constructor(
    val context: Context,
    val notificationMapper: ContextHolder
) : NotificationLocalDatastore {

    override fun schedule(notification: NotificationEnterpriseModel): Completable {
        return Completable.defer(EnterpriseSyncTask(0, this, notification) as Callable<Completable>)
    }

    override fun remove(kind: NotificationEnterpriseModel.Kind): Completable {
        return Completable.defer(NotificationCancelTask(this, kind))
    }

    /**
     * Cancels every WorkManager job of the app, not only notification work, and then completes at
     * once, because the returned cancellation Operation is not awaited.
     */
    override fun clear(): Completable {
        return Completable.defer {
            WorkManager.getInstance(context)
                .cancelAllWork()
            Completable.complete()
        }
    }
}
