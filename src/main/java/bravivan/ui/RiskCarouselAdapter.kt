/*
 * Shows a fixed list of carousel items in a RecyclerView. Each row is inflated from a layout and
 * bound by hand into a RiskCarouselItemBinding. Holder creation looks up the three child views in
 * turn and fails with the name of the first missing one. Binding copies the item's image, title
 * and text resources into those views.
 */
package bravivan.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.RiskCarouselItemBinding
import carousel.CarouselItem
import com.emburse.allianz.travel.R

class RiskCarouselAdapter(
    private val items: List<CarouselItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_riskandsafety_carousel, parent, false)
        // Id of the first child view that could not be found, for the error message
        var missingId = R.id.iconView
        val iconView = ViewBindings.findChildViewById<ImageView>(view, R.id.iconView)
        if (iconView != null) {
            // missingId moves ahead before each lookup. For example, if the icon is found but the
            // text view is not, the message names textView.
            missingId = R.id.textView
            val textView = ViewBindings.findChildViewById<TextView>(view, R.id.textView)
            if (textView != null) {
                missingId = R.id.titleView
                val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.titleView)
                if (titleView != null) {
                    // The cast requires the layout root to be a ConstraintLayout; any other root
                    // throws ClassCastException.
                    val binding = RiskCarouselItemBinding(iconView, textView, titleView, view as ConstraintLayout)
                    return CarouselViewHolder(binding)
                }
            }
        }
        // This is reached only when a lookup returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CarouselViewHolder).binding.run {
            // position is below items.size, which getItemCount reports.
            val item = items[position]
            iconView.setImageResource(item.imageRes)
            titleView.setText(item.title)
            textView.setText(item.text)
        }
    }

    override fun getItemCount() = items.size

    inner class CarouselViewHolder(val binding: RiskCarouselItemBinding) : RecyclerView.ViewHolder(binding.root)
}
