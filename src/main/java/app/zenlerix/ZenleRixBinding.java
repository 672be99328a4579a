/*
 * Holds the transport detail layout's six views in public final fields that the constructor sets
 * once, so the fragment reaches each view directly; getRoot gives back the root LinearLayout
 * itself.
 */
package app.zenlerix;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** View binding of layout/fragment_transport_detail.xml (built by ZenleRixFragment.onCreateView). */
public final class ZenleRixBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so the getRoot override returns that narrower type without a cast.
   */
  @NonNull public final LinearLayout rootView;
  @NonNull public final FrameLayout mapViewContainer;
  @NonNull public final FloatingActionButton replanButton;
  @NonNull public final RecyclerView segmentRecyclerView;
  @NonNull public final TextView titleView;
  @NonNull public final ImageView topImage;

  public ZenleRixBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout mapViewContainer,
      @NonNull FloatingActionButton replanButton, @NonNull RecyclerView segmentRecyclerView,
      @NonNull TextView titleView, @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.mapViewContainer = mapViewContainer;
    this.replanButton = replanButton;
    this.segmentRecyclerView = segmentRecyclerView;
    this.titleView = titleView;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
