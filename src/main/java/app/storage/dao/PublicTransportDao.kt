/*
 * Room DAO caching public transport results per origin and destination pair, all calls blocking.
 */
package app.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.data.StoredPublicTransport

@Dao
abstract class PublicTransportDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertPublicTransport(publicTransport: StoredPublicTransport)

    /**
     * Strictly less than: with timestamp=1000, a row stamped 999 goes and one stamped 1000 stays.
     */
    @Query("DELETE FROM publictransport WHERE timestamp < :timestamp")
    abstract fun deletePublicTransportBefore(timestamp: Long)

    /**
     * Coordinates must equal the stored doubles exactly, so 52.37 misses a stored 52.3700001; null
     * when absent.
     */
    @Query("SELECT * FROM publictransport WHERE fromLatitude = :fromLatitude AND fromLongitude = :fromLongitude AND toLatitude = :toLatitude AND toLongitude = :toLongitude")
    abstract fun getPublicTransport(fromLatitude: Double, fromLongitude: Double, toLatitude: Double, toLongitude: Double): StoredPublicTransport?
}
