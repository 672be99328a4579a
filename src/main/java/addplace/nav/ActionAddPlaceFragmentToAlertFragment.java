/*
 * Describes one navigation action from the add-place screen to the alert screen and carries the
 * alert it shows. The constructor stores that alert in the arguments map under "alert".
 * getArguments copies it into a Bundle as a Parcelable or Serializable, depending on which
 * interface AlertModel implements. equals, hashCode and toString all read the alert through
 * getAlert, so two actions are equal only when their alerts match.
 */
package addplace.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.emburse.allianz.travel.R;
import com.ixsatix.travel.mobileui.alert.AlertModel;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionAddPlaceFragmentToAlertFragment implements NavDirections {
    /**
     * Raw map from argument name to value; "alert" is the only key used, and equals, getArguments
     * and getAlert all read it.
     */
    public final HashMap arguments;

    public ActionAddPlaceFragmentToAlertFragment(AlertModel.StandardWithRandomTitle standardWithRandomTitle) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // The value is not null-checked here, so getAlert can return null even though it is marked
        // @NonNull.
        hashMap.put("alert", standardWithRandomTitle);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ActionAddPlaceFragmentToAlertFragment actionAddPlaceFragmentToAlertFragment = (ActionAddPlaceFragmentToAlertFragment) obj;
        // An action whose map holds the key differs from one whose map lacks it, even when both
        // would return null from getAlert.
        if (this.arguments.containsKey("alert") != actionAddPlaceFragmentToAlertFragment.arguments.containsKey("alert")) {
            return false;
        }
        if (getAlert() == null ? actionAddPlaceFragmentToAlertFragment.getAlert() == null : getAlert().equals(actionAddPlaceFragmentToAlertFragment.getAlert())) {
            return true;
        }
        return false;
    }

    /**
     * The same constant is returned for every instance, and hashCode and toString reuse it.
     */
    public final int getActionId() {
        return R.id.action_addPlaceFragment_to_alertFragment;
    }

    @NonNull
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("alert")) {
            AlertModel alertModel = (AlertModel) this.arguments.get("alert");
            // A null alert takes this branch whatever AlertModel implements, because casting null
            // to Parcelable always succeeds; the Bundle then stores a null Parcelable under
            // "alert".
            if (Parcelable.class.isAssignableFrom(AlertModel.class) || alertModel == null) {
                bundle.putParcelable("alert", (Parcelable) Parcelable.class.cast(alertModel));
            } else if (Serializable.class.isAssignableFrom(AlertModel.class)) {
                bundle.putSerializable("alert", (Serializable) Serializable.class.cast(alertModel));
            } else {
                // Reached only for a non-null alert whose class implements neither interface, so
                // the failure shows up when navigation asks for the arguments.
                throw new UnsupportedOperationException(AlertModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @NonNull
    public final AlertModel getAlert() {
        return (AlertModel) this.arguments.get("alert");
    }

    public final int hashCode() {
        // With a null alert this gives (0 + 31) * 31 + actionId, that is 961 plus the action id.
        return ((getAlert() != null ? getAlert().hashCode() : 0) + 31) * 31 + getActionId();
    }

    public final String toString() {
        return "ActionAddPlaceFragmentToAlertFragment(actionId=" + getActionId() + "){alert=" + getAlert() + "}";
    }
}
