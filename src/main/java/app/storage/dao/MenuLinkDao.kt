/*
 * Room DAO for menu links, with a blocking read-all, a replace-on-conflict bulk insert and a
 * delete-all, each a separate statement on the caller's thread.
 */
package app.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.data.StoredMenuLink

@Dao
abstract class MenuLinkDao {

    @Query("SELECT * FROM menulink")
    abstract fun getAll(): List<StoredMenuLink>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(menuLinks: List<StoredMenuLink>)

    @Query("DELETE FROM menulink")
    abstract fun deleteAll()
}
