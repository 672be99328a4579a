/*
 * Shows suggestion tags, each a trip name or a home city, as single text rows. Taps are reported
 * to an optional listener with the tapped item and its row position. The item list is fixed at
 * construction and is not modified here.
 */
package app.lanbelia

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextLayoutBinding
import app.extensions.setOnSafeClickListener
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.model.CoordinateViewModel

/**
 * The type bound lets one adapter hold only trip names, only home cities, or a mix of both.
 */
class SuggestionAdapter<S : SuggestionAdapter.SuggestionItem>(private val items: ArrayList<S>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: OnItemClickListener<S>? = null

    sealed class SuggestionItem {
        data class TripName(val name: String) : SuggestionItem()

        data class HomeCity(val cityName: String, val countryCode: String, val coordinate: CoordinateViewModel) : SuggestionItem()
    }

    /**
     * Because the listener is contravariant, a listener written for any SuggestionItem can be used
     * with an adapter of a narrower type.
     */
    interface OnItemClickListener<in S : SuggestionItem> {
        fun onItemClick(suggestionType: S, position: Int)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TagViewHolder(TextLayoutBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.list_item_suggestion_tag, parent, false)))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as SuggestionAdapter<*>.TagViewHolder
        val suggestionType = items[position]
        // The when must cover every subclass of the sealed class, so adding a subclass requires a
        // new branch here; a home city shows only its city name.
        holder.binding.textView.text = when (suggestionType) {
            is SuggestionItem.TripName -> suggestionType.name
            is SuggestionItem.HomeCity -> suggestionType.cityName
        }

        // The position is captured at bind time, and the listener is looked up only when the tap
        // happens.
        holder.itemView.setOnSafeClickListener {
            listener?.onItemClick(suggestionType, position)
        }
    }

    inner class TagViewHolder(val binding: TextLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
