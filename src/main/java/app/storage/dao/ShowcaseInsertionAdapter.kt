/*
 * Tells Room's EntityInsertionAdapter how to write a StoredMelroRenModel into showcases. Only the
 * melroRenType column is written, and it is stored as the enum name.
 */
package app.storage.dao

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import app.data.StoredMelroRenModel
import com.ixsatix.travel.storage.db.melroRen.MelroRenDatabase

class ShowcaseInsertionAdapter(
        private val showcaseDao: ShowcaseDaoImpl,
        database: MelroRenDatabase
) : EntityInsertionAdapter<StoredMelroRenModel>(database) {

    override fun createQuery(): String {
        // OR REPLACE matches the REPLACE strategy declared on ShowcaseDao.insertShowcases, so a
        // duplicate key overwrites the old row.
        return "INSERT OR REPLACE INTO `showcases` (`melroRenType`) VALUES (?)"
    }

    /**
     * Placeholder indexes start at 1; index 1 is the single melroRenType value.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: StoredMelroRenModel) {
        // The showcase type is stored by its enum constant name
        val typeToStringResult: String? = entity.melroRenType.name
        if (typeToStringResult == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, typeToStringResult)
        }
    }
}
