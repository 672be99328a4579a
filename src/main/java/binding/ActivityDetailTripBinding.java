/*
 * Keeps the trip detail layout's twelve views in public final fields, set once by the constructor,
 * so the screen reads them without lookups; getRoot returns the root FrameLayout as a View.
 */
package binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding built by TripDetailActivity.kt.inflateBinding. */
public final class ActivityDetailTripBinding implements ViewBinding {
  /**
   * Callers that need the FrameLayout type read this field, since getRoot widens it to View.
   */
  @NonNull public final android.widget.FrameLayout rootView;
  @NonNull public final com.ixsatix.travel.mobileui.views.RoadmapTextBlock arrivalDateView;
  @NonNull public final android.widget.LinearLayout evveNexInfoView;
  @NonNull public final android.widget.FrameLayout evveNexLoaderView;
  @NonNull public final androidx.recyclerview.widget.RecyclerView evveNexRecyclerView;
  @NonNull public final android.widget.LinearLayout evveNexView;
  @NonNull public final android.widget.ImageButton closeButton;
  @NonNull public final com.ixsatix.travel.mobileui.views.RoadmapTextBlock departureDateView;
  @NonNull public final android.widget.ImageButton moreButton;
  @NonNull public final androidx.core.widget.NestedScrollView scrollView;
  @NonNull public final android.widget.TextView titleView;
  @NonNull public final androidx.recyclerview.widget.RecyclerView travelDaysRecyclerView;

  public ActivityDetailTripBinding(@NonNull android.widget.FrameLayout rootView, @NonNull com.ixsatix.travel.mobileui.views.RoadmapTextBlock arrivalDateView, @NonNull android.widget.LinearLayout evveNexInfoView, @NonNull android.widget.FrameLayout evveNexLoaderView, @NonNull androidx.recyclerview.widget.RecyclerView evveNexRecyclerView, @NonNull android.widget.LinearLayout evveNexView, @NonNull android.widget.ImageButton closeButton, @NonNull com.ixsatix.travel.mobileui.views.RoadmapTextBlock departureDateView, @NonNull android.widget.ImageButton moreButton, @NonNull androidx.core.widget.NestedScrollView scrollView, @NonNull android.widget.TextView titleView, @NonNull androidx.recyclerview.widget.RecyclerView travelDaysRecyclerView) {
    this.rootView = rootView;
    this.arrivalDateView = arrivalDateView;
    this.evveNexInfoView = evveNexInfoView;
    this.evveNexLoaderView = evveNexLoaderView;
    this.evveNexRecyclerView = evveNexRecyclerView;
    this.evveNexView = evveNexView;
    this.closeButton = closeButton;
    this.departureDateView = departureDateView;
    this.moreButton = moreButton;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.travelDaysRecyclerView = travelDaysRecyclerView;
  }

  /**
   * Returns the rootView instance itself on each call.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
