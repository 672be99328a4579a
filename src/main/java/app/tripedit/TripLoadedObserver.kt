/*
 * Builds the trip edit screen once the trip is loaded. It sorts the trip's items and creates a
 * fresh TripEditPresentationModel, using the first and last items as start and end. It then fills
 * the name field and the suggestion row, and asks the presenter to reload items for both dates.
 * Save starts disabled. A load error is logged and closes the activity.
 */
package app.tripedit

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.trip.items.TripApplicationModel
import app.tripedit2.TripEditPresentationModel
import app.lanbelia.SuggestionAdapter
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.details.trips.edit.TripEditActivity
import tripedit.SuggestionSelectListener

class TripLoadedObserver(private val presenter: TripEditPresenterImpl) : io.reactivex.observers.DisposableSingleObserver<TripApplicationModel>() {

    override fun onError(e: Throwable) {
        logging.Logger.e(e)
        (presenter.view as TripEditActivity).finish()
    }

    override fun onSuccess(tripEditModelObject: TripApplicationModel) {
        val tripDetails = tripEditModelObject as TripApplicationModel
        // Sorting uses formatter.dataSource as the comparator. The list must not be empty, because
        // first() and last() below throw on an empty list.
        val sortedTripItems = with(presenter) {
            tripDetails.tripItems
                .sortedWith(formatter.dataSource)
        }

        // The whole model is replaced, so any earlier state held in tripEditModel is discarded.
        // Both endpoint items get the trip name as their suggestion.
        presenter.tripEditModel = TripEditPresentationModel(
            tripId = tripDetails.id,
            tripName = tripDetails.name,
            nameSuggestions = tripDetails.nameSuggestions,
            startDate = tripDetails.startDate,
            startTripItem = with(presenter) {
                formatter.itemMapper.toUiModel(
                    tripItem = sortedTripItems.first(),
                    selectedDate = tripDetails.startDate.toLocalDate(),
                    suggestion = tripDetails.name
                )
            },
            endDate = tripDetails.endDate,
            endTripItem = with(presenter) {
                formatter.itemMapper.toUiModel(
                    tripItem = sortedTripItems.last(),
                    selectedDate = tripDetails.endDate.toLocalDate(),
                    suggestion = tripDetails.name
                )
            }
        )
        val tripEditModel = presenter.tripEditModel
        val view = presenter.view as TripEditActivity
        view.hideLoading()
        view.binding.tripName.setText(tripEditModel.tripName)
        // The suggestions row is hidden when the trip has no name suggestions.
        view.binding.suggestionsContainer.isVisible = tripEditModel.nameSuggestions
            .isNotEmpty()
        view.binding.suggestionsTitle.text = "${view.getString(R.string.Suggestions)}: "

        val suggestions = tripEditModel.nameSuggestions
            .map { SuggestionAdapter.SuggestionItem.TripName(it) }
        // The adapter gets its own ArrayList copy of the mapped suggestions; its listener is set
        // only after the adapter is attached to the RecyclerView.
        val adapter = SuggestionAdapter(ArrayList(suggestions))
        view.binding.suggestionsRecycler.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = adapter
        }
        adapter.listener = SuggestionSelectListener(view)

        view.setEndDate(tripEditModel.startDate.toLocalDate())
        presenter.updateStartDate(
            startDate = tripEditModel.startDate.toLocalDate(),
            startTimelineItemId = tripEditModel.startTripItem?.timelineItemId,
            null
        )
        view.showNoStartTrips()
        view.setStartDate(tripEditModel.endDate.toLocalDate())
        // Both reloads use the timeline item IDs from the freshly built model, and each call is
        // followed by the matching no-trips state on the view.
        presenter.updateEndDate(
            endDate = tripEditModel.endDate.toLocalDate(),
            endTimelineItemId = tripEditModel.endTripItem?.timelineItemId,
            null
        )
        view.showNoEndTrips()
        view.setSaveEnabled(false)
    }
}
