/*
 * Displays a list of city presentation models as RecyclerView rows. Each row shows a city name,
 * one or two pairs of topic titles and texts, and a tappable deeplink view. The caller assigns
 * `cities` and an optional `clickListener`. `onCreateViewHolder` inflates the row layout and binds
 * its six TextViews by ID, failing fast on a missing view. `onBindViewHolder` then copies one
 * model's fields into those views. A tap on the deeplink view reaches whatever listener is set at
 * tap time, so replacing `clickListener` takes effect without rebinding.
 */
package com.ixsatix.travel.mobileui.details.trips

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ListItemEvveNexBinding
import com.emburse.allianz.travel.R
import trip.EvveNexPresentationModel
import javax.inject.Inject

class EvveNexAdapter @Inject constructor() : RecyclerView.Adapter<EvveNexAdapter.EvveNexViewHolder>() {

    /**
     * Assigning this list does not notify the adapter. `getItemCount` and `onBindViewHolder` read
     * it directly, so new data shows only after the caller triggers a refresh.
     */
    var cities: List<EvveNexPresentationModel> = listOf()
    /**
     * While this is null, taps on the deeplink view do nothing.
     */
    var clickListener: EvveNexClickListener? = null

    /**
     * Receives the model of the row whose deeplink view was tapped.
     */
    interface EvveNexClickListener {
        fun onCityClick(model: EvveNexPresentationModel)
    }

    override fun getItemCount(): Int = cities.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EvveNexViewHolder {
        // `attachToRoot` is false because the RecyclerView attaches the row itself. The parent is
        // still passed so the row's XML layout params are applied.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_city_safety, parent, false)
        // Each required child view is looked up in turn; the first missing one is reported.
        var missingId = R.id.cityNameView
        val cityNameView = ViewBindings.findChildViewById<TextView>(view, R.id.cityNameView)
        if (cityNameView != null) {
            missingId = R.id.deeplinkView
            val deeplinkView = ViewBindings.findChildViewById<TextView>(view, R.id.deeplinkView)
            if (deeplinkView != null) {
                missingId = R.id.firstText
                val firstText = ViewBindings.findChildViewById<TextView>(view, R.id.firstText)
                if (firstText != null) {
                    missingId = R.id.firstTitle
                    val firstTitle = ViewBindings.findChildViewById<TextView>(view, R.id.firstTitle)
                    if (firstTitle != null) {
                        missingId = R.id.secondText
                        val secondText = ViewBindings.findChildViewById<TextView>(view, R.id.secondText)
                        if (secondText != null) {
                            missingId = R.id.secondTitle
                            val secondTitle = ViewBindings.findChildViewById<TextView>(view, R.id.secondTitle)
                            if (secondTitle != null) {
                                // The row layout's root must be a LinearLayout, otherwise this
                                // cast throws ClassCastException.
                                val binding = ListItemEvveNexBinding(view as LinearLayout, cityNameView, deeplinkView,
                                        firstText, firstTitle, secondText, secondTitle)
                                return EvveNexViewHolder(binding)
                            }
                        }
                    }
                }
            }
        }
        // `missingId` holds the ID set just before the failed lookup. For example, if `firstText`
        // is absent it is `R.id.firstText`, and that full resource name goes into the exception.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: EvveNexViewHolder, position: Int) {
        cities[position].let { city ->
            holder.binding.apply {
                cityNameView.text = city.cityName
                // `first()` throws NoSuchElementException on an empty list, so every model needs
                // at least one topic.
                val titleCard = city.tripCardTopics.first()
                // Null when a city has only one topic. In that case the second title and text are
                // cleared during this bind.
                val travelCard = city.tripCardTopics.getOrNull(1)

                firstTitle.text = titleCard.label
                firstText.text = titleCard.text
                firstText.setTextColor(titleCard.color)

                if (travelCard != null) {
                    secondTitle.text = travelCard.label
                    secondText.text = travelCard.text
                    secondText.setTextColor(travelCard.color)
                } else {
                    // Holders are recycled, so without this clearing a one-topic city would keep
                    // the second topic of a city bound earlier in the same holder.
                    secondTitle.text = null
                    secondText.text = null
                }

                // The string resource takes the city name as its format argument, giving screen
                // readers a label per city.
                deeplinkView.contentDescription = holder.itemView.context.getString(R.string.LearnMoreAboutRiskAndSafetyIn, city.cityName)
                // The lambda captures this bind's city, so a tap reports the model last bound to
                // the holder. Each rebind replaces the previous listener.
                deeplinkView.setOnClickListener { clickListener?.onCityClick(city) }
            }
        }
    }

    /**
     * Keeps the row binding so `onBindViewHolder` reaches the views without further lookups.
     */
    inner class EvveNexViewHolder(val binding: ListItemEvveNexBinding) : RecyclerView.ViewHolder(binding.root)
}
