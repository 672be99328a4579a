/*
 * Room database for StoredMenuLink rows at schema version 1, read and written only through
 * menuLinkDao.
 */
package com.ixsatix.travel.storage.db.menulinks

import androidx.room.Database
import androidx.room.RoomDatabase
import app.data.StoredMenuLink
import app.storage.dao.MenuLinkDao

/**
 * Raising version needs a migration, or a destructive fallback in the builder, before existing
 * files open.
 */
@Database(entities = [StoredMenuLink::class], version = 1, exportSchema = false)
abstract class MenuLinkDatabase : RoomDatabase() {

    abstract fun menuLinkDao(): MenuLinkDao

    companion object {

        @Volatile
        var instance: MenuLinkDatabase? = null
    }
}
