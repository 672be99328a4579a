/*
 * Keeps the calendar screen's root, its component list, and an empty-state layout with its message
 * text as final fields, stored as passed.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/fragment_calendar.xml. */
public final class FragmentCalendarBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;
  @NonNull public final RecyclerView componentsRecyclerView;
  @NonNull public final ConstraintLayout emptyCalendarLayout;
  @NonNull public final TextView emptyCalendarMessage;

  /**
   * The root and emptyCalendarLayout are both ConstraintLayouts, so passing them in the wrong
   * order compiles but makes getRoot return the empty-state layout.
   */
  public FragmentCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView componentsRecyclerView, @NonNull ConstraintLayout emptyCalendarLayout,
      @NonNull TextView emptyCalendarMessage) {
    this.rootView = rootView;
    this.componentsRecyclerView = componentsRecyclerView;
    this.emptyCalendarLayout = emptyCalendarLayout;
    this.emptyCalendarMessage = emptyCalendarMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
