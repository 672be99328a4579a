/*
 * Keeps one about text in preferences under a fixed key. Saving writes the text, clearing writes
 * an empty string, and reading treats an empty value as absent. Saving defers to
 * SaveAboutTextCallable, which reads this store's helper and key directly, so both are internal
 * rather than private.
 */
package app.storage

import com.ixsatix.travel.enterprise.repository.about.AboutLocalDataStore
import com.ixsatix.travel.enterprise.repository.sharedPreferences.PreferencesHelper
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class AboutLocalDataStoreImpl @Inject constructor(internal val preferencesHelper: PreferencesHelper) :
    AboutLocalDataStore {

    override fun clear(): Completable = Completable.fromAction { preferencesHelper.setString(aboutTextKey, "") }

    /**
     * An unset or cleared (empty) text fails with NoSuchElementException, so the caller fetches the latest.
     */
    override fun getText(): Single<String> = Single.fromCallable {
        preferencesHelper.getString(aboutTextKey).ifEmpty { throw NoSuchElementException("no about text stored") }
    }

    override fun save(text: String): Completable {
        return Completable.defer(SaveAboutTextCallable(this, text))
    }

    internal val aboutTextKey = "aboutText"
}
