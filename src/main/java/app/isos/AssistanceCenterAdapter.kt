/*
 * Backs a sticky-header list of assistance centers that can be preceded by a block of suggestions.
 * The adapter is in full mode while visibleCenters has the same size as assistanceCenters:
 * positions 0 until suggestions.size are then suggestions, and later positions are shifted down by
 * that count to index visibleCenters. Once filtering narrows the list, suggestions vanish and
 * positions index visibleCenters directly. Every position-based method repeats that size test. A
 * suggestion click goes through ActionClickListener2 kind 0 to suggestionListener, and a center
 * click goes through ItemClickListener kind 0 to centerListener.
 */
package app.isos

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.emburse.allianz.travel.R
import com.ixsatix.travel.data.isos.AssistanceCenter
import com.ixsatix.travel.data.isos.ListSuggestion
import java.util.Locale
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter

class AssistanceCenterAdapter(
        private val inflater: LayoutInflater,
        private val assistanceCenters: List<AssistanceCenter>,
        private val suggestions: List<ListSuggestion>) : BaseAdapter(), StickyListHeadersAdapter {

    /**
     * This starts as the full list, so suggestions show until a filter narrows the centers. A
     * filter that matches every center restores full mode.
     */
    private var visibleCenters: List<AssistanceCenter> = assistanceCenters
    val filter: Filter = AssistanceFilter()
    var centerListener: AssistanceCenterListener? = null
    var suggestionListener: OptionClickListener? = null

    inner class AssistanceFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // The match is a case-insensitive substring test. An empty constraint keeps every
            // center with a non-null country, because contains("") is true.
            val filterString = constraint.toString().lowercase(Locale.ROOT)
            val results = FilterResults()
            val filteredList = ArrayList<AssistanceCenter>()

            for (center in assistanceCenters) {
                // For example, "fr" keeps both "France" and "South Africa". A center whose country
                // is null never matches.
                if (center.country?.lowercase(Locale.ROOT)?.contains(filterString) == true) {
                    filteredList.add(center)
                }
            }

            // Filter runs performFiltering on a worker thread, so only the local list is built
            // here. visibleCenters changes in publishResults on the UI thread.
            results.values = filteredList
            results.count = filteredList.size
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            try {
                // If results or its values are null, the cast throws. The catch then keeps the
                // previous list and skips the refresh.
                visibleCenters = results?.values as ArrayList<AssistanceCenter>
                notifyDataSetChanged()
            } catch (exception: Exception) {
            }
        }
    }

    // Header id: a space for the suggestions section, otherwise the first letter of the country
    override fun getHeaderId(position: Int): Long {
        // 32 is the code of the space character, so all suggestion rows share one header.
        return if (position < suggestions.size && visibleCenters.size == assistanceCenters.size) {
            32
        } else {
            val updatedPosition = if (visibleCenters.size == assistanceCenters.size) position - suggestions.size else position
            // Example: with 3 suggestions in full mode, position 5 maps to center index 2. If its
            // country is "Germany", the id is 'G'.code, 71. A null country gives '?' (63).
            visibleCenters[updatedPosition].country?.subSequence(0, 1)?.get(0)?.code?.toLong() ?: '?'.code.toLong()
        }
    }

    // Header view for the given position
    override fun getHeaderView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: View = convertView ?: run {
            val view = inflater.inflate(R.layout.list_item_assistance_center_header, parent, false)
            // A convertView is reused as is. A freshly inflated header must contain the textView
            // child, or this throws with that id's resource name.
            if (ViewBindings.findChildViewById<TextView>(view, R.id.textView) == null) {
                val resourceName = view.resources.getResourceName(R.id.textView)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            view as LinearLayout
        }
        holder.findViewById<TextView>(R.id.textView).let {
            if (position < suggestions.size && visibleCenters.size == assistanceCenters.size) {
                it.setText(R.string.Suggestions)
            } else {
                // The header id is turned back into its character, so the header shows the
                // country's first letter or '?'.
                it.text = "${getHeaderId(position).toInt().toChar()}"
            }
        }
        return holder
    }

    /**
     * Example: 10 centers and 3 suggestions give 13 rows. A filter leaving 4 centers gives 4 rows,
     * with no suggestions.
     */
    override fun getCount(): Int = if (visibleCenters.size == assistanceCenters.size)
        visibleCenters.size + suggestions.size
    else
        visibleCenters.size

    override fun getItem(position: Int): Any =
        if (position < suggestions.size && visibleCenters.size == assistanceCenters.size) {
            suggestions[position]
        } else {
            val listPosition = if (visibleCenters.size == assistanceCenters.size) position - suggestions.size else position
            visibleCenters[listPosition]
        }

    override fun getItemId(position: Int): Long {
        // The id is just the position, so the same id can point to a different center after
        // filtering.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: View = convertView ?: run {
            val view = inflater.inflate(R.layout.list_item_assistance_center, parent, false)
            // The checks run in order, and only the first missing child is named in the exception.
            val missingId: Int? = when {
                ViewBindings.findChildViewById<ImageView>(view, com.okta.oidc.R.id.icon) == null -> com.okta.oidc.R.id.icon
                ViewBindings.findChildViewById<TextView>(view, R.id.subTitle) == null -> R.id.subTitle
                ViewBindings.findChildViewById<TextView>(view, com.okta.oidc.R.id.title) == null -> com.okta.oidc.R.id.title
                else -> null
            }
            if (missingId != null) {
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            view as LinearLayout
        }
        if (position < suggestions.size && visibleCenters.size == assistanceCenters.size) {
            holder.findViewById<TextView>(com.okta.oidc.R.id.title).text = suggestions[position].title

            val subTitle = suggestions[position].subTitle
            holder.findViewById<TextView>(R.id.subTitle).let {
                // TextUtils.isEmpty treats both null and "" as empty. In that case the subtitle is
                // hidden, so a recycled row never shows old text.
                if (!TextUtils.isEmpty(subTitle)) {
                    it.text = subTitle
                    it.isVisible = true
                } else {
                    it.isVisible = false
                }
            }

            val iconId = suggestions[position].iconId
            holder.findViewById<ImageView>(com.okta.oidc.R.id.icon).let {
                if (iconId != null) {
                    it.setImageResource(iconId)
                    it.isVisible = true
                } else {
                    it.isVisible = false
                }
            }

            // A new listener is set on each bind, replacing the one a recycled row had for its
            // previous item.
            holder.setOnClickListener(ActionClickListener2(0, this, suggestions[position]))
        } else {
            val listPosition = if (visibleCenters.size == assistanceCenters.size) position - suggestions.size else position
            holder.findViewById<TextView>(com.okta.oidc.R.id.title).text = visibleCenters[listPosition].country
            holder.findViewById<TextView>(R.id.subTitle).let {
                // Example subtitle: a center named "Paris Center" with phone "123" shows "Paris
                // Center (123)".
                it.text = "${visibleCenters[listPosition].assistanceCenter} (${visibleCenters[listPosition].phoneNumber})"
                it.isVisible = true
            }
            // The icon is hidden explicitly because a recycled suggestion row may still show one.
            holder.findViewById<ImageView>(com.okta.oidc.R.id.icon).isVisible = false

            holder.setOnClickListener(ItemClickListener(0, this, visibleCenters[listPosition]))
        }
        return holder
    }
}
