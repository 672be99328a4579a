/*
 * Describes the navigation from the add-hotel screen to the alert screen, carrying one alert
 * argument. The constructor stores the alert in the arguments map, and getAlert reads it back.
 * getArguments turns the map into a Bundle for the navigation library, choosing Parcelable or
 * Serializable storage from the type of AlertModel. Equality and hashing depend on the stored
 * alert, and hashing also mixes in the fixed action id.
 */
package addmanual.hotel.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.emburse.allianz.travel.R;
import com.ixsatix.travel.mobileui.alert.AlertModel;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionAddHotelFragmentToAlertFragment implements NavDirections {
    /**
     * The constructor writes the only key that this class reads, "alert".
     */
    public final HashMap<String, Object> arguments = new HashMap<String, Object>();

    public ActionAddHotelFragmentToAlertFragment(AlertModel.StandardWithRandomTitle alert) {
        this.arguments.put("alert", alert);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final AlertModel getAlert() {
        return (AlertModel) arguments.get("alert");
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionAddHotelFragmentToAlertFragment that = (ActionAddHotelFragmentToAlertFragment) object;
        // Key presence is compared before the values, so an object without the key differs from
        // one that holds an explicit null alert.
        if (arguments.containsKey("alert") != that.arguments.containsKey("alert")) {
            return false;
        }
        if (getAlert() != null ? !getAlert().equals(that.getAlert()) : that.getAlert() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int getActionId() {
        return R.id.action_addHotelFragment_to_alertFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public final Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        if (arguments.containsKey("alert")) {
            AlertModel alert = (AlertModel) arguments.get("alert");
            // A null alert takes this branch, because casting null succeeds for any type, so null
            // is stored under the key instead of reaching the exception below.
            if (Parcelable.class.isAssignableFrom(AlertModel.class) || alert == null) {
                __outBundle.putParcelable("alert", (Parcelable) Parcelable.class.cast(alert));
            } else if (Serializable.class.isAssignableFrom(AlertModel.class)) {
                __outBundle.putSerializable("alert", (Serializable) Serializable.class.cast(alert));
            } else {
                throw new UnsupportedOperationException(AlertModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __outBundle;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // With a null alert this gives 31 * 1 + 0 = 31, and the next line then gives 31 * 31 +
        // actionId = 961 + actionId.
        result = 31 * result + (getAlert() != null ? getAlert().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public final String toString() {
        return "ActionAddHotelFragmentToAlertFragment(actionId=" + getActionId() + "){"
                + "alert=" + getAlert()
                + "}";
    }
}
