/*
 * Defines the Room database for one user-preferences table, its schema migrations and a factory
 * that builds it. provide() registers both migrations, so Room can upgrade an existing file from
 * version 1 or 2 by running them in order. The companion instance slot is separate, because
 * neither builder reads or writes it.
 */
package com.ixsatix.travel.storage.db.userPreferences

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.storage.dao.UserPreferencesDao
import app.data.StoredUserPreferences
import typeconverter.ListConverters

// Not @Database: the decompiled _Impl beside it runs this, so room-compiler must not write a second one (entities = [StoredUserPreferences::class], version = 3, exportSchema = false)
@TypeConverters(ListConverters::class)
abstract class UserPreferencesDatabase : RoomDatabase() {

    abstract fun userPreferencesDao(): UserPreferencesDao

    companion object {
        /**
         * Both list columns are added as NOT NULL with an empty-string default. SQLite needs a
         * non-null default to add a NOT NULL column to a table that may already hold rows.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "ALTER TABLE userPreferences ADD COLUMN cuisines TEXT NOT NULL DEFAULT ''"
                )
                database.execSQL(
                    "ALTER TABLE userPreferences ADD COLUMN dietaryPreferences TEXT NOT NULL DEFAULT ''"
                )
            }
        }

        /**
         * A file at version 1 runs 1→2 and then this step, which leaves it at version 3.
         */
        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "ALTER TABLE userPreferences ADD COLUMN calendarAccounts TEXT NOT NULL DEFAULT ''"
                )
            }
        }

        @Volatile
        var instance: UserPreferencesDatabase? = null

        fun provide(context: Context): UserPreferencesDatabase {
            // The application context keeps the database from holding on to an Activity or another
            // short-lived context.
            val applicationContext = context.applicationContext
            return Room.databaseBuilder(
                applicationContext,
                UserPreferencesDatabase::class.java,
                "userPreferences.db"
            )
                .addMigrations(MIGRATION_1_2)
                .addMigrations(MIGRATION_2_3)
                .build()
        }

        /** The name StorageModule calls: the same builder as provide(context). */
        fun buildDatabase(context: Context): UserPreferencesDatabase = provide(context)
    }
}
