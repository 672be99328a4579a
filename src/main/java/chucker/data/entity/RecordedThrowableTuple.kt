/*
 * Maps the same columns as a recorded throwable except content, so queries can leave that column
 * out.
 */
package chucker.data.entity

import androidx.room.ColumnInfo

data class RecordedThrowableTuple(
    @ColumnInfo(name = "id") val id: Long?,
    @ColumnInfo(name = "tag") val tag: String?,
    @ColumnInfo(name = "date") val date: Long?,
    @ColumnInfo(name = "clazz") val clazz: String?,
    @ColumnInfo(name = "message") val message: String?
)
