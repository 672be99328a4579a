/*
 * Reads the PrireTro fragment's navigation arguments from a Bundle into a map and exposes them
 * through typed getters. fromBundle handles five keys in a fixed order and throws at the first bad
 * one. fromLocation, toLocation, nextTimelineItemStartDateTime and addType must be present, and
 * all but fromLocation must also be non-null. tripItemId is optional and defaults to null. equals
 * and hashCode compare key presence and values field by field, so instances read from equal
 * bundles are equal.
 */
package app.priretro.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.ixsatix.travel.mobileui.prireTro.PrireTroAddType;
import com.ixsatix.travel.mobileui.prireTro.model.PrireTroLocation;

import java.io.Serializable;
import java.util.HashMap;

import org.joda.time.DateTime;

public final class PrireTroFragmentArgs implements NavArgs {
  /**
   * Keys are the argument names. After fromBundle succeeds, all five keys are present, with
   * fromLocation and tripItemId possibly mapped to null.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static PrireTroFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PrireTroFragmentArgs __result = new PrireTroFragmentArgs();
    // Lets the bundle unparcel app types such as PrireTroLocation with this class's loader;
    // without it, reading these values could fail to find their classes.
    bundle.setClassLoader(PrireTroFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("fromLocation")) {
      // This check depends only on the declared class, so it gives the same answer on every call;
      // it throws only if PrireTroLocation implements neither interface.
      if (!Parcelable.class.isAssignableFrom(PrireTroLocation.class) && !Serializable.class.isAssignableFrom(PrireTroLocation.class)) {
        throw new UnsupportedOperationException(PrireTroLocation.class.getName() +" must implement Parcelable or Serializable or must be an Enum.");
      }
      PrireTroLocation fromLocation;
      // No null check follows: the key must exist, but its value may be null, matching
      // getFromLocation's @Nullable. A value of another type fails the cast with
      // ClassCastException.
      fromLocation = (PrireTroLocation) bundle.get("fromLocation");
      __result.arguments.put("fromLocation", fromLocation);
    } else {
      throw new IllegalArgumentException("Required argument \"fromLocation\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("toLocation")) {
      if (!Parcelable.class.isAssignableFrom(PrireTroLocation.class) && !Serializable.class.isAssignableFrom(PrireTroLocation.class)) {
        throw new UnsupportedOperationException(PrireTroLocation.class.getName() +" must implement Parcelable or Serializable or must be an Enum.");
      }
      PrireTroLocation toLocation;
      toLocation = (PrireTroLocation) bundle.get("toLocation");
      // Unlike fromLocation, a toLocation key that is present but holds null is rejected.
      if (toLocation == null) {
        throw new IllegalArgumentException("Argument \"toLocation\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("toLocation", toLocation);
    } else {
      throw new IllegalArgumentException("Required argument \"toLocation\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("nextTimelineItemStartDateTime")) {
      if (!Parcelable.class.isAssignableFrom(DateTime.class) && !Serializable.class.isAssignableFrom(DateTime.class)) {
        throw new UnsupportedOperationException(DateTime.class.getName() +" must implement Parcelable or Serializable or must be an Enum.");
      }
      DateTime nextTimelineItemStartDateTime;
      nextTimelineItemStartDateTime = (DateTime) bundle.get("nextTimelineItemStartDateTime");
      if (nextTimelineItemStartDateTime == null) {
        throw new IllegalArgumentException("Argument \"nextTimelineItemStartDateTime\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("nextTimelineItemStartDateTime", nextTimelineItemStartDateTime);
    } else {
      throw new IllegalArgumentException("Required argument \"nextTimelineItemStartDateTime\" is missing and does not have an android:defaultValue");
    }
    // addType follows the same present-and-non-null rule. For example, a bundle with the first
    // three keys but no addType reads those three and then throws the missing-argument error
    // below.
    if (bundle.containsKey("addType")) {
      if (!Parcelable.class.isAssignableFrom(PrireTroAddType.class) && !Serializable.class.isAssignableFrom(PrireTroAddType.class)) {
        throw new UnsupportedOperationException(PrireTroAddType.class.getName() +" must implement Parcelable or Serializable or must be an Enum.");
      }
      PrireTroAddType addType;
      addType = (PrireTroAddType) bundle.get("addType");
      if (addType == null) {
        throw new IllegalArgumentException("Argument \"addType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("addType", addType);
    } else {
      throw new IllegalArgumentException("Required argument \"addType\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("tripItemId")) {
      String tripItemId;
      // getString returns null for a stored null or for a value that is not a String, and the key
      // is still put.
      tripItemId = bundle.getString("tripItemId");
      __result.arguments.put("tripItemId", tripItemId);
    } else {
      // An absent tripItemId is stored as an explicit null, so the key is present after every
      // successful fromBundle and equals' presence check agrees across such instances.
      __result.arguments.put("tripItemId", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final PrireTroLocation getFromLocation() {
    // May return null, since fromBundle accepts a null fromLocation.
    return (PrireTroLocation) arguments.get("fromLocation");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final PrireTroLocation getToLocation() {
    // Non-null for instances built by fromBundle, which rejects a null toLocation; an instance
    // from the no-argument constructor has an empty map and returns null.
    return (PrireTroLocation) arguments.get("toLocation");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final DateTime getNextTimelineItemStartDateTime() {
    return (DateTime) arguments.get("nextTimelineItemStartDateTime");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final PrireTroAddType getAddType() {
    return (PrireTroAddType) arguments.get("addType");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final String getTripItemId() {
    return (String) arguments.get("tripItemId");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PrireTroFragmentArgs that = (PrireTroFragmentArgs) object;
    // Each field is checked twice: first whether both maps hold the key, then the values with a
    // null-safe equals. The first mismatch returns false.
    if (arguments.containsKey("fromLocation") != that.arguments.containsKey("fromLocation")) {
      return false;
    }
    if (getFromLocation() != null ? !getFromLocation().equals(that.getFromLocation()) : that.getFromLocation() != null) {
      return false;
    }
    if (arguments.containsKey("toLocation") != that.arguments.containsKey("toLocation")) {
      return false;
    }
    if (getToLocation() != null ? !getToLocation().equals(that.getToLocation()) : that.getToLocation() != null) {
      return false;
    }
    if (arguments.containsKey("nextTimelineItemStartDateTime") != that.arguments.containsKey("nextTimelineItemStartDateTime")) {
      return false;
    }
    if (getNextTimelineItemStartDateTime() != null ? !getNextTimelineItemStartDateTime().equals(that.getNextTimelineItemStartDateTime()) : that.getNextTimelineItemStartDateTime() != null) {
      return false;
    }
    if (arguments.containsKey("addType") != that.arguments.containsKey("addType")) {
      return false;
    }
    if (getAddType() != null ? !getAddType().equals(that.getAddType()) : that.getAddType() != null) {
      return false;
    }
    // The presence check matters only for instances made without fromBundle, which always puts
    // tripItemId.
    if (arguments.containsKey("tripItemId") != that.arguments.containsKey("tripItemId")) {
      return false;
    }
    if (getTripItemId() != null ? !getTripItemId().equals(that.getTripItemId()) : that.getTripItemId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Null fields add 0. With all five null the result is 31^5 = 28629151; with only tripItemId
    // set to a string whose hash is h, it is 31*923521 + h = 28629151 + h.
    result = 31 * result + (getFromLocation() != null ? getFromLocation().hashCode() : 0);
    result = 31 * result + (getToLocation() != null ? getToLocation().hashCode() : 0);
    result = 31 * result + (getNextTimelineItemStartDateTime() != null ? getNextTimelineItemStartDateTime().hashCode() : 0);
    result = 31 * result + (getAddType() != null ? getAddType().hashCode() : 0);
    result = 31 * result + (getTripItemId() != null ? getTripItemId().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    // Every field is read through its getter, so null values print as the text null.
    return "PrireTroFragmentArgs{"
        + "fromLocation=" + getFromLocation()
        + ", toLocation=" + getToLocation()
        + ", nextTimelineItemStartDateTime=" + getNextTimelineItemStartDateTime()
        + ", addType=" + getAddType()
        + ", tripItemId=" + getTripItemId()
        + "}";
  }
}
