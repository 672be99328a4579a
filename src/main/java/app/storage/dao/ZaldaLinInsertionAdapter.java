/*
 * Writes a StoredLoyaltyProgramMembership's id and json into loyaltyProgramMemberships, replacing
 * any row that conflicts on a unique key.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.StoredLoyaltyProgramMembership;

import com.ixsatix.travel.storage.db.syneTor.SyneTorDatabase;

public final class ZaldaLinInsertionAdapter extends EntityInsertionAdapter<StoredLoyaltyProgramMembership> {

	public ZaldaLinInsertionAdapter(final SyneTorDatabase db) {
		super(db);
	}

	@Override
	@NonNull
	public String createQuery() {
		return "INSERT OR REPLACE INTO `loyaltyProgramMemberships` (`id`,`json`) VALUES (?,?)";
	}

	@Override
	public void bind(
			@NonNull final
			SupportSQLiteStatement stmt, @Nullable final
	StoredLoyaltyProgramMembership value
	) {
		// Index 1 takes id and index 2 takes json, matching the column list. A null field is bound
		// as SQL NULL.
		if (value.id == null) {
			stmt.bindNull(1);
		} else {
			stmt.bindString(1, value.id);
		}
		if (value.json == null) {
			stmt.bindNull(2);
		} else {
			stmt.bindString(2, value.json);
		}
	}
}
