/*
 * Carries the optional navigation argument id for the add/edit loyalty membership screen, reads it
 * from a Bundle, and compares instances by value.
 */
package app.loyalty.membership;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class AddEditLoyaltyProgramMembershipFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; after fromBundle it always holds the id key, possibly mapped
     * to null.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static AddEditLoyaltyProgramMembershipFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AddEditLoyaltyProgramMembershipFragmentArgs addEditLoyaltyProgramMembershipFragmentArgs = new AddEditLoyaltyProgramMembershipFragmentArgs();
        // The class loader is set before reading so bundle values unparcel with this app's
        // classes.
        bundle.setClassLoader(AddEditLoyaltyProgramMembershipFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("id")) {
            addEditLoyaltyProgramMembershipFragmentArgs.arguments.put("id", bundle.getString("id"));
        } else {
            // A missing key still stores null, so an instance built from a bundle without id
            // equals one built from a bundle whose id is null.
            addEditLoyaltyProgramMembershipFragmentArgs.arguments.put("id", null);
        }
        return addEditLoyaltyProgramMembershipFragmentArgs;
    }

    @Nullable
    public final String getId() {
        return (String) this.arguments.get("id");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj == null || AddEditLoyaltyProgramMembershipFragmentArgs.class != obj.getClass())) {
            AddEditLoyaltyProgramMembershipFragmentArgs addEditLoyaltyProgramMembershipFragmentArgs = (AddEditLoyaltyProgramMembershipFragmentArgs) obj;
            // Instances differ when only one holds the id key, even though getId reads null for
            // both.
            if (this.arguments.containsKey("id") != addEditLoyaltyProgramMembershipFragmentArgs.arguments.containsKey("id")) {
                return false;
            }
            if (getId() != null) {
                return getId().equals(addEditLoyaltyProgramMembershipFragmentArgs.getId());
            }
            if (addEditLoyaltyProgramMembershipFragmentArgs.getId() == null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: a null id gives 31; an id of "a" gives 31 + 97 = 128.
        return 31 + (getId() != null ? getId().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "AddEditLoyaltyProgramMembershipFragmentArgs{id=" + getId() + "}";
    }
}
