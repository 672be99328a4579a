/*
 * Writes a batch of items to local storage on whichever thread invokes call, using the owner's
 * mapper and database. Kind 0 stores showcase types through a MelroRenLocalDataStoreImpl, and any
 * other kind replaces messages through a MessageLocalStore.
 */
package app.storage

import io.reactivex.Completable
import com.ixsatix.travel.enterprise.model.MelroRenEnterpriseType
import com.ixsatix.travel.enterprise.model.MessageEnterpriseModel
import java.util.concurrent.Callable
import app.storage.MessageLocalStore.MessageVisibleDateComparator

// Kind 0 saves feature showcase types, any other kind saves messages
class BulkSaveCallable(val items: List<*>, val owner: Any, val kind: Int) : Callable<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun call(): Any {
        when (kind) {
            0 -> {
                // If the owner or the items do not match the kind, a ClassCastException is thrown
                // here. Items that the mapper turns into null are dropped.
                val owner = owner as MelroRenLocalDataStoreImpl
                val types = (items as List<MelroRenEnterpriseType>).mapNotNull { owner.mapper.toStorageFeatureType(it) }
                owner.database.melroRenDao.insertShowcases(ArrayList(types))
            }
            else -> {
                val owner = owner as MessageLocalStore
                val messageItems = items as List<MessageEnterpriseModel>
                val storageMessages = messageItems.map { owner.messageMapper.toStorage(it) }
                // Sorting only picks the date window to clear. Assuming ascending visible-date
                // order, visible dates 300, 100 and 200 ms give a delete from 100 to 300, and then
                // all three messages are inserted. An empty list, or a missing date at either end,
                // skips the delete.
                val messages = messageItems.sortedWith(MessageVisibleDateComparator())
                val startDate = messages.firstOrNull()?.visibleFromDateTimeUtc?.millis
                val endDate = messages.lastOrNull()?.visibleFromDateTimeUtc?.millis
                owner.database.apply {
                    if (startDate != null && endDate != null) messageDao().deleteMessagesVisibleBetween(startDate, endDate)
                    messageDao().insertMessages(storageMessages)
                }
            }
        }
        return Completable.complete()
    }
}
