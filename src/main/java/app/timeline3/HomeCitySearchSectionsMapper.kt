/*
 * Builds the home-city search slice for a timeline item that asks the user for a home city.
 * buildSections branches on the item's search type and picks header, subtitle and hint texts from
 * resources. It turns each suggestion into a search entry, with its coordinate converted by
 * CoordinateMapper, and wraps them all in one search slice keyed by the item's uid.
 */
package app.timeline3

import android.content.Context
import app.timeline2.TripTimeWindow
import app.ixrelix.IxreLixModel
import app.ixrelix.TimelineItemType
import app.trip.timeline.HomeCitySearchItem
import com.emburse.allianz.travel.R
import mobileui.mapper.CoordinateMapper
import timeline.TimelineSliceSearchViewModel
import timeline.TimelineSliceType
import timeline.TimelineSliceViewModel
import javax.inject.Inject

class HomeCitySearchSectionsMapper @Inject constructor(
    private val context: Context,
    private val coordinateMapper: CoordinateMapper
) {
    fun buildSections(
        item: HomeCitySearchItem,
        timeFrames: Set<TripTimeWindow>,
        isUpcoming: Boolean
    ): List<TimelineSliceViewModel> =
        when (item.searchType) {
            // The HomeCitySearch type yields a list of exactly one slice. The when is used as an
            // expression, so any new search type must be given a branch here.
            HomeCitySearchItem.HomeCitySearchType.HomeCitySearch -> listOf(
                with(item) {
                    val headerText = context.getString(R.string.MaximizeYourExperience)
                    // A non-empty tripItemId selects the confirm-your-selection subtitle, and a
                    // null or empty one falls back to the help-us-improve subtitle.
                    val subtitleText = tripItemId
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { context.getString(R.string.PleaseConfirmYourSelection) }
                        ?: context.getString(R.string.HelpUsImproveTrips)
                    val searchHint = context.getString(R.string.WhatsYourHomeCity)
                    // Suggestions keep their order. HomeCity is the only suggestion kind handled,
                    // and its coordinate goes through coordinateMapper.
                    val searchItems = suggestions.map { suggestion ->
                        when (suggestion) {
                            is HomeCitySearchItem.HomeCitySuggestion.HomeCity -> TimelineSliceSearchViewModel.SearchItem.HomeCity(
                                cityName = suggestion.cityName,
                                countryCode = suggestion.countryCode,
                                coordinate = coordinateMapper.toViewModel(suggestion.coordinate)
                            )
                        }
                    }
                    TimelineSliceSearchViewModel(
                        presentationId = uid,
                        analyticsModel = IxreLixModel(
                            timelineItemType = TimelineItemType.HomeCitySearch,
                            upcoming = isUpcoming
                        ),
                        type = TimelineSliceType.Search,
                        headerText = headerText,
                        subHeaderText = subtitleText,
                        searchName = searchHint,
                        searchQuery = item.tripItemId,
                        searchItems = searchItems,
                        accessibleContentDescription = "${context.getString(R.string.MaximizeYourExperience)} $subtitleText"
                    )
                }
            )
        }
}

/** The search slice under this file's names, in the constructor's order. */
private fun TimelineSliceSearchViewModel(
    presentationId: String,
    analyticsModel: IxreLixModel,
    type: TimelineSliceType,
    headerText: String,
    subHeaderText: String,
    searchName: String,
    searchQuery: String?,
    searchItems: List<TimelineSliceSearchViewModel.SearchItem>,
    accessibleContentDescription: String
) = TimelineSliceSearchViewModel(
    presentationId, analyticsModel, type, headerText, subHeaderText, searchName, searchQuery,
    searchItems, accessibleContentDescription
)

/** The analytics model under this file's names (type, upcoming). */
private fun IxreLixModel(timelineItemType: TimelineItemType, upcoming: Boolean) =
    IxreLixModel(timelineItemType, upcoming)
