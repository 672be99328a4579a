/*
 * Handles a pick from the place autocomplete list for the search input. It fills the field with
 * the prediction's description and tracks the choice. It then disables the arrival input and asks
 * the presenter's use case for place details, with a CountryCodeLookupObserver taking the result.
 */
package bravivan.ui

import android.view.View
import android.widget.AdapterView
import app.place.GetGooglePlaceDetailsUseCase
import app.bravivan.EvveNexPresenter
import app.bravivan.CountryCodeLookupObserver
import app.timeline4.TimelineEvent
import com.ixsatix.travel.mobileui.bravivan.RiskAndSafetyActivity

class FirstItemClickListener(private val activity: RiskAndSafetyActivity) :
    AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, i: Int, l: Long) {
        with(activity) {
            placeAutocompleteAdapter.getItem(i).also { prediction ->
                binding.searchInput.setText(prediction.description)
                val placeId = prediction.placeId

                analytics.track(
                    TimelineEvent.CitizenshipEvent.ToSearchResultEvent(
                        source = prediction.structuredFormatting.mainText,
                        googlePlaceId = placeId
                    )
                )

                with(riskAndSafetyPresenter as EvveNexPresenter) {
                    // Clearing this flag lets PrimaryFocusListener enable the arrival input again
                    // on the next focus gain.
                    isInitialised = false
                    (this.view as RiskAndSafetyActivity).setArrivalInputEnabled(false)
                    val callback = CountryCodeLookupObserver(this)
                    // Requests the details with an empty field list.
                    val placeRequest = GetGooglePlaceDetailsUseCase.GooglePlaceDetailsParams(
                        placeId,
                        emptyList()
                    )
                    placeDetailsUseCase.execute(callback, placeRequest)
                }
                // Resets selectionType to 0, the same field PageSelectionListener sets to a tab
                // position.
                selectionType = 0
            }
        }
    }
}
