/*
 * Blocking Room access to stored surveys: all rows, one row by survey id alone or by survey id and
 * trip item, list insert with replace, or a full wipe.
 */
package app.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.data.StoredSurvey

@Dao
abstract class SurveyDao {

    @get:Query(Dao.SELECT_ALL_SURVEYS)
    abstract val allSurveys: ArrayList<StoredSurvey>

    /**
     * Returns null when no row has both ids.
     */
    @Query(Dao.SELECT_SURVEY)
    abstract fun getSurvey(surveyId: String, tripItemId: String): StoredSurvey?

    @Query(Dao.SELECT_SURVEY_BY_ID)
    abstract fun getSurveyById(surveyId: String): StoredSurvey?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertSurveys(surveys: ArrayList<StoredSurvey>)

    @Query(Dao.DELETE_ALL_SURVEYS)
    abstract fun deleteAllSurveys()

    object Dao {
        const val SELECT_ALL_SURVEYS = "SELECT * FROM survey"

        // LIMIT 1 keeps at most one row; with no ORDER BY, which of several matches comes back is
        // not set by the query.
        const val SELECT_SURVEY = "SELECT * FROM survey WHERE surveyId = :surveyId AND tripItemId = :tripItemId LIMIT 1"

        const val SELECT_SURVEY_BY_ID = "SELECT * FROM survey WHERE surveyId = :surveyId LIMIT 1"

        // Removes every survey row, whatever its trip item.
        const val DELETE_ALL_SURVEYS = "DELETE FROM survey"
    }
}
