/*
 * Holds a map screen's views under a ConstraintLayout root: a Google Maps MapView, a
 * PersistentBottomSheet, two RecyclerViews, a PillBar, a CircularIconView, a divider and a
 * ConstraintLayout Group. The fields are set once and read directly by the code driving the
 * screen.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixsatix.travel.mobileui.views.circularIcon.CircularIconView;
import com.ixsatix.travel.mobileui.views.persistentBottomSheet.PersistentBottomSheet;
import com.ixsatix.travel.mobileui.views.pillBar.PillBar;
import com.google.android.gms.maps.MapView;

public final class MapSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircularIconView circularIconView;

  @NonNull
  public final PersistentBottomSheet bottomSheet;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  /**
   * A MapView shows no map unless its host forwards lifecycle calls such as onCreate, onResume and
   * onDestroy to it.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final PillBar pillBar;

  /**
   * A ConstraintLayout Group sets the visibility of all its referenced views together. Setting it
   * overrides any visibility set on those views one by one.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final View dividerView;

  public MapSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularIconView circularIconView, @NonNull PersistentBottomSheet bottomSheet,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView secondRecyclerView,
      @NonNull MapView mapView, @NonNull PillBar pillBar, @NonNull Group group,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.circularIconView = circularIconView;
    this.bottomSheet = bottomSheet;
    this.recyclerView = recyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.mapView = mapView;
    this.pillBar = pillBar;
    this.group = group;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
