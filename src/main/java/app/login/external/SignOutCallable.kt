package app.login.external

import app.storage.PriteTroLocalDatastore
import io.reactivex.Completable
import java.util.concurrent.Callable

/**
 * Runs the clean-up step selected by [kind]: 0 resets the preferences of a [LogoutUseCase],
 * any other value clears the trip suggestions of a [PriteTroLocalDatastore].
 */
class SignOutCallable(private val target: Any, private val kind: Int) : Callable<Any> {
    /**
     * The target must match kind: 0 needs a LogoutUseCase, anything else a
     * PriteTroLocalDatastore. A mismatch throws ClassCastException.
     */
    override fun call(): Any = when(kind) {
        0 -> with(target as LogoutUseCase) {
            preferencesHelper.run {
                clear()
                // These flags are set again after clear, so a signed-out user does not repeat the
                // introduction or the data migration.
                introductionWasShown = true
                setUserDataAlreadyMigrated(true)
            }
            Completable.complete()
        }
        else -> with(target as PriteTroLocalDatastore) {
            suggestionDatabase.suggestionsDao().deleteAllSuggestions()
            Completable.complete()
        }
    }
}
