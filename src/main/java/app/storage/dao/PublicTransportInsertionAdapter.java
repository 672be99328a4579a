/*
 * Converts StoredPublicTransport objects into INSERT OR REPLACE rows of publictransport, with
 * createQuery giving the nine-column SQL and bind filling it for each object.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.StoredPublicTransport;

import com.ixsatix.travel.storage.db.publictransport.PublicTransportDatabase;

public final class PublicTransportInsertionAdapter extends EntityInsertionAdapter<StoredPublicTransport> {
    public PublicTransportInsertionAdapter(PublicTransportDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        // timestamp is the column that PublicTransportDeleteOldStatement compares against its
        // cutoff, so the value stored here decides when a row is purged.
        return "INSERT OR REPLACE INTO `publictransport` (`timestamp`,`fromName`,`fromLatitude`,`fromLongitude`,`toName`,`toLatitude`,`toLongitude`,`currencyCode`,`json`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement stmt, @Nullable StoredPublicTransport value) {
        // Primitive fields, the timestamp and the four coordinates, are bound directly; only the
        // four string fields need null branches.
        stmt.bindLong(1, value.timestamp);
        if (value.fromName == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.fromName);
        }
        // The coordinates go to indexes 3 and 4 for the origin and to 6 and 7 for the destination,
        // matching the column list order.
        stmt.bindDouble(3, value.fromLatitude);
        stmt.bindDouble(4, value.fromLongitude);
        if (value.toName == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.toName);
        }
        stmt.bindDouble(6, value.toLatitude);
        stmt.bindDouble(7, value.toLongitude);
        if (value.currencyCode == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, value.currencyCode);
        }
        if (value.json == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, value.json);
        }
    }
}
