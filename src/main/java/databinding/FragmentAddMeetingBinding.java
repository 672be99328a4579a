/*
 * Keeps the add-meeting screen's root, its two RecyclerViews and its MapView as final fields set
 * by the constructor. The class does no inflation or lookup of its own.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.gms.maps.MapView;

/** View binding of layout/fragment_add_meeting.xml. */
public final class FragmentAddMeetingBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;
  @NonNull public final RecyclerView buttonsRecyclerView;
  @NonNull public final RecyclerView componentsRecyclerView;
  @NonNull public final MapView mapView;

  /**
   * The two RecyclerView parameters come in the order buttons, then components. Swapping them
   * compiles but puts each list in the other's field.
   */
  public FragmentAddMeetingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView buttonsRecyclerView, @NonNull RecyclerView componentsRecyclerView,
      @NonNull MapView mapView) {
    this.rootView = rootView;
    this.buttonsRecyclerView = buttonsRecyclerView;
    this.componentsRecyclerView = componentsRecyclerView;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
