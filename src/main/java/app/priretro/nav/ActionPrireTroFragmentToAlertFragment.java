/*
 * Navigation directions from the PrireTro fragment to the alert fragment, carrying one argument,
 * alert. The constructor stores the alert in a map. getArguments copies it into a Bundle as
 * Parcelable or Serializable, depending on which interface AlertModel implements. getActionId
 * supplies the action resource, and equals, hashCode and toString work on the alert and that
 * action.
 */
package app.priretro.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.emburse.allianz.travel.R;
import com.ixsatix.travel.mobileui.alert.AlertModel;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionPrireTroFragmentToAlertFragment implements NavDirections {
  /**
   * Keyed by argument name; the constructor always puts "alert", so the key is present in every
   * instance.
   */
  public final HashMap arguments = new HashMap();

  public ActionPrireTroFragmentToAlertFragment(@NonNull AlertModel.StandardWithRandomTitle alert) {
    this.arguments.put("alert", alert);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final AlertModel getAlert() {
    // Returns the stored StandardWithRandomTitle typed as its AlertModel supertype.
    return (AlertModel) arguments.get("alert");
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("alert")) {
      AlertModel alert = (AlertModel) arguments.get("alert");
      // The branch depends on the declared class AlertModel, not the runtime object. A null alert
      // takes the Parcelable branch, because casting null succeeds, so null is stored.
      if (Parcelable.class.isAssignableFrom(AlertModel.class) || alert == null) {
        __result.putParcelable("alert", (Parcelable) Parcelable.class.cast(alert));
      } else if (Serializable.class.isAssignableFrom(AlertModel.class)) {
        __result.putSerializable("alert", (Serializable) Serializable.class.cast(alert));
      } else {
        // Reached only if AlertModel implements neither interface and the alert is non-null; the
        // exception names the class.
        throw new UnsupportedOperationException(AlertModel.class.getName() +" must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public final int getActionId() {
    return R.id.action_prireTroFragment_to_alertFragment;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionPrireTroFragmentToAlertFragment that = (ActionPrireTroFragmentToAlertFragment) object;
    // Key presence is compared first, then the alerts with a null-safe equals; any mismatch
    // returns false.
    if (arguments.containsKey("alert") != that.arguments.containsKey("alert")) {
      return false;
    }
    if (getAlert() != null ? !getAlert().equals(that.getAlert()) : that.getAlert() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // With a null alert: 31*1+0 = 31, then 31*31 + actionId = 961 + actionId.
    result = 31 * result + (getAlert() != null ? getAlert().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public final String toString() {
    return "ActionPrireTroFragmentToAlertFragment(actionId=" + getActionId() + "){"
        + "alert=" + getAlert()
        + "}";
  }
}
