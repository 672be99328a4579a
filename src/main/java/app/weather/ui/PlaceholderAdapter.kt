/*
 * Fills a flexbox list with count identical placeholder images. Callers set count, and setting it
 * does not notify the RecyclerView.
 */
package app.weather.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ImageOnlyBinding
import com.emburse.allianz.travel.R
import com.google.android.flexbox.FlexboxLayoutManager
import javax.inject.Inject

class PlaceholderAdapter @Inject constructor() : RecyclerView.Adapter<PlaceholderAdapter.PlaceholderViewHolder>() {

    var count = 0

    override fun getItemCount() = count

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceholderViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_placeholder, parent, false)
        // A layout without imageView fails here with a NullPointerException naming the id; the
        // root is then cast to LinearLayout.
        val placeholderImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.imageView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imageView))
        val rootLayout = view as LinearLayout
        val viewHolder = PlaceholderViewHolder(ImageOnlyBinding(rootLayout, placeholderImageView))
        // As in ForecastAdapter, these params have the flexbox type only under a
        // FlexboxLayoutManager, and flexGrow 1 shares leftover width equally.
        val itemLayoutParams = rootLayout.layoutParams
        // Item settings for the flexbox row
        if (itemLayoutParams is FlexboxLayoutManager.LayoutParams) {
            itemLayoutParams.flexGrow = 1.0f
            itemLayoutParams.alignSelf = 4
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: PlaceholderViewHolder, position: Int) {
        // Position is ignored: every row shows the same drawable.
        holder.binding.iconImage.setImageResource(R.drawable.weather_place_holder)
    }

    inner class PlaceholderViewHolder(val binding: ImageOnlyBinding)
        : RecyclerView.ViewHolder(binding.rootView)
}
