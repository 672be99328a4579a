/*
 * Runs one of several deferred jobs chosen by kind, casting owner and param to the types that job
 * needs, so a kind paired with the wrong owner fails with ClassCastException when call() runs.
 * Kinds 0 to 3 work on loyalty, currency, recent-search and trip storage and return the Rx type
 * their caller expects. Their storage work happens inside call() itself, before the returned value
 * exists. Any other kind treats owner as a Context and param as an Intent, starts the app's
 * messaging service and returns a number for the outcome.
 */
package app.loyalty

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log
import app.storage.CurrencyStore
import app.storage.RecentLocationSearchLocalDataStoreImpl
import app.storage.TripsLocalDatastoreImpl
import com.ixsatix.travel.enterprise.model.StoredLocationModel
import com.ixsatix.travel.enterprise.model.TripItemEnterpriseModel
import com.ixsatix.travel.enterprise.model.syneTor.UnsavedLoyaltyProgramMembershipModel
import com.google.firebase.messaging.i0_2
import com.google.firebase.messaging.z_2
import io.reactivex.Completable
import io.reactivex.Single
import java.util.ArrayList
import java.util.concurrent.Callable

public class BackgroundTaskCallable(private val kind: Int, private val owner: Any, private val param: Any) : Callable<Any?> {
    @Suppress("UNCHECKED_CAST")
    public override fun call(): Any? {
        when (kind) {
            // Records a pending delete for the membership whose identifier is param; the value
            // returned is whatever the repository's save returns.
            0 -> {
                return (owner as DeleteZaldaLinUseCase).localRepository.saveUnsavedLoyaltyProgramMembership(UnsavedLoyaltyProgramMembershipModel(param as String, UnsavedLoyaltyProgramMembershipModel.UnsavedState.Delete))
            }
            1 -> {
                // The DAO lookup runs now, inside call(), and only its result is wrapped;
                // Single.just throws NullPointerException if that result is null.
                return Single.just((owner as CurrencyStore).database.currencyDao().get(param as String))
            }
            2 -> {
                val store = owner as RecentLocationSearchLocalDataStoreImpl
                // The whole list is mapped in one call and inserted as one batch; the unchecked
                // cast only checks that param is a List, not its element type.
                store.database.recentLocationSearchDao().insert(store.mapper.map(param as List<StoredLocationModel>))
                return Completable.complete()
            }
            3 -> {
                val store = owner as TripsLocalDatastoreImpl
                val param = param as String
                // Both queries use the same trip identifier; the trip is mapped once and each item
                // row separately.
                val tripWithItems = store.tripsDatabase.tripsDao().getTrip(param)
                val tripItemWithItems = store.tripsDatabase.tripsDao().getTripItems(param)
                val mapper = store.tripMapper.map(tripWithItems)
                val result = ArrayList<TripItemEnterpriseModel>()
                for (tripItemWithItems in tripItemWithItems) {
                    val element = store.tripItemMapper.map(tripItemWithItems)
                    // Items the mapper returns as null are dropped, so three rows with one
                    // unmappable row give a list of two.
                    if (element != null) {
                        result.add(element)
                    }
                }
                // The pair holds the mapped trip first and its item list second.
                return Single.just(Pair(mapper, result))
            }
            else -> {
                val context = owner as Context
                val destinationIntent = param as Intent
                val instance = z_2.a()
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Starting service")
                }
                // param is offered to instance.d before any start attempt, so that step happens
                // even when the start below fails.
                val queue = instance.d
                queue.offer(destinationIntent)
                // The start intent is limited to this app's package, so only services declared by
                // the app can match it.
                val intent2 = Intent("com.google.firebase.MESSAGING_EVENT")
                intent2.`package` = context.packageName
                // The target service class name is resolved once and cached on the shared instance.
                val className: String? = synchronized(instance) {
                    // Resolution runs only while no name is cached; a failed or unusable
                    // resolution logs and leaves it null, so the next call tries again.
                    if (instance.a == null) {
                        val resolveInfo = context.packageManager.resolveService(intent2, 0)
                        if (resolveInfo == null || resolveInfo.serviceInfo == null) {
                            Log.e("FirebaseMessaging", "Failed to resolve target intent service, skipping classname enforcement")
                        } else {
                            val serviceInfo = resolveInfo.serviceInfo
                            // A resolved service from another package, or one without a name, is
                            // never cached.
                            if (!(context.packageName.equals(serviceInfo.packageName) && serviceInfo.name != null)) {
                                Log.e("FirebaseMessaging", "Error resolving target intent service, skipping classname enforcement. Resolved service was: " + serviceInfo.packageName + "/" + serviceInfo.name)
                            } else if (serviceInfo.name.startsWith(".")) {
                                instance.a = context.packageName + serviceInfo.name
                            } else {
                                instance.a = serviceInfo.name
                            }
                        }
                    }
                    instance.a
                }
                // With no cached name the intent stays package-only and the system chooses the
                // matching service.
                if (className != null) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Restricting intent to a specific service: " + className)
                    }
                    intent2.setClassName(context.packageName, className)
                }
                return try {
                    // Which start path is taken depends on instance.c(context); the log in the
                    // else branch ties that branch to a missing wake lock permission.
                    val name: ComponentName? = if (instance.c(context)) {
                        i0_2.b(context, intent2)
                    } else {
                        val startedName = context.startService(intent2)
                        Log.d("FirebaseMessaging", "Missing wake lock permission, service start may be delayed")
                        startedName
                    }
                    // A null component from either path gives 404, a started service gives -1.
                    if (name == null) {
                        Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.")
                        Integer.valueOf(404)
                    } else {
                        Integer.valueOf(-1)
                    }
                } catch (e: SecurityException) {
                    Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", e)
                    Integer.valueOf(401)
                } catch (e2: IllegalStateException) {
                    Log.e("FirebaseMessaging", "Failed to start service while in background: $e2")
                    Integer.valueOf(402)
                }
            }
        }
    }
}
