/*
 * Describes a navigation action from the calendar screen to the alert screen that carries one
 * alert argument, stored under "alert" in a map. getActionId() names the action, and
 * getArguments() turns the map into a Bundle for the navigation library. equals, hashCode and
 * toString depend only on the alert.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.emburse.allianz.travel.R;
import com.ixsatix.travel.mobileui.alert.AlertModel;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionCalendarFragmentToAlertFragment implements NavDirections {

    /**
     * Holds the single "alert" entry. The constructor always puts it, even when the alert passed
     * in is null.
     */
    public final HashMap arguments = new HashMap();

    public ActionCalendarFragmentToAlertFragment(AlertModel.StandardWithRandomTitle alert) {
        arguments.put("alert", alert);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AlertModel getAlert() {
        return (AlertModel) arguments.get("alert");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionCalendarFragmentToAlertFragment that = (ActionCalendarFragmentToAlertFragment) object;
        // Both maps always contain the key after construction, so in practice this check only
        // differs if the map was changed from outside.
        if (arguments.containsKey("alert") != that.arguments.containsKey("alert")) {
            return false;
        }
        // Null-safe comparison: two null alerts are equal, and one null against a non-null is not.
        if (getAlert() != null ? !getAlert().equals(that.getAlert()) : that.getAlert() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int getActionId() {
        return R.id.action_calendarFragment_to_alertFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("alert")) {
            AlertModel alert = (AlertModel) arguments.get("alert");
            // The declared AlertModel type decides how the alert is stored. A Parcelable type, or
            // a null alert, goes through putParcelable; otherwise a Serializable type uses
            // putSerializable, and a type that is neither throws.
            if (Parcelable.class.isAssignableFrom(AlertModel.class) || alert == null) {
                __result.putParcelable("alert", (Parcelable) Parcelable.class.cast(alert));
            } else if (Serializable.class.isAssignableFrom(AlertModel.class)) {
                __result.putSerializable("alert", (Serializable) Serializable.class.cast(alert));
            } else {
                throw new UnsupportedOperationException(AlertModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: a null alert gives 31*1+0 = 31 before the fixed constant is mixed in, so equal
        // alerts always give equal hashes.
        result = 31 * result + (getAlert() != null ? getAlert().hashCode() : 0);
        result = 31 * result + 2131361883;
        return result;
    }

    @Override
    public String toString() {
        return "ActionCalendarFragmentToAlertFragment(actionId=2131361883){"
                + "alert=" + getAlert()
                + "}";
    }
}
