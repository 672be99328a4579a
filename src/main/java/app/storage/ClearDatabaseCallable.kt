/*
 * Empties the contextual tip table synchronously when called, then returns an already completed
 * Completable for use with defer.
 */
package app.storage

import io.reactivex.Completable
import io.reactivex.CompletableSource
import java.util.concurrent.Callable

class ClearDatabaseCallable(val target: ContextualTipsLocalDataStoreImpl) : Callable<CompletableSource> {

    override fun call(): CompletableSource {
        target.database.contextualTipDao().deleteAllContextualTips()
        return Completable.complete()
    }

}
