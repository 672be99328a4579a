/*
 * Runs one storage or bookkeeping action as a Callable, picked by an integer code, on an owner
 * cast to the type that action needs. Each branch does its work when call() runs and returns an Rx
 * value. For any unlisted code it returns the parsed JSON model or null instead.
 */
package app.messages

import androidx.work.WorkManager
import app.jsonstore.JsonFileStore
import app.jsonstore.JsonModelParser
import app.notifications.NotificationDatastoreImpl
import app.storage.FrequentPlaceLocalDataStoreImpl
import app.storage.MenuLinkLocalRepository
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.Callable
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.json.JSONException
import org.json.JSONObject
import io.reactivex.Single

/**
 * owner must be the type that the chosen code casts to, or call() throws ClassCastException.
 */
class BackgroundTask(val owner: Any, val functionType: Int) : Callable<Any?> {

    override fun call(): Any? {
        return when (functionType) {
            UPDATE_MESSAGES_LAST_UPDATED -> {
                (owner as FetchMessagesUseCase).preferencesHelper.setMessagesLastUpdatedTimestamp(
                    DateTime.now(DateTimeZone.UTC)
                )
                // The timestamp is already written by this point, so the returned Completable only
                // signals success and does no work on subscribe.
                io.reactivex.Completable.complete()
            }
            CLEAR_NOTIFICATIONS -> {
                (owner as NotificationDatastoreImpl).run {
                    WorkManager.getInstance(context).cancelAllWork()
                    io.reactivex.Completable.complete()
                }
            }
            GET_FREQUENT_PLACES -> {
                (owner as FrequentPlaceLocalDataStoreImpl).run { Single.just(database.frequentPlaceDao().places) }
            }
            CLEAR_MENU_LINKS -> {
                (owner as MenuLinkLocalRepository).run {
                    database.menuLinkDao().deleteAll()
                    io.reactivex.Completable.complete()
                }
            }
            else -> {
                // Reads the stored JSON file; a missing or malformed file yields null
                (owner as JsonFileStore).run {
                    // Locks on the store instance, so this read cannot interleave with other code
                    // holding the same lock. An IOException other than FileNotFoundException still
                    // propagates.
                    synchronized(this) {
                        var inputStream: FileInputStream? = null
                        try {
                            inputStream = context.openFileInput(fileName)
                            // The buffer is sized from available() and filled by one read call.
                            val size = inputStream.available()
                            val buffer = ByteArray(size)
                            inputStream.read(buffer, 0, size)
                            val jsonString = String(buffer, charset("UTF-8"))
                            JsonModelParser.parse(JSONObject(jsonString))
                        } catch (e: JSONException) {
                            null
                        } catch (e: FileNotFoundException) {
                            null
                        } finally {
                            // Closes the stream on success and on both caught errors; it stays
                            // null if openFileInput threw.
                            inputStream?.close()
                        }
                    }
                }
            }
        }
    }

    /**
     * Codes 0 to 3 select the named branches; any other value, such as 4, falls through to the
     * JSON read.
     */
    companion object {
        const val UPDATE_MESSAGES_LAST_UPDATED = 0
        const val CLEAR_NOTIFICATIONS = 1
        const val GET_FREQUENT_PLACES = 2
        const val CLEAR_MENU_LINKS = 3
    }
}
