/*
 * Writes the text under the store's key when called, then returns an already completed Completable
 * for Completable.defer.
 */
package app.storage

import io.reactivex.Completable
import java.util.concurrent.Callable

class SaveAboutTextCallable(
    val store: AboutLocalDataStoreImpl,
    val text: String,
) : Callable<Completable> {
    override fun call(): Completable {
       store.preferencesHelper.setString(store.aboutTextKey, text)
       return Completable.complete()
    }
}
