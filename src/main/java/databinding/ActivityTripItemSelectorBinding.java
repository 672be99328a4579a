/*
 * Keeps the trip item selector screen's views as public final fields set once in the constructor:
 * a close button, date, subtitle and title texts, the item RecyclerView and a further text view.
 * The class does no inflation or lookup of its own, and getRoot returns the LinearLayout given
 * first.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding built by TripItemSelectorActivity.kt.inflateBinding. */
public final class ActivityTripItemSelectorBinding implements ViewBinding {
  @NonNull public final android.widget.LinearLayout rootView;
  @NonNull public final android.widget.ImageButton closeButton;
  @NonNull public final android.widget.TextView dateView;
  @NonNull public final android.widget.TextView subtitleView;
  @NonNull public final android.widget.TextView titleView;
  @NonNull public final androidx.recyclerview.widget.RecyclerView tripItemsRecyclerView;
  @NonNull public final android.widget.TextView tripItemsTextView;

  /**
   * Each argument is stored unchanged. Four parameters share the TextView type, so swapping two of
   * them compiles but binds the wrong views.
   */
  public ActivityTripItemSelectorBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageButton closeButton, @NonNull android.widget.TextView dateView, @NonNull android.widget.TextView subtitleView, @NonNull android.widget.TextView titleView, @NonNull androidx.recyclerview.widget.RecyclerView tripItemsRecyclerView, @NonNull android.widget.TextView tripItemsTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.dateView = dateView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.tripItemsRecyclerView = tripItemsRecyclerView;
    this.tripItemsTextView = tripItemsTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
