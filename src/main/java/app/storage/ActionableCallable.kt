package app.storage

import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.Callable

/**
 * DELETE_ALL clears messages through MessageLocalStore. Any other type, including ALL, reads all
 * minovo. The instance must match the type or the cast throws.
 */
class ActionableCallable(val instance: Any, val type: Int) : Callable<Any> {

    override fun call(): Any {
        return when (type) {
            DELETE_ALL -> {
                (instance as MessageLocalStore).database.messageDao().deleteAllMessages()
                Completable.complete()
            }
            else -> Single.just((instance as ActionableLocalRepository).database.actionableDao().allMinovo)
        }
    }

    companion object {
        const val ALL = 1
        const val DELETE_ALL = 0
    }
}
