package app.messages

import app.usecase.base.ErrorLoggingCompletableObserver
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * What AppCustomization's five-minute message refresh needs: whether the app is in the foreground
 * ([state], switched by AppCustomization's foreground callbacks), whether a user is signed in
 * ([canRefresh]) and the fetch itself ([refresh]).
 */
@Singleton
class MessageRefresher @Inject constructor(val messagesUseCase: FetchMessagesUseCase) {

    enum class State { Running, Paused }

    @Volatile
    var state: State = State.Paused

    /** Holds the refresh loop's subscriber for the life of the process. */
    val disposables = CompositeDisposable()

    /** Messages can only be fetched for a signed-in user. */
    fun canRefresh(): Boolean = !messagesUseCase.preferencesHelper.roadmapAccessToken.isNullOrEmpty()

    /**
     * Starts a fetch of the messages newer than the last update (all of them when there was
     * none); the fetch runs on the use case's executor and logs its errors.
     */
    fun refresh(): Completable = Completable.fromAction {
        val lastUpdated = messagesUseCase.preferencesHelper.messagesLastUpdatedTimestamp
        messagesUseCase.execute(ErrorLoggingCompletableObserver(), lastUpdated?.let { FetchMessagesUseCase.Params(it) })
    }
}
