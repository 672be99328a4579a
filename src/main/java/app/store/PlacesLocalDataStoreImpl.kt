package app.store

import com.ixsatix.travel.storage.db.customPlace.CustomPlaceDatabase
import javax.inject.Inject

/**
 * Local store of the custom places, as MembershipDeleteCallable's place branch uses it: deletes one
 * stored place (table "places", see PlaceDao3) by id.
 */
class PlacesLocalDataStoreImpl @Inject constructor(customPlaceDatabase: CustomPlaceDatabase) {

    val database: Database = Database(customPlaceDatabase)

    class Database(private val customPlaceDatabase: CustomPlaceDatabase) {
        fun placeDao(): PlaceDeleteDao = PlaceDeleteDao(customPlaceDatabase)
    }

    class PlaceDeleteDao(private val customPlaceDatabase: CustomPlaceDatabase) {
        fun delete(id: String) {
            customPlaceDatabase.openHelper.writableDatabase.execSQL("DELETE FROM places WHERE id = ?", arrayOf<Any>(id))
        }
    }
}
