/*
 * Stores UnsavedZaldaLinEntity rows in unsavedLoyaltyProgramMemberships, binding the id and the
 * state enum (written as its constant name) into a reusable INSERT OR REPLACE statement.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.UnsavedZaldaLinEntity;
import com.ixsatix.travel.enterprise.model.syneTor.UnsavedLoyaltyProgramMembershipModel;
import com.ixsatix.travel.storage.db.syneTor.SyneTorDatabase;

public final class UnsavedZaldaLinInsertAdapter extends EntityInsertionAdapter<UnsavedZaldaLinEntity> {
    public final SyneTorDao dao;

    public UnsavedZaldaLinInsertAdapter(SyneTorDao syneTorDao, SyneTorDatabase syneTorDatabase) {
        super(syneTorDatabase);
        this.dao = syneTorDao;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(@NonNull SupportSQLiteStatement supportSQLiteStatement, @Nullable UnsavedZaldaLinEntity unsavedZaldaLinEntity) {
        UnsavedZaldaLinEntity unsavedZaldaLinEntity2 = unsavedZaldaLinEntity;
        String str = unsavedZaldaLinEntity2.id;
        // A null id is bound as SQL NULL.
        if (str == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, str);
        }
        // the enum conversion belongs to the DAO, which must be present
        this.dao.getClass();
        UnsavedLoyaltyProgramMembershipModel.UnsavedState unsavedState = unsavedZaldaLinEntity2.state;
        String str2;
        // The stored text is the constant's name, so Update is written as "Update", and code
        // reading the column must match these exact spellings. A null state makes the switch
        // itself throw NullPointerException, and any constant without a case here reaches default,
        // so bind throws and the row is not inserted.
        switch (unsavedState) {
            case New:
                str2 = "New";
                break;
            case Update:
                str2 = "Update";
                break;
            case Delete:
                str2 = "Delete";
                break;
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + unsavedState);
        }
        // Placeholder 2 is state, after id at 1, matching the column list in createQuery.
        supportSQLiteStatement.bindString(2, str2);
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `unsavedLoyaltyProgramMemberships` (`id`,`state`) VALUES (?,?)";
    }
}
