/*
 * Binds the card shown when the timeline is empty: headers, a search field showing the query or
 * its hint, a save button, and a row of suggestions. Every bind logs a timeline-empty event.
 * Clicks go to the optional listener, and a click on the search field also logs a retried event.
 * Suggestions appear only while the query is empty.
 */
package app.cards

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.AnalyticsTracker
import extensions.setOnSafeClickListener
import app.timeline4.TimelineEvent
import app.lanbelia.SuggestionAdapter
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.views.RoadmapImageButton
import com.ixsatix.travel.mobileui.views.SearchSliceConstraintLayout
import timeline.TimelineSliceSearchViewModel
import timeline.TimelineSliceSearchViewModel.SearchItem
import timeline.TimelineSliceViewModel

/**
 * With a null listener, the clicks do nothing beyond the retried event from the search field.
 */
@StabilityInferred(parameters = 0)
class SearchCardHolder(containerView: View,
                       private val listener: SearchCardListener?,
                       private val tracker: AnalyticsTracker
) : BaseCardViewHolder<TimelineSliceSearchViewModel>(containerView) {

    override fun bind(item: TimelineSliceViewModel) {
        bindItem(item as TimelineSliceSearchViewModel)
    }

    override fun bindItem(e: TimelineSliceSearchViewModel) {
        val d = containerView
        val headerTextView = d.findViewById<TextView>(R.id.headerTextView)
        val subHeaderTextView = d.findViewById<TextView>(R.id.subHeaderTextView)
        val searchTextView = d.findViewById<TextView>(R.id.searchTextView)
        val searchContainer = d.findViewById<SearchSliceConstraintLayout>(R.id.searchContainer)
        val closeButton = d.findViewById<ImageView>(R.id.closeButton)
        val saveButton = d.findViewById<RoadmapImageButton>(R.id.saveButton)
        val suggestionsTextView = d.findViewById<TextView>(R.id.suggestionsTextView)
        val suggestionsRecyclerView = d.findViewById<RecyclerView>(R.id.suggestionsRecyclerView)

        tracker.onResultReceived(TimelineEvent.ActionableEvent.TimelineEmpty)

        headerTextView.text = e.header
        subHeaderTextView.text = e.subHeader

        val emptyQueryText = e.searchHint
        val emptySearchText = emptyQueryText
        searchTextView.hint = emptySearchText
        val query = e.searchQuery
        searchTextView.text = query
        // Accessibility reads the query, or the hint when the query is null or empty.
        searchContainer.contentDescription = if (query.isNullOrEmpty()) emptyQueryText else query
        d.contentDescription = e.accessibleContentDescription

        // The close button passes the slice's presentationId to onQueryChanged.
        closeButton.setOnSafeClickListener {
            listener?.onQueryChanged(e.presentationId)
        }
        searchContainer.setOnSafeClickListener {
            tracker.onResultReceived(TimelineEvent.ActionableEvent.TimelineRetried)
            listener?.onSearchClicked()
        }
        // Save is hidden but keeps its space while there is no query.
        saveButton.visibility = if (query.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        saveButton.setOnSafeClickListener { listener?.onSaveClicked() }

        val suggestions = e.searchSuggestions
        // With two suggestions and query "", the row shows; with the same suggestions and query
        // "Rome", it is hidden.
        if (suggestions.isNotEmpty() && query.isNullOrEmpty()) {
            suggestionsTextView.visibility = View.VISIBLE
            suggestionsRecyclerView.visibility = View.VISIBLE
            suggestionsTextView.text = d.context.getString(R.string.Suggestions) + ":"

            // Only HomeCity items reach the adapter; mapNotNull drops every other kind.
            val adapter = SuggestionAdapter<SuggestionAdapter.SuggestionItem>(ArrayList(suggestions.mapNotNull {
                when (it) {
                    is SearchItem.HomeCity -> SuggestionAdapter.SuggestionItem.HomeCity(it.cityName, it.countryCode, it.coordinate)
                    else -> null
                }
            }))
            suggestionsRecyclerView.layoutManager = LinearLayoutManager(suggestionsRecyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            suggestionsRecyclerView.adapter = adapter
            adapter.listener = object : SuggestionAdapter.OnItemClickListener<SuggestionAdapter.SuggestionItem> {
                override fun onItemClick(item: SuggestionAdapter.SuggestionItem, position: Int) {
                    // The position is mapped back by filtering the same list in the same order.
                    // For [other, HomeCity A, HomeCity B], the adapter holds [A, B], and position
                    // 1 gives B.
                    listener?.onSuggestionSelected(suggestions.filterIsInstance<SearchItem.HomeCity>()[position])
                }
            }
        } else {
            suggestionsTextView.visibility = View.GONE
            suggestionsRecyclerView.visibility = View.GONE
        }
    }

    /**
     * Callbacks for the card's clicks; onQueryChanged is called from the close button.
     */
    interface SearchCardListener {
        fun onSaveClicked()
        fun onSearchClicked()
        fun onSuggestionSelected(suggestion: SearchItem)
        fun onQueryChanged(query: String)
    }
}
