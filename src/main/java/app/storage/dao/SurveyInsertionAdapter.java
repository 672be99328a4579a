/*
 * Binds a StoredSurvey's surveyId, tripItemId and json to a three-placeholder insert on the survey
 * table. A row that conflicts on a unique key is replaced rather than rejected.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.StoredSurvey;

import com.ixsatix.travel.storage.db.survey.SurveyDatabase;

public final class SurveyInsertionAdapter extends EntityInsertionAdapter<StoredSurvey> {

	public SurveyInsertionAdapter(final SurveyDatabase db) {
		super(db);
	}

	@Override
	@NonNull
	public String createQuery() {
		return "INSERT OR REPLACE INTO `survey` (`surveyId`,`tripItemId`,`json`) VALUES (?,?,?)";
	}

	@Override
	public void bind(
			@NonNull final
			SupportSQLiteStatement stmt, @Nullable final
	StoredSurvey value
	) {
		// Placeholders are 1-based and follow the column list. Each null field is bound as SQL
		// NULL instead of going through bindString.
		if (value.surveyId == null) {
			stmt.bindNull(1);
		} else {
			stmt.bindString(1, value.surveyId);
		}
		if (value.tripItemId == null) {
			stmt.bindNull(2);
		} else {
			stmt.bindString(2, value.tripItemId);
		}
		if (value.json == null) {
			stmt.bindNull(3);
		} else {
			stmt.bindString(3, value.json);
		}
	}
}
