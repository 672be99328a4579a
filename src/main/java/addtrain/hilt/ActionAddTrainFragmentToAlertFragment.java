/*
 * Describes one navigation action from the add-train screen to an alert screen. It holds the alert
 * under the key "alert", turns it into a Bundle for the navigation library, and reports a fixed
 * action id. Equality, hashing and toString all read the alert through getAlert, so two instances
 * match exactly when their alerts are equal or both null.
 */
package addtrain.hilt;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.emburse.allianz.travel.R;
import com.ixsatix.travel.mobileui.alert.AlertModel;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unchecked")
public final class ActionAddTrainFragmentToAlertFragment implements NavDirections {
  /**
   * Raw map keyed by argument name; the constructor is the only place shown that puts anything
   * into it, and it puts only "alert".
   */
  public final HashMap arguments = new HashMap();

  public ActionAddTrainFragmentToAlertFragment(AlertModel.StandardWithRandomTitle alert) {
    this.arguments.put("alert", alert);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public AlertModel getAlert() {
    return (AlertModel) arguments.get("alert");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("alert")) {
      AlertModel alert = (AlertModel) arguments.get("alert");
      // A null alert takes the Parcelable branch, so the key is still written, with a null value.
      // A non-null alert goes to whichever interface AlertModel implements, and if it implements
      // neither the call throws.
      if (Parcelable.class.isAssignableFrom(AlertModel.class) || alert == null) {
        __result.putParcelable("alert", Parcelable.class.cast(alert));
      } else if (Serializable.class.isAssignableFrom(AlertModel.class)) {
        __result.putSerializable("alert", Serializable.class.cast(alert));
      } else {
        throw new UnsupportedOperationException(AlertModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_addTrainFragment_to_alertFragment;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionAddTrainFragmentToAlertFragment that = (ActionAddTrainFragmentToAlertFragment) object;
    // Both sides must agree on whether "alert" is present before their values are compared.
    if (arguments.containsKey("alert") != that.arguments.containsKey("alert")) {
      return false;
    }
    if (getAlert() != null ? !getAlert().equals(that.getAlert()) : that.getAlert() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getAlert() != null ? getAlert().hashCode() : 0);
    // Mixes a fixed constant in after the alert's hash; for example, a null alert gives 31 * (31 *
    // 1 + 0) + constant.
    result = 31 * result + 2131361872;
    return result;
  }

  @Override
  public String toString() {
    return "ActionAddTrainFragmentToAlertFragment(actionId=" + getActionId() + "){"
        + "alert=" + getAlert()
        + "}";
  }
}
