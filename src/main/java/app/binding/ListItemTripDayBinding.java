package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout/list_item_trip_day.xml: a day row of the trip list with the day name and
 * number and a container of overlapping agenda icons. TripListAdapter looks the views up itself.
 */
public final class ListItemTripDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dayViewContainer;

  @NonNull
  public final LinearLayout iconContainer;

  @NonNull
  public final TextView monthDayNameView;

  @NonNull
  public final TextView monthDayView;

  public ListItemTripDayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dayViewContainer,
      @NonNull LinearLayout iconContainer, @NonNull TextView monthDayNameView,
      @NonNull TextView monthDayView) {
    this.rootView = rootView;
    this.dayViewContainer = dayViewContainer;
    this.iconContainer = iconContainer;
    this.monthDayNameView = monthDayNameView;
    this.monthDayView = monthDayView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
