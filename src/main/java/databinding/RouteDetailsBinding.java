/*
 * Holds the route details screen's views: an add-to-timeline floating button, the from and to
 * texts, a frame named mapViewContainer and the segment list. The constructor stores each one as
 * passed.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** View binding of layout/fragment_route_details_new.xml (built by RouteDetailsFragment.onCreateView). */
public final class RouteDetailsBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final FloatingActionButton addToTimelineButton;
  @NonNull public final TextView from;
  @NonNull public final FrameLayout mapViewContainer;
  @NonNull public final RecyclerView segmentRecyclerView;
  @NonNull public final TextView to;

  /**
   * from and to are both TextViews, so their argument order alone decides which field holds which.
   */
  public RouteDetailsBinding(@NonNull LinearLayout rootView, @NonNull FloatingActionButton addToTimelineButton,
      @NonNull TextView from, @NonNull FrameLayout mapViewContainer,
      @NonNull RecyclerView segmentRecyclerView, @NonNull TextView to) {
    this.rootView = rootView;
    this.addToTimelineButton = addToTimelineButton;
    this.from = from;
    this.mapViewContainer = mapViewContainer;
    this.segmentRecyclerView = segmentRecyclerView;
    this.to = to;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
