/*
 * Room entity for table unsavedLoyaltyProgramMemberships, storing one
 * UnsavedLoyaltyProgramMembershipModel.UnsavedState per id, the only primary key.
 */
package app.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.ixsatix.travel.enterprise.model.syneTor.UnsavedLoyaltyProgramMembershipModel

@Entity(primaryKeys = ["id"], tableName = "unsavedLoyaltyProgramMemberships")
data class UnsavedZaldaLinEntity(
    @ColumnInfo(name = "id")
    @JvmField val id: String,
    @ColumnInfo(name = "state")
    @JvmField val state: UnsavedLoyaltyProgramMembershipModel.UnsavedState
) {
    /**
     * The printed label differs from the class name, so searches of log output must use
     * StoredUnsavedLoyaltyProgramMembership.
     */
    override fun toString(): String = "StoredUnsavedLoyaltyProgramMembership(id=$id, state=$state)"
}
