/*
 * Completable use case that stores a new list of calendar accounts. It loads the current
 * preferences from the local repository, and SaveCalendarAccountsFunction then swaps in the list
 * and writes the whole model back.
 */
package app.userpreferences.usecases

import com.ixsatix.travel.enterprise.model.userPreferences.CalendarAccount
import com.ixsatix.travel.enterprise.repository.userPreferences.UserPreferencesLocalRepository
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import io.reactivex.Completable
import javax.inject.Inject
import app.usecase.base.CompletableUseCase

class SaveCalendarAccountsUseCase @Inject constructor(val repository: UserPreferencesLocalRepository,
                                                      threadExecutor: ThreadExecutor,
                                                      postExecutionThread: PostExecutionThread)
    : CompletableUseCase<List<CalendarAccount>>(threadExecutor, postExecutionThread) {

    /**
     * The load and the save run in sequence within one chain, so the write is built from the model
     * read at subscription time, and a load error skips the save.
     */
    fun buildUseCaseObservable(params: List<CalendarAccount>): Completable =
            repository.getUserPreferences()
                    .flatMapCompletable(SaveCalendarAccountsFunction(this, params))

    /** Params are required: a null is a caller error. */
    override fun buildUseCaseCompletable(params: List<CalendarAccount>?): Completable = buildUseCaseObservable(params!!)
}
