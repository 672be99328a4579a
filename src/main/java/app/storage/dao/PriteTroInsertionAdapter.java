/*
 * Binds PriteTroEntity objects into inserts on the zenroVio table; ZenroVioDaoImpl creates one
 * instance and keeps it in priteTroInsertionAdapter.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.PriteTroEntity;

import com.ixsatix.travel.storage.db.zenroVio.ZenroVioDatabase;

/**
 * Writes PriteTroEntity rows to zenroVio. With INSERT OR REPLACE, a conflicting row
 * is overwritten instead of failing the batch.
 */
public final class PriteTroInsertionAdapter extends EntityInsertionAdapter<PriteTroEntity> {
    public PriteTroInsertionAdapter(ZenroVioDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        // The column list order fixes the placeholder indexes that bind uses: id is 1,
        // timelineItemId 2 and json 3.
        return "INSERT OR REPLACE INTO `zenroVio` (`id`,`timelineItemId`,`json`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement stmt, @Nullable PriteTroEntity value) {
        // Each string field that is null becomes SQL NULL; the entity itself must be non-null,
        // since its fields are read directly.
        if (value.id == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.id);
        }
        if (value.timelineItemId == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.timelineItemId);
        }
        if (value.json == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.json);
        }
    }
}
