/*
 * Fills the trip-name field with the tapped suggestion's name, reaching the field through the
 * activity's presenter, that presenter's view and the view's binding.
 */
package tripedit

import com.ixsatix.travel.mobileui.details.trips.edit.TripEditActivity
import com.emburse.allianz.travel.databinding.ActivityEditTripBinding
import app.tripedit.TripEditPresenterImpl
import app.lanbelia.SuggestionAdapter

class SuggestionSelectListener(private val activity: TripEditActivity) : SuggestionAdapter.OnItemClickListener<SuggestionAdapter.SuggestionItem> {

    override fun onItemClick(item: SuggestionAdapter.SuggestionItem, position: Int) {
        // Only TripName items are handled here; any other suggestion type throws
        // ClassCastException, as do the presenter, view and binding casts below.
        val suggestion = item as SuggestionAdapter.SuggestionItem.TripName
        val presenter = activity.tripPresenter as TripEditPresenterImpl
        val name = suggestion.name
        val view = presenter.view as TripEditActivity
        (view.binding as ActivityEditTripBinding).tripNameEditText.setText(name)
    }
}
