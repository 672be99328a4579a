/*
 * Room entity storing surveys as json text, with one row per surveyId and tripItemId pair, so one
 * survey can appear for many trip items.
 */
package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "survey", primaryKeys = ["surveyId", "tripItemId"])
data class StoredSurvey(
    @ColumnInfo(name = "surveyId")
    @JvmField val surveyId: String,

    @ColumnInfo(name = "tripItemId")
    @JvmField val tripItemId: String,

    @ColumnInfo(name = "json")
    @JvmField val json: String
)
