/*
 * Holds the views of one forecast day, passed in by the caller, and exposes the root LinearLayout
 * through getRoot and the public rootView field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/list_item_weather_day.xml (one day of the weather forecast grid). */
public final class ListItemWeatherDayBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final TextView forecastDay;
  @NonNull public final ImageView forecastIcon;
  @NonNull public final TextView forecastTemperatureCelsius;
  @NonNull public final TextView forecastTemperatureFahrenheit;

  /**
   * forecastTemperatureCelsius and forecastTemperatureFahrenheit are adjacent TextView parameters,
   * so swapping them compiles and shows each temperature under the other unit.
   */
  public ListItemWeatherDayBinding(@NonNull LinearLayout rootView, @NonNull TextView forecastDay,
      @NonNull ImageView forecastIcon, @NonNull TextView forecastTemperatureCelsius,
      @NonNull TextView forecastTemperatureFahrenheit) {
    this.rootView = rootView;
    this.forecastDay = forecastDay;
    this.forecastIcon = forecastIcon;
    this.forecastTemperatureCelsius = forecastTemperatureCelsius;
    this.forecastTemperatureFahrenheit = forecastTemperatureFahrenheit;
  }

  /**
   * Returns View, so code that needs the LinearLayout reads rootView instead.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
