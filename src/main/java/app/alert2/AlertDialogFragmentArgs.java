/*
 * Holds the one required navigation argument, "alert", for an alert dialog. fromBundle reads and
 * checks it from a Bundle into the arguments map. getAlert, equals, hashCode and toString all read
 * it back from that map. An instance made with the plain constructor starts with an empty map, so
 * its getAlert returns null.
 */
package app.alert2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.ixsatix.travel.mobileui.alert.AlertModel;

import java.io.Serializable;
import java.util.HashMap;

public final class AlertDialogFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; "alert" is the only key this class reads or writes.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static AlertDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AlertDialogFragmentArgs __result = new AlertDialogFragmentArgs();
        // Sets the app's class loader so the stored AlertModel can be unmarshalled from the
        // Bundle.
        bundle.setClassLoader(AlertDialogFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("alert")) {
            // This runtime type check happens before any read, so an unsupported AlertModel type
            // fails even when a value is present.
            if (!Parcelable.class.isAssignableFrom(AlertModel.class) && !Serializable.class.isAssignableFrom(AlertModel.class)) {
                throw new UnsupportedOperationException(AlertModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            AlertModel alert;
            // The cast throws ClassCastException if the "alert" key holds some other type.
            alert = (AlertModel) bundle.get("alert");
            if (alert == null) {
                throw new IllegalArgumentException("Argument \"alert\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("alert", alert);
        } else {
            // There is no default value, so a Bundle without "alert" is rejected rather than
            // yielding an empty instance.
            throw new IllegalArgumentException("Required argument \"alert\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AlertModel getAlert() {
        return (AlertModel) arguments.get("alert");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AlertDialogFragmentArgs that = (AlertDialogFragmentArgs) object;
        // Key presence is compared first, so an empty instance never equals one built by
        // fromBundle.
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
        // The hash depends only on the alert, which keeps it consistent with equals.
        result = 31 * result + (getAlert() != null ? getAlert().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AlertDialogFragmentArgs{"
                + "alert=" + getAlert()
                + "}";
    }
}
