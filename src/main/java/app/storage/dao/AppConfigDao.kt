/*
 * Room access to stored app config rows. Reads are one-shot Singles and each list holds at most
 * one row. Writes are a Completable.
 */
package app.storage.dao

import io.reactivex.Completable
import io.reactivex.Single
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.data.AppConfigEntity

@Dao
abstract class AppConfigDao {

    @Query(Dao.SELECT_LATEST_APPCONFIG)
    abstract fun getLatestAppConfig(): Single<List<AppConfigEntity>>

    @Query(Dao.SELECT_APPCONFIG_BY_VERSION)
    abstract fun getAppConfigByVersion(version: Int): Single<List<AppConfigEntity>>

    /**
     * REPLACE means a row whose key already exists is overwritten, not duplicated.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAppConfig(appConfigEntity: AppConfigEntity): Completable

    object Dao {

        /**
         * The highest version comes first and LIMIT 1 keeps only that row, so an empty table gives
         * an empty list rather than an error.
         */
        const val SELECT_LATEST_APPCONFIG = "SELECT * FROM appconfig ORDER BY version DESC LIMIT 1"

        const val SELECT_APPCONFIG_BY_VERSION = "SELECT * FROM appconfig WHERE version = :version LIMIT 1"
    }
}
