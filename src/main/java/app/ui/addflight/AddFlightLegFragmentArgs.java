/*
 * Navigation arguments for the add-flight-leg screen, holding one required "flightLegs" array.
 * fromBundle checks that the key is present and non-null and copies the Parcelable array into a
 * FlightLegViewModel array; getFlightLegs reads it back from the raw map.
 */
package app.ui.addflight;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.ixsatix.travel.mobileui.addManual.flight.model.FlightLegViewModel;

import java.util.Arrays;
import java.util.HashMap;

public final class AddFlightLegFragmentArgs implements NavArgs {
	@SuppressWarnings("unchecked")
	public AddFlightLegFragmentArgs() {
		// The map starts empty, so an instance made here rather than by fromBundle returns null
		// from getFlightLegs.
		this.arguments = new HashMap();

	}

	@SuppressWarnings("unchecked")
	@NonNull
	public static AddFlightLegFragmentArgs fromBundle(@NonNull Bundle bundle) {
		AddFlightLegFragmentArgs __result = new AddFlightLegFragmentArgs();
		// Sets the class loader so the parcelable elements can be rebuilt as the app's
		// FlightLegViewModel class.
		bundle.setClassLoader(AddFlightLegFragmentArgs.class.getClassLoader());
		if (bundle.containsKey("flightLegs")) {
			FlightLegViewModel[] flightLegs;
			Parcelable[] __array = bundle.getParcelableArray("flightLegs");
			if (__array != null) {
				flightLegs = new FlightLegViewModel[__array.length];
				// System.arraycopy checks each element and throws ArrayStoreException if one is
				// not a FlightLegViewModel.
				System.arraycopy(__array, 0, flightLegs, 0, __array.length);
			} else {
				flightLegs = null;
			}
			if (flightLegs == null) {
				// A key mapped to null is rejected just like a missing key, but with its own
				// message.
				throw new IllegalArgumentException("Argument \"flightLegs\" is marked as non-null but was passed a null value.");
			}
			__result.arguments.put("flightLegs", flightLegs);
		} else {
			throw new IllegalArgumentException("Required argument \"flightLegs\" is missing and does not have an android:defaultValue");
		}
		return __result;
	}

	@SuppressWarnings("unchecked")
	@NonNull
	public FlightLegViewModel[] getFlightLegs() {
		return (FlightLegViewModel[]) this.arguments.get("flightLegs");
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || getClass() != object.getClass()) {
			return false;
		}
		AddFlightLegFragmentArgs that = (AddFlightLegFragmentArgs) object;
		if (this.arguments.containsKey("flightLegs") != that.arguments.containsKey("flightLegs")) {
			return false;
		}
		if (getFlightLegs() != null ? !getFlightLegs().equals(that.getFlightLegs()) : that.getFlightLegs() != null) {
			return false;
		}
		return true;
	}

	@SuppressWarnings("unchecked")
	@Override
	public int hashCode() {
		int result = 1;
		// Arrays.hashCode hashes the elements, and a null array gives 0, so the result is 31 plus
		// that value.
		result = 31 * result + Arrays.hashCode(getFlightLegs());
		return result;
	}

	@Override
	public String toString() {
		return "AddFlightLegFragmentArgs{"
		   + "flightLegs=" + getFlightLegs()
		   + "}";
	}

	public final HashMap arguments;
}
