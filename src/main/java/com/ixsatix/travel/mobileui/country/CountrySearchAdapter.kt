/*
 * Holds two lists: items, the full list, and filteredItems, which filter rebuilds and which alone
 * drives positions, view types and binding. Both start empty, so nothing shows until items is set
 * and filter runs. Headers use view type 0 and countries use 1, each with its own row layout and
 * text view.
 */
package com.ixsatix.travel.mobileui.country

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.CountryApplicationModel
import com.emburse.allianz.travel.R

/**
 * Country list of CountrySearchActivity: letter headers and countries. items holds the whole
 * list, filteredItems what is shown after the search text; a tap on a country calls onSelected.
 */
class CountrySearchAdapter(val onSelected: (CountryApplicationModel) -> Unit) :
    RecyclerView.Adapter<CountrySearchAdapter.Holder>() {

    sealed class Item {
        data class Header(val letter: Char) : Item()
        data class Country(val country: CountryApplicationModel) : Item()
    }

    class Holder(view: View, val text: TextView) : RecyclerView.ViewHolder(view)

    var items: List<Item> = emptyList()
    var filteredItems: List<Item> = emptyList()

    /** Keeps the countries whose name contains the query, with the headers of their letters. */
    fun filter(query: String) {
        /**
         * Headers already in items are dropped here and rebuilt from the matching countries; an
         * empty query matches every country. Example: Albania, Algeria and Belgium with query "al"
         * keep Albania and Algeria and yield Header A, Albania, Algeria.
         */
        val countries = items.filterIsInstance<Item.Country>()
            .filter { it.country.name.contains(query, ignoreCase = true) }
        filteredItems = countries.flatMapIndexed { index, item ->
            val previous = countries.getOrNull(index - 1)
            val letter = item.country.name[0]
            // A header goes in only where the first letter differs from the previous match's, so
            // each letter gets a single header only if items keeps its countries grouped by first
            // letter; the comparison is case-sensitive.
            if (previous == null || previous.country.name[0] != letter) listOf(Item.Header(letter), item) else listOf(item)
        }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = if (filteredItems[position] is Item.Header) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            val view = inflater.inflate(R.layout.list_item_country_header, parent, false)
            Holder(view, view.findViewById(R.id.list_item_country_header_text))
        } else {
            val view = inflater.inflate(R.layout.list_item_country, parent, false)
            Holder(view, view.findViewById(R.id.list_item_country_text))
        }
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        when (val item = filteredItems[position]) {
            is Item.Header -> {
                holder.text.text = item.letter.toString()
                holder.itemView.setOnClickListener(null)
            }
            is Item.Country -> {
                holder.text.text = item.country.name
                // The listener is set again on every bind, so a recycled row reports the country
                // it now shows.
                holder.itemView.setOnClickListener { onSelected(item.country) }
            }
        }
    }

    override fun getItemCount(): Int = filteredItems.size
}
