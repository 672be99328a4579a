/*
 * Holds the PrireTro filter fragment's single required argument, filter, read from a navigation
 * Bundle. fromBundle rejects a bundle that lacks the key or holds a null value, then stores the
 * value in the arguments map. getFilter reads it back, and equals and hashCode compare only that
 * filter.
 */
package app.priretro.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.ixsatix.travel.mobileui.prireTro.PrireTroFilter;

import java.io.Serializable;
import java.util.HashMap;

public final class PrireTroFilterFragmentArgs implements NavArgs {
  /**
   * After fromBundle succeeds this holds exactly one key, "filter", mapped to a non-null value.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static PrireTroFilterFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PrireTroFilterFragmentArgs __result = new PrireTroFilterFragmentArgs();
    // Uses this class's loader so the bundle can unparcel PrireTroFilter values.
    bundle.setClassLoader(PrireTroFilterFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("filter")) {
      // Checked at read time; it throws only if PrireTroFilter implements neither
      // interface.
      if (!Parcelable.class.isAssignableFrom(PrireTroFilter.class) && !Serializable.class.isAssignableFrom(PrireTroFilter.class)) {
        throw new UnsupportedOperationException(PrireTroFilter.class.getName() +" must implement Parcelable or Serializable or must be an Enum.");
      }
      PrireTroFilter filter;
      // bundle.get returns the stored object; a value of another type fails this cast with
      // ClassCastException.
      filter = (PrireTroFilter) bundle.get("filter");
      if (filter == null) {
        throw new IllegalArgumentException("Argument \"filter\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("filter", filter);
    } else {
      // There is no default value, so a missing key is rejected; an empty Bundle ends here.
      throw new IllegalArgumentException("Required argument \"filter\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final PrireTroFilter getFilter() {
    return (PrireTroFilter) arguments.get("filter");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PrireTroFilterFragmentArgs that = (PrireTroFilterFragmentArgs) object;
    // Instances from fromBundle always hold the key, so presence differs only against an instance
    // made with the no-argument constructor.
    if (arguments.containsKey("filter") != that.arguments.containsKey("filter")) {
      return false;
    }
    if (getFilter() != null ? !getFilter().equals(that.getFilter()) : that.getFilter() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Gives 31 + filter.hashCode(), or 31 when the filter is null.
    result = 31 * result + (getFilter() != null ? getFilter().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "PrireTroFilterFragmentArgs{"
        + "filter=" + getFilter()
        + "}";
  }
}
