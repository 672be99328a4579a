/*
 * Holds the add-hotel screen's navigation arguments, where configurationModel is the only argument
 * and is required. fromBundle checks the value and copies it from a Bundle into the arguments map,
 * and getConfigurationModel reads it back with a cast. Equality, hashing and toString are all
 * based on that one value.
 */
package addmanual.hotel.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.ixsatix.travel.mobileui.addManual.hotel.AddHotelConfigurationModel;

import java.io.Serializable;
import java.util.HashMap;

public final class AddHotelFragmentArgs implements NavArgs {

    public final HashMap<String, Object> arguments = new HashMap<String, Object>();

    @SuppressWarnings("unchecked")
    @NonNull
    public static AddHotelFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AddHotelFragmentArgs __result = new AddHotelFragmentArgs();
        // Sets the class loader the Bundle uses to rebuild parcelled or serialized objects, so the
        // model class can be loaded through this class's loader when the value is read.
        bundle.setClassLoader(AddHotelFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("configurationModel")) {
            AddHotelConfigurationModel configurationModel;
            // Checks that the model type can be stored in a Bundle before reading it; a type that
            // is neither Parcelable nor Serializable fails here even when the key is present.
            if (!Parcelable.class.isAssignableFrom(AddHotelConfigurationModel.class) && !Serializable.class.isAssignableFrom(AddHotelConfigurationModel.class)) {
                throw new UnsupportedOperationException(AddHotelConfigurationModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            configurationModel = (AddHotelConfigurationModel) bundle.get("configurationModel");
            // A key that is present but holds null is rejected, so a successful fromBundle always
            // returns a non-null model.
            if (configurationModel == null) {
                throw new IllegalArgumentException("Argument \"configurationModel\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("configurationModel", configurationModel);
        } else {
            throw new IllegalArgumentException("Required argument \"configurationModel\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final AddHotelConfigurationModel getConfigurationModel() {
        return (AddHotelConfigurationModel) arguments.get("configurationModel");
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
        AddHotelFragmentArgs that = (AddHotelFragmentArgs) object;
        // Key presence is compared before the values, so an args object without the key differs
        // from one that holds null.
        if (arguments.containsKey("configurationModel") != that.arguments.containsKey("configurationModel")) {
            return false;
        }
        if (getConfigurationModel() != null ? !getConfigurationModel().equals(that.getConfigurationModel()) : that.getConfigurationModel() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Gives 31 + the model's hash, or exactly 31 when the model is null.
        result = 31 * result + (getConfigurationModel() != null ? getConfigurationModel().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "AddHotelFragmentArgs{"
                + "configurationModel=" + getConfigurationModel()
                + "}";
    }
}
