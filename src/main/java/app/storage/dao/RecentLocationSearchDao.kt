/*
 * Room DAO for recent location searches grouped by locationTypeId, with a blocking insert, lookup,
 * per-type delete and full delete.
 */
package app.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.data.StoredRecentLocationSearch

@Dao
abstract class RecentLocationSearchDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertRecentLocationSearch(recentSearch: StoredRecentLocationSearch)

    /**
     * Returns how many rows the type held, 0 when there were none.
     */
    @Query("DELETE FROM recentlocationsearches WHERE  locationTypeId = :locationTypeId")
    abstract fun deleteRecentLocationSearchByType(locationTypeId : Int): Int

    /**
     * Null when the type has no row; with several, Room returns the first.
     */
    @Query("SELECT * FROM recentlocationsearches WHERE  locationTypeId = :locationTypeId")
    abstract fun getRecentLocationSearchByType(locationTypeId: Int): StoredRecentLocationSearch?

    @Query("DELETE FROM recentlocationsearches")
    abstract fun deleteAllRecentLocationSearches()
}
