package app.storage

import java.util.concurrent.Callable

/**
 * Deletes every contextual tip when call runs. Constructing it deletes nothing.
 */
class ClearDatabaseCallable(private val target: ContextualTipsLocalDataStoreImpl) : Callable<ft.f> {

    override fun call(): ft.f {
        target.database.contextualTipDao().deleteAll()
        return ft.f.d
    }

}
