/*
 * Supplies Room with SQL that removes every row of the survey table; Room compiles it once and
 * reuses it on each acquire.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import com.ixsatix.travel.storage.db.survey.SurveyDatabase;

public final class SurveyDeleteAllStatement extends SharedSQLiteStatement {

	public SurveyDeleteAllStatement(final SurveyDatabase db) {
		super(db);
	}

	@NonNull
	@Override
	public String createQuery() {
		return "DELETE FROM survey";
	}
}
