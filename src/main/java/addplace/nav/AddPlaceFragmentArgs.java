/*
 * Reads and holds the navigation argument for the add-place screen, a required, non-null
 * ManualPlaceViewModel stored under "placeViewModel". fromBundle checks in this order that the key
 * exists, that the type can travel in a Bundle and that the value is not null, and only then
 * stores it. getPlaceViewModel, equals, hashCode and toString all read the same map entry.
 */
package addplace.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.ixsatix.travel.mobileui.addManual.model.ManualPlaceViewModel;

import java.io.Serializable;
import java.util.HashMap;

public final class AddPlaceFragmentArgs implements NavArgs {
    /**
     * Filled only by fromBundle; an instance made with the default constructor has an empty map,
     * and getPlaceViewModel then returns null.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static AddPlaceFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AddPlaceFragmentArgs addPlaceFragmentArgs = new AddPlaceFragmentArgs();
        // The Bundle must use this class's loader before values are read, so that app-defined
        // Parcelable or Serializable classes can be rebuilt.
        bundle.setClassLoader(AddPlaceFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("placeViewModel")) {
            throw new IllegalArgumentException("Required argument \"placeViewModel\" is missing and does not have an android:defaultValue");
        } else if (!Parcelable.class.isAssignableFrom(ManualPlaceViewModel.class) && !Serializable.class.isAssignableFrom(ManualPlaceViewModel.class)) {
            throw new UnsupportedOperationException(ManualPlaceViewModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        } else {
            ManualPlaceViewModel manualPlaceViewModel = (ManualPlaceViewModel) bundle.get("placeViewModel");
            // A key that is present but mapped to null is rejected here, which keeps the @NonNull
            // getter honest for instances made by fromBundle.
            if (manualPlaceViewModel == null) {
                throw new IllegalArgumentException("Argument \"placeViewModel\" is marked as non-null but was passed a null value.");
            } else {
                addPlaceFragmentArgs.arguments.put("placeViewModel", manualPlaceViewModel);
                return addPlaceFragmentArgs;
            }
        }
    }

    @NonNull
    public final ManualPlaceViewModel getPlaceViewModel() {
        return (ManualPlaceViewModel) this.arguments.get("placeViewModel");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AddPlaceFragmentArgs addPlaceFragmentArgs = (AddPlaceFragmentArgs) obj;
        if (this.arguments.containsKey("placeViewModel") != addPlaceFragmentArgs.arguments.containsKey("placeViewModel")) {
            return false;
        }
        // Two args objects are equal when both lack the key or both hold view models that are
        // equal by their own equals.
        if (getPlaceViewModel() == null ? addPlaceFragmentArgs.getPlaceViewModel() == null : getPlaceViewModel().equals(addPlaceFragmentArgs.getPlaceViewModel())) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // A missing or null view model hashes to 31; otherwise the result is 31 plus the view
        // model's hash.
        return 31 + (getPlaceViewModel() != null ? getPlaceViewModel().hashCode() : 0);
    }

    public final String toString() {
        return "AddPlaceFragmentArgs{placeViewModel=" + getPlaceViewModel() + "}";
    }
}
