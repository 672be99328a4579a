/*
 * Reads and holds the arguments of the add-meeting fragment. fromBundle() checks the Bundle for
 * the required "addMeetingModel" entry and copies it into a map, and getAddMeetingModel() returns
 * it. equals, hashCode and toString use only that one value.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.ixsatix.travel.mobileui.addManual.meeting.AddMeetingFragmentModel;

import java.io.Serializable;
import java.util.HashMap;

public final class AddMeetingFragmentArgs implements NavArgs {

    public final HashMap arguments = new HashMap();

    @NonNull
    public static AddMeetingFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AddMeetingFragmentArgs __result = new AddMeetingFragmentArgs();
        // Setting the class loader lets the Bundle unpack the app's model class when the value is
        // read.
        bundle.setClassLoader(AddMeetingFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("addMeetingModel")) {
            // Checks the declared type and throws before any read if AddMeetingFragmentModel is
            // neither Parcelable nor Serializable.
            if (!Parcelable.class.isAssignableFrom(AddMeetingFragmentModel.class)
                    && !Serializable.class.isAssignableFrom(AddMeetingFragmentModel.class)) {
                throw new UnsupportedOperationException(AddMeetingFragmentModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            AddMeetingFragmentModel addMeetingModel = (AddMeetingFragmentModel) bundle.get("addMeetingModel");
            // A key that is present but holds null is rejected, so after fromBundle() the stored
            // model is never null.
            if (addMeetingModel == null) {
                throw new IllegalArgumentException("Argument \"addMeetingModel\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("addMeetingModel", addMeetingModel);
        } else {
            // The argument has no default, so a missing key fails here instead of leaving the map
            // empty.
            throw new IllegalArgumentException("Required argument \"addMeetingModel\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AddMeetingFragmentModel getAddMeetingModel() {
        return (AddMeetingFragmentModel) arguments.get("addMeetingModel");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AddMeetingFragmentArgs that = (AddMeetingFragmentArgs) object;
        if (arguments.containsKey("addMeetingModel") != that.arguments.containsKey("addMeetingModel")) {
            return false;
        }
        // Null-safe equality on the model, applied after checking that both maps have the same key
        // presence.
        if (getAddMeetingModel() != null ? !getAddMeetingModel().equals(that.getAddMeetingModel()) : that.getAddMeetingModel() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: a model whose hash is 7 gives 31*1+7 = 38.
        result = 31 * result + (getAddMeetingModel() != null ? getAddMeetingModel().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AddMeetingFragmentArgs{"
                + "addMeetingModel=" + getAddMeetingModel()
                + "}";
    }
}
