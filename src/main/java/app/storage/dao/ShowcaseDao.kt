/*
 * Room contract for the showcases table: read every row as a list, or insert a list with replace
 * on conflict. ShowcaseDaoImpl overrides both.
 */
package app.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.data.StoredMelroRenModel

@Dao
abstract class ShowcaseDao {

    @get:Query(Dao.SELECT_ALL_SHOWCASES)
    abstract val allShowcases: ArrayList<StoredMelroRenModel>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertShowcases(showcases: ArrayList<StoredMelroRenModel>)


    object Dao {

        const val SELECT_ALL_SHOWCASES = "SELECT * FROM showcases"
    }
}
