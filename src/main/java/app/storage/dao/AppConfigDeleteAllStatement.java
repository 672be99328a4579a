/*
 * Holds the reusable SQL statement that removes every row of the appconfig table; it takes no bind
 * arguments.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import com.ixsatix.travel.storage.db.appconfig.AppConfigDatabase;

public final class AppConfigDeleteAllStatement extends SharedSQLiteStatement {

	public AppConfigDeleteAllStatement(final AppConfigDatabase db) {
		super(db);
	}

	@NonNull
	@Override
	public String createQuery() {
		return "DELETE FROM appconfig";
	}
}
