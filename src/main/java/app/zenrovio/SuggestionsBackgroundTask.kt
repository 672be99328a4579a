/*
 * Runs one of several deferred jobs, chosen by taskId, against a target whose type each branch
 * assumes; a target of another type throws ClassCastException. Ids 0 to 2 touch local suggestion
 * or showcase storage. Every other id builds a remote config instance from the registry while
 * holding its lock. The result is returned as Any, so callers must cast it to the type their
 * branch produces.
 */
package app.zenrovio

import android.content.SharedPreferences
import com.ixsatix.travel.enterprise.model.MelroRenEnterpriseType
import configstore.ConfigMetadata
import configstore.ConfigParameterHandler
import configstore.PersonalizationLogger
import io.reactivex.Completable
import io.reactivex.Single
import remoteconfig.RemoteConfigRegistry
import storage.FeatureShowcaseLocalDataSource
import storage.LocalStorageDataSource
import java.util.concurrent.Callable

/**
 * Deferred work shared by several callers; [taskId] selects which job runs against [target].
 */
class SuggestionsBackgroundTask(
    private val target: Any,
    private val taskId: Int
) : Callable<Any> {

    override fun call(): Any {
        return when (taskId) {
            // Returns the repository's delete Completable as is.
            0 -> (target as DismissUnsavedSuggestionsUseCase).localRepository.deleteAllUnsavedZenroVio()
            1 -> {
                val source = target as FeatureShowcaseLocalDataSource
                // The DAO read runs inside call(). A null result gives an empty list, and rows the
                // mapper turns into null are dropped, so Single.just carries an already computed
                // list.
                val types: List<MelroRenEnterpriseType> = source.database.melroRenDao().getAll()
                    ?.mapNotNull { source.mapper.toEnterpriseType(it) }
                    ?: emptyList()
                Single.just(types)
            }
            // The clear runs synchronously in call(); the returned Completable is already
            // complete.
            2 -> {
                (target as LocalStorageDataSource).database.dao().clear()
                Completable.complete()
            }
            else -> {
                val registry = target as RemoteConfigRegistry
                // Holding the registry's lock keeps concurrent calls from building configs over
                // the same caches at once.
                synchronized(registry) {
                    val fetchCache = registry.cacheClient("fetch")
                    val activateCache = registry.cacheClient("activate")
                    val defaultsCache = registry.cacheClient("defaults")
                    // The preferences file is named frc_<appId>_firebase_settings and opened with
                    // mode 0.
                    val sharedPreferences: SharedPreferences = registry.context.getSharedPreferences(
                        String.format("%s_%s_%s_%s", "frc", registry.appId, "firebase", "settings"),
                        0
                    )
                    val metadata = ConfigMetadata(sharedPreferences)
                    val parameterHandler = ConfigParameterHandler(registry.executor)
                    val app = registry.app
                    val analyticsProvider = registry.analyticsProvider
                    // ensureActive runs before the app's name is read.
                    app.ensureActive()
                    // Only the app named "[DEFAULT]" gets a personalization logger and a listener
                    // built from it.
                    val personalization = if (app.name == "[DEFAULT]") {
                        PersonalizationLogger(analyticsProvider)
                    } else {
                        null
                    }
                    if (personalization != null) {
                        val listener = androidx.compose.ui.graphics.colorspace.n_2(personalization, 6)
                        // The add to listeners is guarded by the list's own lock.
                        synchronized(parameterHandler.listeners) {
                            parameterHandler.listeners.add(listener)
                        }
                    }
                    val configApp = registry.app
                    val installations = registry.installations
                    val abTesting = registry.abTesting
                    val executor = registry.executor
                    // Metadata is applied before createConfig, whose result becomes the value of
                    // the synchronized block and so of call().
                    registry.applyMetadata(metadata)
                    registry.createConfig(
                        configApp,
                        installations,
                        abTesting,
                        executor,
                        fetchCache,
                        activateCache,
                        defaultsCache
                    )
                }
            }
        }
    }

}
