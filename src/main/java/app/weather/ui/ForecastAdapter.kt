/*
 * Renders one forecast day per row in a flexbox list. Callers set count, forecast and showCelsius.
 * The adapter reports count rows and binds row n from forecast.days[n], so count must not exceed
 * the size of the days list. Each row shows the weekday, the condition icon and both temperatures,
 * with only the chosen unit visible.
 */
package app.weather.ui

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ListItemWeatherDayBinding
import app.extensions.loadImage
import com.emburse.allianz.travel.R
import com.google.android.flexbox.FlexboxLayoutManager
import javax.inject.Inject
import org.joda.time.format.DateTimeFormat
import travel.model.WeatherCondition
import travel.model.WeatherForecastViewModel

class ForecastAdapter @Inject constructor(
    private val context: Context
) : RecyclerView.Adapter<ForecastAdapter.ForecastViewHolder>() {

    /**
     * Not derived from forecast; setting it does not notify the RecyclerView.
     */
    var count = 0

    var forecast: WeatherForecastViewModel? = null

    /**
     * Read only on bind, so a change shows only after rows are bound again.
     */
    var showCelsius: Boolean = true

    override fun getItemCount() = count

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ForecastViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_weather_day, parent, false)

        // Each child view is looked up by id, and a layout missing one fails here with a
        // NullPointerException naming that id.
        val dayTextView = ViewBindings.findChildViewById<TextView>(view, R.id.forecastDay)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.forecastDay))
        val iconImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.forecastIcon)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.forecastIcon))
        val temperatureCelsiusTextView = ViewBindings.findChildViewById<TextView>(view, R.id.forecastTemperatureCelsius)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.forecastTemperatureCelsius))
        val temperatureFahrenheitTextView = ViewBindings.findChildViewById<TextView>(view, R.id.forecastTemperatureFahrenheit)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.forecastTemperatureFahrenheit))

        val rootLayout = view as LinearLayout
        val viewHolder = ForecastViewHolder(
            ListItemWeatherDayBinding(
                rootLayout,
                dayTextView,
                iconImageView,
                temperatureCelsiusTextView,
                temperatureFahrenheitTextView
            )
        )

        // Inflating against the parent takes layout params from the RecyclerView's layout manager,
        // so these settings apply only under a FlexboxLayoutManager.
        val itemLayoutParams = rootLayout.layoutParams
        // Item settings for the flexbox row
        if (itemLayoutParams is FlexboxLayoutManager.LayoutParams) {
            // With flexGrow 1 on every item, the items share leftover line width equally.
            itemLayoutParams.flexGrow = 1.0f
            itemLayoutParams.alignSelf = 4
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: ForecastViewHolder, position: Int) {
        with(holder.binding) {
            // If forecast or its days are null, the row keeps whatever a recycled holder showed
            // before.
            forecast?.days?.get(position)?.let { day ->
                forecastIcon.apply {
                    contentDescription =
                            try {
                                // A missing resource is caught and leaves the description null
                                // instead of failing the bind.
                                day.condition.stringResourceId?.let { context.getString(it) }
                            }
                            catch (exception: Resources.NotFoundException) {
                                null
                            }

                    day.iconUrl.let {
                        // A null or empty URL, or an Unknown condition even when a URL exists,
                        // falls back to the fixed drawable.
                        if (it.isNullOrEmpty() || day.condition == WeatherCondition.Unknown) {
                            // Drawable shown when there is no weather icon
                            setImageResource(R.drawable.ic_weather_unknown)
                        }
                        else {
                            loadImage(it, R.drawable.weather_place_holder)
                        }
                    }
                }
                // EEE prints the short weekday name, such as Mon, in the default locale.
                forecastDay.text = DateTimeFormat.forPattern("EEE").print(day.date)

                forecastTemperatureCelsius.text = "${day.maxTemperatureCelsius} °C"
                forecastTemperatureFahrenheit.text = "${day.maxTemperatureFahrenheit} °F"

                // INVISIBLE keeps the hidden view's space, so a row has the same size whichever
                // unit is shown.
                if (showCelsius) {
                    forecastTemperatureCelsius.visibility = View.VISIBLE
                    forecastTemperatureFahrenheit.visibility = View.INVISIBLE
                }
                else {
                    forecastTemperatureCelsius.visibility = View.INVISIBLE
                    forecastTemperatureFahrenheit.visibility = View.VISIBLE
                }
            }
        }
    }

    inner class ForecastViewHolder(val binding: ListItemWeatherDayBinding)
        : RecyclerView.ViewHolder(binding.rootView)
}
