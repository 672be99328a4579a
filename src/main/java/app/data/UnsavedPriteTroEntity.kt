/*
 * Room entity for table unsavedZenroVio, holding one UnsavedPriteTroModel.UnsavedState per id;
 * with id as the only key, each id has at most one stored state.
 */
package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.ixsatix.travel.enterprise.model.zenroVio.UnsavedPriteTroModel

@Entity(primaryKeys = ["id"], tableName = "unsavedZenroVio")
data class UnsavedPriteTroEntity(
    @ColumnInfo(name = "id")
    @JvmField val id: String,
    @ColumnInfo(name = "state")
    @JvmField val state: UnsavedPriteTroModel.UnsavedState
) {
    override fun toString(): String = "StoredUnsavedPriteTro(id=$id, state=$state)"
}
