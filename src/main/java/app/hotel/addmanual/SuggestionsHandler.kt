/*
 * Renders place suggestions into the add-hotel fragment. The fragment's mapper expands each
 * suggestion into list items wired to a click listener, and the items are shown beneath the search
 * field.
 */
package app.hotel.addmanual

import addmanual.hotel.nav.ForwardItemClickListener
import addmanual.hotel.nav.ItemSelectionHandler
import app.component.ComponentListViewModel
import app.component.ComponentViewModel
import app.component.SpaceViewModel
import app.flight.model.PlaceSuggestion
import com.ixsatix.travel.mobileui.addManual.hotel.AddHotelFragment
import transport.mapping.SuggestionItemFactory

class SuggestionsHandler(private val presenter: AddHotelPresenterImpl) : (List<PlaceSuggestion>) -> Unit {
    override fun invoke(suggestions: List<PlaceSuggestion>) {
        val view = presenter.view as AddHotelFragment

        // One listener serves every item; ForwardItemClickListener pairs each item's suggestion
        // with it.
        val itemClickListener = view.let { ItemSelectionHandler(it) }
        // Folds into a single mutable list; one suggestion may yield several items, and all are
        // appended in suggestion order.
        val suggestionItems = suggestions.fold(mutableListOf<ComponentViewModel>()) { list, item ->
            val autocompleteResultItems =
                view.autocompleteSuggestionMapper.buildItems(
                    SuggestionItemFactory.Params(
                        item,
                        ForwardItemClickListener(item, itemClickListener)
                    )
                )

            list.apply {
                addAll(autocompleteResultItems)
            }
        }

        // The spacer goes first, so two suggestions that give one item each produce three entries,
        // and an empty suggestion list still shows the spacer.
        suggestionItems.add(0, SpaceViewModel("AutocompleteSuggestions", 16))

        // listOfNotNull drops the search field if it is null, which leaves only the suggestions
        // list.
        view.submitItems(
            listOfNotNull(
                view.hotelSearchField,
                ComponentListViewModel("AutocompleteSuggestions", suggestionItems)
            )
        )
    }
}
