/*
 * Keeps the app config in the AppConfig database and holds the last saved config in memory. get
 * and getByVersion read from the DAO and map rows through AppConfigMapper, while save updates the
 * in-memory copy before returning the insert.
 */
package app.storage

import com.ixsatix.travel.enterprise.model.AppConfigEnterpriseModel
import com.ixsatix.travel.enterprise.repository.appconfig.AppConfigLocalDataStore
import com.ixsatix.travel.storage.db.appconfig.AppConfigDatabase
import com.ixsatix.travel.storage.mapper.AppConfigMapper
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class AppConfigLocalRepository @Inject constructor(
    val database: AppConfigDatabase,
    val mapper: AppConfigMapper
) : AppConfigLocalDataStore {

    /**
     * Set only by save; the database read in getInMemory does not fill it, so every call before a
     * save goes to the database.
     */
    private var cachedAppConfig: AppConfigEnterpriseModel? = null

    override fun getInMemory(): AppConfigEnterpriseModel? {
        // Falls back to a blocking database read on the calling thread; any exception from that
        // read yields null.
        return cachedAppConfig ?: try {
            get().blockingGet()
        } catch (ignored: Exception) {
            null
        }
    }

    override fun get(): Single<AppConfigEnterpriseModel?> = database.appConfigDao().getLatestAppConfig()
        .map { it.firstOrNull()?.let { mapper.toEnterpriseModel(it) } }

    /**
     * first() throws on an empty result, so a missing version ends in an error Single rather than
     * null.
     */
    override fun getByVersion(version: Int): Single<AppConfigEnterpriseModel?> = database.appConfigDao().getAppConfigByVersion(version)
        .map { mapper.toEnterpriseModel(it.first()) }

    override fun save(appConfig: AppConfigEnterpriseModel): Completable {
        // The cache changes at once, even if the returned insert is never subscribed or fails.
        cachedAppConfig = appConfig
        val storageModel = mapper.toStorageModel(appConfig)
        return database.appConfigDao().insertAppConfig(storageModel)
    }
}
