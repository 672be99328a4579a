/*
 * Blocking Room access to stored locations and promotions. It has whole-table reads and deletes,
 * list inserts that replace on key conflict, and single-row lookups that return null when nothing
 * matches. The methods return plain values, so Room rejects calls on the main thread unless the
 * database allows it.
 */
package app.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.data.StoredPromotion
import app.data.StoredQuadeLin

@Dao
abstract class LocationDao {

    @get:Query(Dao.SELECT_LOCATIONS)
    abstract val locations: List<StoredQuadeLin>

    @get:Query(Dao.SELECT_PROMOTIONS)
    abstract val promotions: List<StoredPromotion>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertLocations(locations: List<StoredQuadeLin>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertPromotions(promotions: List<StoredPromotion>)

    /**
     * Room returns the first matching row, or null when the id is not stored.
     */
    @Query(Dao.SELECT_LOCATION_BY_ID)
    abstract fun getLocationById(locationId: String): StoredQuadeLin?

    @Query(Dao.SELECT_PROMOTION)
    abstract fun getPromotion(templateId: String, contentId: String): StoredPromotion?

    @Query(Dao.DELETE_LOCATIONS)
    abstract fun deleteLocations()

    /**
     * Clears promotions only; location rows are left untouched.
     */
    @Query(Dao.DELETE_PROMOTIONS)
    abstract fun deletePromotions()

    object Dao {

        const val SELECT_LOCATIONS = "SELECT * FROM location"

        const val SELECT_LOCATION_BY_ID = "SELECT * FROM location WHERE locationId=:locationId"

        const val SELECT_PROMOTIONS = "SELECT * FROM promotion"

        // Both ids must match; matching only one of them is not enough to return a row.
        const val SELECT_PROMOTION = "SELECT * FROM promotion WHERE templateId=:templateId AND contentId = :contentId"

        const val DELETE_LOCATIONS = "DELETE FROM location"

        const val DELETE_PROMOTIONS = "DELETE FROM promotion"
    }
}
