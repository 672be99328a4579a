/*
 * A timeline slice for a search box, holding its header texts, hint, an optional current query,
 * suggestions and an accessibility description; the caller supplies the slice type.
 */
package timeline

import com.ixsatix.travel.mobileui.model.CoordinateViewModel
import app.ixrelix.IxreLixModel

data class TimelineSliceSearchViewModel(
    override val presentationId: String,
    override val analyticsModel: IxreLixModel,
    override val type: TimelineSliceType,
    val header: String,
    val subHeader: String,
    val searchHint: String,
    val searchQuery: String?,
    val searchSuggestions: List<SearchItem>,
    val accessibleContentDescription: String
) : TimelineSliceViewModel(false) {
    /**
     * The query and suggestions are not part of the id, so two search slices that differ only in
     * those share an id.
     */
    override val uniqueId get() = presentationId + type

    /**
     * HomeCity is the only kind of suggestion.
     */
    sealed class SearchItem {
        data class HomeCity(
            val cityName: String,
            val countryCode: String,
            val coordinate: CoordinateViewModel
        ) : SearchItem()
    }
}
