/*
 * Room entity for the throwables table, storing one recorded throwable's tag, date, class name,
 * message and content. A null id lets Room generate the key on insert.
 */
package chucker.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "throwables")
data class RecordedThrowable(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id") val id: Long?,
    @ColumnInfo(name = "tag") val tag: String?,
    @ColumnInfo(name = "date") val date: Long?,
    @ColumnInfo(name = "clazz") val clazz: String?,
    @ColumnInfo(name = "message") val message: String?,
    @ColumnInfo(name = "content") val content: String?
)
