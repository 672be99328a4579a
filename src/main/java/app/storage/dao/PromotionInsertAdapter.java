/*
 * Writes StoredPromotion objects into the promotion table, binding templateId, contentId and json
 * in that order.
 */
package app.storage.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.StoredPromotion;
import com.ixsatix.travel.storage.db.promotion.PromotionDatabase;

public final class PromotionInsertAdapter extends EntityInsertionAdapter<StoredPromotion> {
    public PromotionInsertAdapter(PromotionDatabase promotionDatabase) {
        super(promotionDatabase);
    }

    @Override
    @NonNull
    public String createQuery() {
        // OR REPLACE overwrites an existing row on a key or unique clash instead of aborting the
        // insert.
        return "INSERT OR REPLACE INTO `promotion` (`templateId`,`contentId`,`json`) VALUES (?,?,?)";
    }

    @Override
    public void bind(@NonNull SupportSQLiteStatement statement, @Nullable StoredPromotion value) {
        // Each of the three string fields is bound as SQL NULL when null, otherwise as text, so an
        // absent contentId still produces a row.
        if (value.templateId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.templateId);
        }
        if (value.contentId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.contentId);
        }
        if (value.json == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.json);
        }
    }
}
