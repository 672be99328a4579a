/*
 * Blocking Room access to transport preferences by region: the lookup returns null when none
 * match, and insert replaces on key conflict.
 */
package app.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.data.StoredTransportPreference

@Dao
abstract class PreferencesDao {

    @Query(Dao.SELECT_PREFERENCES_BY_REGION)
    abstract fun getPreferencesByRegion(region: String): StoredTransportPreference?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertPreferences(storedTransportPreference: StoredTransportPreference)

    object Dao {
        // An exact string match on region, so differing case or spacing finds nothing.
        const val SELECT_PREFERENCES_BY_REGION = "SELECT * FROM preferences WHERE region = :region"
    }
}
