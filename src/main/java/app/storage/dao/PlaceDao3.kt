/*
 * Room DAO for custom places: a blocking bulk upsert and a lookup by id, which returns null when
 * no place has that id.
 */
package app.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.data.StoredCustomPlace

@Dao
abstract class PlaceDao3 {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertPlaces(places: ArrayList<StoredCustomPlace>)

    @Query("SELECT * FROM places WHERE id = :id")
    abstract fun getPlaceById(id: String): StoredCustomPlace?
}
