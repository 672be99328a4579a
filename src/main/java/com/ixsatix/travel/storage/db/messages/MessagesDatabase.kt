package com.ixsatix.travel.storage.db.messages

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.data.StoredMessage
import app.storage.dao.MessageDao

// Not @Database: the decompiled _Impl beside it runs this, so room-compiler must not write a second one (entities = [StoredMessage::class], version = 2, exportSchema = false)
abstract class MessagesDatabase : RoomDatabase() {

    abstract fun messageDao(): MessageDao

    companion object {

        /**
         * The version-1 schema is not known, and MessageMapper reads every version-1 body as null,
         * so the step to version 2 rebuilds the table in the version-2 schema; the messages are
         * fetched again from the backend on the next refresh.
         */
        val MIGRATION = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `messages`")
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `messages` (`id` TEXT NOT NULL, `version` INTEGER NOT NULL, " +
                        "`notificationReference` TEXT, `visibleFromTimestamp` INTEGER NOT NULL, `json` TEXT NOT NULL, " +
                        "PRIMARY KEY(`id`))"
                )
            }
        }

        @Volatile
        var instance: MessagesDatabase? = null
    }
}
