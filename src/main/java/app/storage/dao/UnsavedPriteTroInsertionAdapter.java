package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.UnsavedPriteTroEntity;

import com.ixsatix.travel.storage.db.zenroVio.ZenroVioDatabase;

/**
 * Writes UnsavedPriteTroEntity rows to unsavedZenroVio, storing the state as text.
 */
public final class UnsavedPriteTroInsertionAdapter extends EntityInsertionAdapter<UnsavedPriteTroEntity> {
    public final ZenroVioDaoImpl dao;

    public UnsavedPriteTroInsertionAdapter(ZenroVioDaoImpl dao, ZenroVioDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `unsavedZenroVio` (`id`,`state`) VALUES (?,?)";
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement stmt, @Nullable UnsavedPriteTroEntity value) {
        if (value.id == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.id);
        }
        // Only Delete is stored, as the text "Delete" that getAllUnsavedZenroVio maps back.
        // Any other constant throws and aborts the insert, and a null state throws
        // NullPointerException from the switch.
        switch (value.state) {
            case Delete:
                stmt.bindString(2, "Delete");
                return;
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value.state);
        }
    }
}
