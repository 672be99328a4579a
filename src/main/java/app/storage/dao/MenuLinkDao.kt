package app.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.data.MenuLinkEntity

/**
 * These calls block the caller; Room rejects them on the main thread by default.
 */
@Dao
abstract class MenuLinkDao {

    @Query("SELECT * FROM menulink")
    abstract fun getAllMenuLinks(): ArrayList<MenuLinkEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertMenuLinks(menuLinks: ArrayList<MenuLinkEntity>)

    @Query("DELETE FROM menulink")
    abstract fun deleteAllMenuLinks()
}
