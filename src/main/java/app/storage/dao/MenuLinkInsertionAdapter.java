/*
 * Binds a StoredMenuLink's label and json into an insert-or-replace on menulink, so inserting a
 * link whose key already exists overwrites the stored row.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.StoredMenuLink;
import com.ixsatix.travel.storage.db.menulinks.MenuLinkDatabase;

public final class MenuLinkInsertionAdapter extends EntityInsertionAdapter<StoredMenuLink> {
    public MenuLinkInsertionAdapter(MenuLinkDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        // Placeholder order is label then json; bind must fill them as index 1 and index 2.
        return "INSERT OR REPLACE INTO `menulink` (`label`,`json`) VALUES (?,?)";
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @Nullable StoredMenuLink storedMenuLink) {
        StoredMenuLink menuLink = storedMenuLink;
        String label = menuLink.label;
        // Each field is null-checked on its own, so a null label or json is stored as SQL NULL
        // rather than passed to bindString.
        if (label == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, label);
        }
        String json = menuLink.json;
        if (json == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, json);
        }
    }
}
