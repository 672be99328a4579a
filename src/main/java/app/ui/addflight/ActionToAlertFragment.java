/*
 * Navigation action to the alert screen that carries one "alert" argument. The constructor stores
 * the alert in the arguments map, and getArguments writes it into a Bundle as a Parcelable or
 * Serializable. equals compares the stored alerts, while hashCode and toString add the fixed
 * action id.
 */
package app.ui.addflight;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.emburse.allianz.travel.R;
import com.ixsatix.travel.mobileui.alert.AlertModel;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionToAlertFragment implements NavDirections {
	@NonNull
	@Override
	public Bundle getArguments() {
		Bundle __outBundle = new Bundle();
		if (this.arguments.containsKey("alert")) {
			AlertModel alert = (AlertModel) this.arguments.get("alert");
			// A null alert is written as a null Parcelable whatever AlertModel implements, so only
			// a non-null alert can reach the Serializable branch or the exception.
			if (Parcelable.class.isAssignableFrom(AlertModel.class) || alert == null) {
				__outBundle.putParcelable("alert", (Parcelable) Parcelable.class.cast(alert));
			} else if (Serializable.class.isAssignableFrom(AlertModel.class)) {
				__outBundle.putSerializable("alert", (Serializable) Serializable.class.cast(alert));
			} else {
				// This fails only when getArguments is called, not at construction.
				throw new UnsupportedOperationException(AlertModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}
		}
		return __outBundle;
	}

	@Override
	@SuppressWarnings("unchecked")
	public int getActionId() {
		return R.id.action_addFlightFragment_to_alertFragment;
	}

	@SuppressWarnings("unchecked")
	public ActionToAlertFragment(AlertModel.StandardWithRandomTitle alert) {
		// Only the narrower StandardWithRandomTitle type is accepted, but it is stored and read
		// back as AlertModel; the key is always set, even when the alert is null.
		this.arguments = new HashMap();

		this.arguments.put("alert", alert);
	}

	@NonNull
	@SuppressWarnings("unchecked")
	public AlertModel getAlert() {
		return (AlertModel) this.arguments.get("alert");
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object != null && getClass() == object.getClass()) {
			ActionToAlertFragment that = (ActionToAlertFragment) object;
			if (this.arguments.containsKey("alert") != that.arguments.containsKey("alert")) {
				return false;
			}
			// Alerts compare with equals, and null matches only null.
			if (getAlert() != null ? !getAlert().equals(that.getAlert()) : that.getAlert() != null) {
				return false;
			}
			return true;
		}
		return false;
	}

	@SuppressWarnings("unchecked")
	@Override
	public int hashCode() {
		int result = 1;
		result = 31 * result + (getAlert() != null ? getAlert().hashCode() : 0);
		result = 31 * result + getActionId();
		return result;
	}

	@SuppressWarnings("unchecked")
	@Override
	public String toString() {
		return "ActionAddFlightFragmentToAlertFragment(actionId=" + getActionId() + "){"
		   + "alert=" + getAlert()
		   + "}";
	}
	public final HashMap arguments;
	}
