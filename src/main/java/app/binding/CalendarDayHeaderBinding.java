/*
 * Stores the three day-header texts and their ConstraintLayout root as public final fields;
 * nothing is looked up or inflated here, so each field is exactly what the constructor received.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of one component row; the component adapter looks them up and builds this.
 */
public final class CalendarDayHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dayName;

  @NonNull
  public final TextView dayNumber;

  @NonNull
  public final TextView monthName;

  /**
   * dayName, dayNumber and monthName are all TextViews, so passing them out of order compiles but
   * shows text in the wrong place.
   */
  public CalendarDayHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dayName, @NonNull TextView dayNumber, @NonNull TextView monthName) {
    this.rootView = rootView;
    this.dayName = dayName;
    this.dayNumber = dayNumber;
    this.monthName = monthName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
