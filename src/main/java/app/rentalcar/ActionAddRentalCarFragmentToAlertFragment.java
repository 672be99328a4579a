/*
 * Describes a Navigation action from the add-rental-car screen to an alert screen, carrying one
 * AlertModel under the key "alert". The constructor fills a HashMap, getAlert reads it back, and
 * getArguments packs it into a Bundle. Equals, hashCode and toString all derive from that one
 * argument plus the fixed action id.
 */
package app.rentalcar;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.emburse.allianz.travel.R;
import com.ixsatix.travel.mobileui.alert.AlertModel;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionAddRentalCarFragmentToAlertFragment implements NavDirections {
    /**
     * Raw map from argument name to value; the constructor always puts "alert", even when the
     * given model is null.
     */
    public final HashMap arguments = new HashMap();

    public ActionAddRentalCarFragmentToAlertFragment(AlertModel.StandardWithRandomTitle alertModel$StandardWithRandomTitle) {
        this.arguments.put("alert", alertModel$StandardWithRandomTitle);
    }

    @NonNull
    public final AlertModel getAlert() {
        return (AlertModel) this.arguments.get("alert");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ActionAddRentalCarFragmentToAlertFragment.class != obj.getClass()) {
            return false;
        }
        ActionAddRentalCarFragmentToAlertFragment actionAddRentalCarFragmentToAlertFragment = (ActionAddRentalCarFragmentToAlertFragment) obj;
        // Key presence is compared first, so a missing key and a key holding null count as
        // different.
        if (this.arguments.containsKey("alert") != actionAddRentalCarFragmentToAlertFragment.arguments.containsKey("alert")) {
            return false;
        }
        if (getAlert() != null) {
            return getAlert().equals(actionAddRentalCarFragmentToAlertFragment.getAlert());
        }
        return actionAddRentalCarFragmentToAlertFragment.getAlert() == null;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.action_addRentalCarFragment_to_alertFragment;
    }

    @Override // androidx.navigation.NavDirections
    @NonNull
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("alert")) {
            AlertModel alertModel = (AlertModel) this.arguments.get("alert");
            // The check tests the declared class AlertModel, not the runtime object, and a null
            // alert takes the Parcelable branch. If AlertModel were neither Parcelable nor
            // Serializable, the call throws UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(AlertModel.class) || alertModel == null) {
                bundle.putParcelable("alert", (Parcelable) Parcelable.class.cast(alertModel));
            } else if (Serializable.class.isAssignableFrom(AlertModel.class)) {
                bundle.putSerializable("alert", (Serializable) Serializable.class.cast(alertModel));
            } else {
                throw new UnsupportedOperationException(AlertModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // With a null alert this gives (0 + 31) * 31 + 2131361871 = 2131362832; the added constant
        // is the actionId that toString prints.
        return (((getAlert() != null ? getAlert().hashCode() : 0) + 31) * 31) + 2131361871;
    }

    @Override
    public final String toString() {
        return "ActionAddRentalCarFragmentToAlertFragment(actionId=2131361871){alert=" + getAlert() + "}";
    }
}
